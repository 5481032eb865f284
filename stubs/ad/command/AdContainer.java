// Stand-in for AdColony's ad container view: its ids, size, session, child view maps and registered handlers.
package ad.command;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.iab.omid.library.adcolony.adsession.FriendlyObstructionPurpose;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AdContainer extends FrameLayout {
    public int containerId, listener, width, height, lastWidth, lastHeight;
    public float lastScale;
    public double lastExposure;
    public String adSessionId;
    public boolean sessionLocked, viewabilityEnabled, fullscreen, fullScreenLayout;
    public Context context;
    public HashMap<Integer, View> videoViews, textViews, webViews, imageViews, moduleViews, nativeViews, views;
    public ArrayList listeners;
    public ArrayList<String> listenerNames;
    public VideoView videoView;
    public final List<View> obstructions = new ArrayList<>();

    public AdContainer(Context context) {
        super(context);
    }

    public void addFriendlyObstruction(View view, FriendlyObstructionPurpose purpose) {
        if (view != null) obstructions.add(view);
    }
}
