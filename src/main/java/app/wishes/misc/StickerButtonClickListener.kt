/*
 * Each sticker button gets its own listener, whose fixed action number chooses the effect.
 */
package app.wishes.misc

import android.view.View
import android.view.ViewGroup

// The sticker's buttons: 0 deletes it, 1 selects it, 2 ends editing, 3 flips the image.
class StickerButtonClickListener(private val group: DraggableViewGroup, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Any number above 2 mirrors the image by negating scaleX, so a second flip restores it.
        when (action) {
            // Detaches the sticker from its parent; if it has no parent, nothing happens.
            0 -> (group.parent as ViewGroup?)?.removeView(group)
            1 -> group.setInEdit(true)
            2 -> group.setInEdit(false)
            else -> group.mainView.scaleX *= -1
        }
    }
}
