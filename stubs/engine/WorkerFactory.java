// Stand-in for Glide's engine job (made by the engine job factory): its four executors, listeners and pool.
package engine;

import executor.TaskExecutor;
import util.ObjectPool;

public class WorkerFactory {
    public final TaskExecutor[] executors;
    public final JobListener jobListener;
    public final ReleaseListener releaseListener;
    public final ObjectPool pool;

    public WorkerFactory(TaskExecutor disk, TaskExecutor source, TaskExecutor unlimited, TaskExecutor animation,
            JobListener jobListener, ReleaseListener releaseListener, ObjectPool pool) {
        this.executors = new TaskExecutor[]{disk, source, unlimited, animation};
        this.jobListener = jobListener;
        this.releaseListener = releaseListener;
        this.pool = pool;
    }
}
