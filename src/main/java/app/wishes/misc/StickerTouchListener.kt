/*
 * Works in raw screen coordinates, which stay fixed while the group moves or grows. The last
 * position is kept between events, so each move applies only its own delta.
 */
package app.wishes.misc

import android.view.MotionEvent
import android.view.View
import kotlin.math.max

// Drags the sticker when set on the group; resizes it when set on its scale icon.
class StickerTouchListener(private val group: DraggableViewGroup) : View.OnTouchListener {
    private var lastX = 0f
    private var lastY = 0f

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // A down or up only records the position, so the first move measures from the touch-down
        // point.
        if (event.actionMasked == MotionEvent.ACTION_MOVE) {
            val dx = event.rawX - lastX
            val dy = event.rawY - lastY
            // The view the listener is set on decides the mode: the group itself moves, and any
            // other view resizes the group.
            if (v === group) {
                group.translationX += dx
                group.translationY += dy
            } else {
                val params = group.layoutParams
                // Neither side shrinks below 60 dp, which is 120 px at density 2.
                val min = StickerImageView.dpToPx(group.context, 60F)
                params.width = max(min, params.width + dx.toInt())
                params.height = max(min, params.height + dy.toInt())
                group.layoutParams = params
            }
        }
        lastX = event.rawX
        lastY = event.rawY
        return true
    }
}
