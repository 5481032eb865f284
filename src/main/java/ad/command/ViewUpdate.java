/*
 * Applies a visibility, position or image change to one AdTouchView when an incoming message
 * targets it, with the branch fixed by the kind given at construction. Every branch first checks
 * isTargetView, so messages meant for other views leave this one untouched.
 */
package ad.command;

import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;

import java.io.File;

import core.AdCore;

public final class ViewUpdate implements MessageHandler {
    public final int kind;
    public final AdTouchView view;

    public ViewUpdate(AdTouchView view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void handle(AdMessage message) {
        AdTouchView view = this.view;
        final int kind = this.kind;
        switch (kind) {
            case 0:
                if (AdTouchView.isTargetView(view, message)) {
                    if (message.data.getBoolean("visible")) {
                        view.setVisibility(View.VISIBLE);
                    } else {
                        view.setVisibility(View.INVISIBLE);
                    }
                }
                return;
            case 1:
                if (AdTouchView.isTargetView(view, message)) {
                    AdMessageData data = message.data;
                    // The raw x, y, width and height are stored on the view first; the touch
                    // branch below may rewrite them before they reach the layout params.
                    view.containerOffsetX = data.getInt("x");
                    view.containerOffsetY = data.getInt("y");
                    view.viewWidth = data.getInt("width");
                    view.viewHeight = data.getInt("height");

                    // Scale the drawable to the requested height and anchor it at the given corner
                    if (view.touchEnabled) {
                        AdCore.getController().getDisplayScale().getClass();
                        float scale = DisplayScale.getScale();
                        // Example: scale 2, requested height 50 and a drawable 40 wide by 25 high
                        // give a ratio of 4, so the view becomes 160 by 100 and keeps the
                        // drawable's aspect ratio.
                        float ratio = scale * view.viewHeight / view.getDrawable().getIntrinsicHeight();
                        view.viewHeight = (int) (ratio * view.getDrawable().getIntrinsicHeight());
                        view.viewWidth = (int) (ratio * view.getDrawable().getIntrinsicWidth());
                        // Subtracting the size makes the given x and y the bottom-right corner, so
                        // with x 300 and width 160 the left margin becomes 140.
                        view.containerOffsetX -= view.viewWidth;
                        view.containerOffsetY -= view.viewHeight;
                    }
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
                    // Only the left and top margins are set, so the view is placed by its offset
                    // from the layout's top-left.
                    layoutParams.setMargins(view.containerOffsetX, view.containerOffsetY, 0, 0);
                    layoutParams.width = view.viewWidth;
                    layoutParams.height = view.viewHeight;
                    view.setLayoutParams(layoutParams);
                }
                return;
            default:
                if (AdTouchView.isTargetView(view, message)) {
                    // Any kind other than 0 or 1 lands here; the path is kept on the view and also
                    // loaded as a file URI.
                    view.filePath = message.data.getString("filepath");
                    view.setImageURI(Uri.fromFile(new File(view.filePath)));
                }
                return;
        }
    }
}
