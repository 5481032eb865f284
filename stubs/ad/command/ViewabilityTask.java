// Stand-in for AdColony's viewability check: reports a change of the container's exposure (0 or 100).
package ad.command;

import com.bumptech.glide.c_2;

public class ViewabilityTask implements Runnable {
    public final AdContainer container;

    public ViewabilityTask(int kind, AdContainer container, boolean advanced) {
        this.container = container;
    }

    @Override
    public void run() {
        double exposure = container.isShown() ? 100.0d : 0.0d;
        if (exposure == container.lastExposure) return;
        container.lastExposure = exposure;
        AdMessageData data = new AdMessageData();
        c_2.m(container.containerId, data, "id");
        c_2.h(data, "ad_session_id", container.adSessionId);
        c_2.m((int) exposure, data, "exposure");
        new AdMessage(container.listener, data, "AdContainer.on_exposure_change").send();
    }
}
