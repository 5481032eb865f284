/*
 * Each view moved this way needs its own listener, because the last position and finger span are
 * kept between events. Movement and scaling then come from the difference between consecutive
 * moves.
 */
package app.wishes.misc

import android.view.MotionEvent
import android.view.View
import kotlin.math.hypot
import kotlin.math.max

// Moves the touched view with one finger and scales it with two, never below minScale.
class StickerOutsideTouchListener : View.OnTouchListener {
    var minScale = 0.5f
    /**
     * NaN means no start point, so the first move after a reset only records a position and the
     * view does not jump.
     */
    private var lastX = Float.NaN
    private var lastY = 0f
    private var lastSpan = 0f

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // In the parent's coordinates, which do not change as the view moves or scales
        val e = MotionEvent.obtain(event).apply { transform(v.matrix) }
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = e.x
                lastY = e.y
            }
            MotionEvent.ACTION_MOVE -> if (e.pointerCount > 1) {
                val span = hypot(e.getX(0) - e.getX(1), e.getY(0) - e.getY(1))
                // The first two-finger move only records the span, and scaling uses the ratio from
                // then on. For example, a span of 150 after 100 takes a scale of 1.0 to 1.5.
                if (lastSpan > 0f) {
                    v.scaleX = max(minScale, v.scaleX * span / lastSpan)
                    // Height follows width, so the aspect ratio is kept.
                    v.scaleY = v.scaleX
                }
                lastSpan = span
            } else {
                // After a pinch ends, the remaining finger's first move only re-anchors, so the
                // view does not snap toward it.
                if (!lastX.isNaN()) {
                    v.translationX += e.x - lastX
                    v.translationY += e.y - lastY
                }
                lastX = e.x
                lastY = e.y
            }
            else -> {
                // Up, cancel, and any finger added or lifted all reset, so the next gesture or
                // finger count starts fresh.
                lastX = Float.NaN
                lastSpan = 0f
            }
        }
        // The copy made by obtain is recycled here; the original event stays with the caller.
        e.recycle()
        // Consumes every event so the rest of the gesture keeps coming to this listener.
        return true
    }
}
