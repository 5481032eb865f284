/*
 * Converts dp to whole pixels for the screen's density, dropping any fraction.
 */
package app.wishes.misc

import android.content.Context
import android.util.TypedValue

object StickerImageView {
    fun dpToPx(context: Context, dp: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics).toInt()
}
