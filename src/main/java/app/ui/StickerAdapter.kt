/*
 * Lists StickerModel names as text buttons and marks the one at selectedIndex. setData replaces
 * the list and redraws every row. onCreateViewHolder finds the button and its line view in
 * sticker_button_item. onBindViewHolder sets the name and a click handler, then applies the
 * selected or plain style.
 */
package app.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import androidx.viewbinding.ViewBindings
import com.brasaza.allgreetingwishes.R
import com.brasaza.allgreetingwishes.databinding.TwoViewBinding
import com.brasaza.allgreetingwishes.models.StickerModel

import fonts.FontLoader

/**
 * Shows sticker category tabs.
 */
class StickerAdapter(listener: (Int) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val listener: (Int) -> Unit = listener
    val stickers = arrayListOf<StickerModel>()
    /**
     * Style is applied only while binding, so after this changes the adapter has to be notified
     * before the old and new rows restyle.
     */
    var selectedIndex = 0

    /**
     * A null list leaves the adapter empty. The elements are copied into stickers, so later
     * changes to the caller's list do not reach the adapter.
     */
    fun setData(list: List<StickerModel>?) {
        stickers.clear()
        list?.let { stickers.addAll(it) }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return stickers.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as StickerItemHolder
        // Each bind creates a new PositionClickListener that holds this position and holder.
        val binding = holder.binding
        (binding.d as TextView).text = stickers[position].name
        (binding.d as TextView).setOnClickListener(PositionClickListener(this, position, holder))
        // The selected sticker category is shown bold with its underline visible
        if (selectedIndex == position) {
            (binding.d as TextView).setTypeface(FontLoader.load(R.font.monst_bold, holder.itemView.context))
            (binding.f as View).visibility = View.VISIBLE
        } else {
            (binding.d as TextView).setTypeface(FontLoader.load(R.font.monst_regular, holder.itemView.context))
            (binding.f as View).visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.sticker_button_item, parent, false)
        // missingId makes the thrown exception name whichever of the two views was not found.
        var missingId = R.id.btn_sticker
        val stickerButton = ViewBindings.findChildViewById<TextView>(view, R.id.btn_sticker)
        if (stickerButton != null) {
            missingId = R.id.sticker_line
            val stickerLine = ViewBindings.findChildViewById<View>(view, R.id.sticker_line)
            if (stickerLine != null) {
                return StickerItemHolder(TwoViewBinding(view as ConstraintLayout, stickerButton, stickerLine, 17, 0))
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
