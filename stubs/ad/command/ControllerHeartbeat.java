// Stand-in for AdColony's controller heartbeat: pending check, last reply, the repeating task and stop().
package ad.command;

public class ControllerHeartbeat {
    public Object pendingCheck;
    public Object lastReply;
    public Object heartbeatTask;
    public boolean stopped;

    public void stop() {
        stopped = true;
        if (heartbeatTask != null) MainThreadExecutor.handler.removeCallbacks((Runnable) heartbeatTask);
    }
}
