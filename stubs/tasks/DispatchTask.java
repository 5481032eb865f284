// Stand-in for Volley's response delivery runnable: marks the request done and runs the follow-up.
package tasks;

import ad.command.ServiceRegistry;
import common.Response;
import network.NetworkRequest;

public class DispatchTask implements Runnable {
    private final NetworkRequest request;
    private final Response callback;

    public DispatchTask(NetworkRequest request, ServiceRegistry result, Response callback, int kind, int unused) {
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Unlike Volley, ignores cancel, delivers nothing, never calls finish.
        request.addMarker("done");
        if (callback != null) callback.run();
    }
}
