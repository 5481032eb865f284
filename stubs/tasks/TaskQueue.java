// Stand-in for AdColony's parallel task list: drain() runs the callables on up to `threads` threads and returns
// their results in order.
package tasks;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class TaskQueue {
    public final List<Callable<Object>> tasks = new ArrayList<>();
    private final int threads;

    public TaskQueue(int threads) {
        this.threads = threads;
    }

    public void add(Callable callable) {
        tasks.add(callable);
    }

    public Collection drain() {
        List<Object> results = new ArrayList<>();
        ExecutorService service = Executors.newFixedThreadPool(threads);
        try {
            for (Future<Object> future : service.invokeAll(tasks)) results.add(future.get());
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } catch (ExecutionException e) {
            throw new RuntimeException(e.getCause());
        } finally {
            service.shutdown();
            tasks.clear();
        }
        return results;
    }
}
