/*
 * One view class draws two unrelated things, and the constructor fixes which one. Mode 0 draws an
 * arc progress indicator and its number from an ArcProgressView's fields, and it invalidates after
 * each draw, so it keeps redrawing. Mode 1 outlines the view with a white stroke derived from its
 * layout margins.
 */
package ad.command;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import app.wishes.misc.DraggableViewGroup;

public final class StickerView extends View {
    public final int mode;
    public final View target;

    public StickerView(ArcProgressView progressView, Context context) {
        super(context);
        this.mode = 0;
        this.target = progressView;
        setWillNotDraw(false);
        try {
            // Switches to a software layer (1 is View.LAYER_TYPE_SOFTWARE) through reflection; any
            // exception is swallowed so construction still succeeds.
            StickerView.class.getMethod("setLayerType", int.class, Paint.class).invoke(this, 1, null);
        } catch (Exception unused) {
        }
    }

    @Override // android.view.View
    public final void onDraw(Canvas canvas) {
        switch (this.mode) {
            case 0:
                super.onDraw(canvas);
                ArcProgressView progressView = (ArcProgressView) this.target;
                // Angle 270 is the top of the oval in Android's clockwise convention, so the arc
                // grows from twelve o'clock by sweepAngle degrees.
                canvas.drawArc(progressView.bounds, 270.0f, progressView.sweepAngle, false, progressView.arcPaint);
                String str = "" + progressView.progress;
                float centerX = progressView.bounds.centerX();
                double centerY = progressView.bounds.centerY();
                double bottom = progressView.textPaint.getFontMetrics().bottom;
                // The baseline sits 1.35 times the font's bottom metric below the center; for
                // example, bottom 10 puts the text 13.5 px below center.
                canvas.drawText(str, centerX, (float) (centerY + (1.35d * bottom)), progressView.textPaint);
                // Requests another draw at once, so mode 0 redraws every frame and picks up new
                // progress values without a separate trigger.
                invalidate();
                return;
            default:
                super.onDraw(canvas);
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getLayoutParams();
                Log.v("com.example.stickerView", "params.leftMargin: " + layoutParams.leftMargin);
                Rect rect = new Rect();
                // Each edge is the view's position in its parent minus the matching margin; for
                // example, left 100 with leftMargin 20 gives rect.left 80.
                rect.left = getLeft() - layoutParams.leftMargin;
                rect.top = getTop() - layoutParams.topMargin;
                rect.right = getRight() - layoutParams.rightMargin;
                rect.bottom = getBottom() - layoutParams.bottomMargin;
                Paint paint = new Paint();
                paint.setStrokeWidth(6.0f);
                // -1 is 0xFFFFFFFF, opaque white, drawn as a 6 px stroke only.
                paint.setColor(-1);
                paint.setStyle(Paint.Style.STROKE);
                canvas.drawRect(rect, paint);
                return;
        }
    }

    public StickerView(DraggableViewGroup viewGroup, Context context) {
        super(context);
        this.mode = 1;
        this.target = viewGroup;
    }
}
