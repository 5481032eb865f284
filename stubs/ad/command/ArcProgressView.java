// Stand-in for AdColony's countdown ring: the bounds, sweep, paints and number that StickerView draws.
package ad.command;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

public class ArcProgressView extends View {
    public final RectF bounds = new RectF();
    public float sweepAngle;
    public final Paint arcPaint = new Paint();
    public final Paint textPaint = new Paint();
    public int progress;

    public ArcProgressView(Context context) {
        super(context);
    }
}
