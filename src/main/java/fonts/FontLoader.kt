/*
 * Synchronous ResourcesCompat lookup: it returns null if the font cannot be loaded and throws
 * NotFoundException for an unknown id.
 */
package fonts

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat

object FontLoader {
    @JvmStatic
    fun load(id: Int, context: Context): Typeface? = ResourcesCompat.getFont(context, id)
}
