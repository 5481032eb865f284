/*
 * Hosts one sticker image with its edit decorations. It decides per gesture whether touches go to
 * the image or to the group's own listener.
 */
package app.wishes.misc

import android.content.Context
import android.graphics.Bitmap
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import android.widget.ImageView
import kotlin.math.hypot

/**
 * A sticker on the card: the image (mainView) under a border with four corner icons shown while
 * in edit. A drag or pinch that starts on the image is taken from it and goes to the group's
 * touch listener; a plain tap still reaches the image.
 */
class DraggableViewGroup(context: Context) : FrameLayout(context) {
    var minX = -1f
    var minY = -1f
    var maxX = -1f
    var maxY = -1f
    /**
     * These lateinit views must be assigned before setInEdit or the first touch, or reading them
     * throws.
     */
    lateinit var border: View
    lateinit var scaleIcon: ImageView
    lateinit var deleteIcon: ImageView
    lateinit var flipIcon: ImageView
    lateinit var doneIcon: ImageView
    val mainView = ImageView(context)
    private var downX = 0f
    private var downY = 0f
    private var onIcon = false

    fun setImageBitmap(bitmap: Bitmap?) = mainView.setImageBitmap(bitmap)

    fun setInEdit(edit: Boolean) {
        // The border and all four icons switch together; GONE also takes them out of layout.
        for (v in listOf(border, scaleIcon, deleteIcon, flipIcon, doneIcon)) v.visibility = if (edit) VISIBLE else GONE
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Only a down records the start point and whether it hit a visible icon; later events of
        // the same gesture reuse both values.
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) {
            downX = ev.x
            downY = ev.y
            onIcon = listOf(scaleIcon, deleteIcon, flipIcon, doneIcon).any {
                // Hit test in the group's coordinates against each icon's layout bounds, with the
                // left and top edges inclusive and the right and bottom edges exclusive.
                it.visibility == VISIBLE && ev.x >= it.left && ev.x < it.right && ev.y >= it.top && ev.y < it.bottom
            }
        }
        // Steals the gesture once a second finger lands or the finger moves past touch slop,
        // unless it began on an icon, so the icons keep their own clicks. For example, with a slop
        // of 8 px, a 5 px wiggle stays a tap on the image.
        return !onIcon && (ev.pointerCount > 1 || hypot(ev.x - downX, ev.y - downY) > ViewConfiguration.get(context).scaledTouchSlop)
    }
}
