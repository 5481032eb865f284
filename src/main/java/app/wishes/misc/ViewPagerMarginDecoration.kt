/*
 * Item decoration that gives every RecyclerView child the same horizontal inset on both sides, so
 * neighbouring pages sit two margins apart.
 */
package app.wishes.misc

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.brasaza.allgreetingwishes.R

class ViewPagerMarginDecoration(context: Context):RecyclerView.ItemDecoration()
{
    private var margin: Int
    init {
        // getDimension returns pixels as a float and toInt truncates, so 12.75 becomes 12.
        margin=context.resources.getDimension(R.dimen.viewpager_current_item_horizontal_margin).toInt()
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.left=margin
        outRect.right=margin
    }
}
