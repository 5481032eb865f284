// Stand-in for AdColony's full-screen ad, which gets its container when the container is created.
package ad.command;

public class FullscreenAd {
    public AdContainer container;
}
