// Stand-in for AdColony's viewability check: reports a change of the container's exposure (0 or 100).
package ad.command;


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
        AdJson.putInt(container.containerId, data, "id");
        AdJson.putString(data, "ad_session_id", container.adSessionId);
        AdJson.putInt((int) exposure, data, "exposure");
        new AdMessage(container.listener, data, "AdContainer.on_exposure_change").send();
    }
}
