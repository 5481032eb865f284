// Stand-in for AdColony's countdown overlay host: the ring (itself) drawn by its overlay view in a container.
package ad.command;

import android.content.Context;
import android.view.View;

public class OverlayHost extends ArcProgressView {
    public View overlayView;
    public float density;
    public AdContainer container;

    public OverlayHost(Context context) {
        super(context);
    }
}
