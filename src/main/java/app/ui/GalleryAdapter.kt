/*
 * Serves three image grids from one adapter, and which constructor runs picks the grid: frame
 * thumbnails (kind 0), sticker thumbnails (kind 1) or saved image paths (kind 2). The kind is
 * fixed at construction and steers counting, view creation and binding, so all three always agree
 * on the row layout. Kinds 0 and 1 start with an empty list in listAdapter that callers fill,
 * while kind 2 reads its paths straight from source. Each image loads through Glide, with the
 * loading drawable shown as a thumbnail until the full image arrives.
 */
package app.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.saved.binding.ItemBinding
import app.saved.ui.SavedItemHolder
import app.wishes.ui.FrameListUpdater
import app.wishes.ui.StickerEditorHelper
import com.brasaza.allgreetingwishes.databinding.ContentRowBinding
import com.brasaza.allgreetingwishes.databinding.OneViewBinding
import com.google.android.material.card.MaterialCardView
import com.brasaza.allgreetingwishes.R

class GalleryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * 0 means frames, 1 means stickers and any other value means saved images; only the
     * constructors set it.
     */
    val kind: Int
    // the frame or sticker listener, or the saved image paths for kind 2
    val source: Any?
    var listAdapter: Any? = null
    // The saved list's click target (its fragment).
    var recyclerviewClick: Any? = null
    /**
     * A typed view of listAdapter for callers adding rows. It casts, so it works only for kinds 0
     * and 1, where listAdapter holds an ArrayList.
     */
    val items: ArrayList<Any?> get() = listAdapter as ArrayList<Any?>

    /**
     * In saved-images mode the given list is itself the data, and listAdapter stays null.
     */
    constructor(list: MutableList<String>) {
        kind = 2
        source = list
    }

    constructor(frameListUpdater: FrameListUpdater?) {
        kind = 0
        source = frameListUpdater
        listAdapter = ArrayList<Any?>()
    }

    constructor(listener: StickerEditorHelper?) {
        kind = 1
        source = listener
        listAdapter = ArrayList<Any?>()
    }

    /**
     * Kinds 0 and 1 count the rows in listAdapter, and kind 2 counts the paths in source.
     */
    override fun getItemCount(): Int {
        return when (kind) {
            1 -> {
                (listAdapter as ArrayList<*>).size
            }

            0 -> {
                (listAdapter as ArrayList<*>).size
            }

            else -> {
                (source as List<*>).size
            }

        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, pos: Int) {
        when (kind) {
            1 -> {
                val editorHolder = holder as StickerViewHolder
                com.bumptech.glide.Glide.with(editorHolder.itemView.context)
                    .load((listAdapter as ArrayList<*>)[pos])
                    .thumbnail(
                        com.bumptech.glide.Glide.with(editorHolder.itemView.context)
                            .load(R.drawable.load)
                    )
                    .into(editorHolder.binding.d as ImageView)
                // The click handler is rebuilt on each bind so that it carries this row's current
                // position.
                holder.itemView.setOnClickListener(
                    ItemClickListener(this, pos, 8))
            }

            0 -> {
                val adapter = holder as FrameViewHolder
                com.bumptech.glide.Glide.with(adapter.itemView.context)
                    .load((listAdapter as ArrayList<*>)[pos])
                    .thumbnail(
                        com.bumptech.glide.Glide.with(adapter.itemView.context)
                            .load(R.drawable.load)
                    )
                    .into(adapter.binding.c as ImageView)
                holder.itemView.setOnClickListener(
                    ItemClickListener(this, pos, 3))
            }

            else -> {
                val savedItem = holder as SavedItemHolder
                com.bumptech.glide.Glide.with(savedItem.itemView.context)
                    .load((source as List<*>)[pos] as String)
                    .thumbnail(
                        com.bumptech.glide.Glide.with(savedItem.itemView.context)
                            .load(R.drawable.load)
                    )
                    .into(savedItem.binding.savedImage)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The view type is ignored and kind alone picks the layout. That layout must match the
        // holder cast in onBindViewHolder, or binding throws ClassCastException.
        return when (kind) {
            0 -> {
                val rowView = LayoutInflater.from(parent.context).inflate(R.layout.frame_row, parent, false)
                val imageView = ViewBindings.findChildViewById<ImageView>(rowView, R.id.img_frame_row)
                if (imageView == null) {
                    throw NullPointerException(
                        "Missing required view with ID: " + rowView.resources.getResourceName(R.id.img_frame_row)
                    )
                }
                // The frame row's root view must be a MaterialCardView for this cast to succeed.
                val card = rowView as MaterialCardView
                FrameViewHolder(ContentRowBinding(card, imageView))
            }

            1 -> {
                val rowView = LayoutInflater.from(parent.context).inflate(R.layout.sticker_row, parent, false)
                val imageView = ViewBindings.findChildViewById<ImageView>(rowView, R.id.iv_sticker)
                if (imageView == null) {
                    throw NullPointerException(
                        "Missing required view with ID: " + rowView.resources.getResourceName(R.id.iv_sticker)
                    )
                }
                // The sticker row's root is a ConstraintLayout, not a card.
                val layout = rowView as ConstraintLayout
                StickerViewHolder(OneViewBinding(12, layout, imageView))
            }

            else -> {
                val rowView = LayoutInflater.from(parent.context).inflate(R.layout.saved_item_layout, parent, false)
                val imageView = ViewBindings.findChildViewById<ImageView>(rowView, R.id.saved_image)
                if (imageView == null) {
                    throw NullPointerException(
                        "Missing required view with ID: " + rowView.resources.getResourceName(R.id.saved_image)
                    )
                }
                val card = rowView as MaterialCardView
                SavedItemHolder(this, ItemBinding(card, imageView, 1))
            }
        }
    }


}
