// Stand-in for an AdColony ad view: current size and session.
package ad.command;

public interface AdView {
    int getCurrentWidth();

    int getCurrentHeight();

    String getAdSessionId();
}
