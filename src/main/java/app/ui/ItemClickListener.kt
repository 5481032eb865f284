/*
 * Sends a row click to the owning adapter's callback, choosing the adapter class and the callback
 * by the type code and passing the stored index. Types 0, 4 and 7 call ContentAdapter.callback.
 * Types 1, 5 and 6 call WishesAdapter.listener, type 2 calls FontAdapter.listener, and type 3
 * calls GalleryAdapter.source as a function. Any other type treats GalleryAdapter.source as a
 * StickerEditorHelper: it builds an editable sticker from a bitmap of the clicked view, adds it to
 * the helper fragment's card and dismisses the helper's dialog.
 */
package app.ui

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.core.view.drawToBitmap
import androidx.recyclerview.widget.RecyclerView

import app.wishes.misc.DraggableViewGroup
import app.wishes.misc.StickerButtonClickListener
import app.wishes.misc.StickerImageView
import app.wishes.misc.StickerOutsideTouchListener
import app.wishes.misc.StickerTouchListener
import app.wishes.ui.StickerEditorHelper
import ad.command.StickerView
import com.brasaza.allgreetingwishes.R

/**
 * type must match the class of pagerAdapter. Each branch casts it, so a mismatch throws
 * ClassCastException when the row is clicked.
 */
class ItemClickListener(val pagerAdapter: RecyclerView.Adapter<*>, val index: Int, val type: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> (pagerAdapter as ContentAdapter).callback.invoke(index)
            1 -> (pagerAdapter as WishesAdapter).listener.invoke(index)
            2 -> (pagerAdapter as FontAdapter).listener.invoke(index)
            // At runtime the cast only checks that source is a one-argument function, because
            // generic parameter types are erased.
            3 -> ((pagerAdapter as GalleryAdapter).source as (Int) -> Unit).invoke(
                index
            )
            4 -> (pagerAdapter as ContentAdapter).callback.invoke(index)
            5 -> (pagerAdapter as WishesAdapter).listener.invoke(index)
            6 -> (pagerAdapter as WishesAdapter).listener.invoke(index)
            7 -> (pagerAdapter as ContentAdapter).callback.invoke(index)

            else -> {
                // Builds a draggable sticker from a snapshot of the clicked view and adds it to the frame preview
                pagerAdapter as GalleryAdapter
                // The default branch needs source to be a StickerEditorHelper. Its fragment
                // supplies the context, the target card and the stickerImageView property.
                val helper = pagerAdapter.source as StickerEditorHelper

                val fragment = helper.fragment

                val draggableViewGroup = DraggableViewGroup(fragment.requireContext())
                draggableViewGroup.apply {
                    minX = -1f
                    minY = -1f
                    maxX = -1f
                    maxY = -1f
                }

                // Created before the border and icons are assigned. It is attached to the group
                // and to the scale icon further down.
                val touchListener = StickerTouchListener(draggableViewGroup)
                draggableViewGroup.apply {
                    border = StickerView(draggableViewGroup, context)
                    scaleIcon = ImageView(context)
                    deleteIcon = ImageView(context)
                    flipIcon = ImageView(context)
                    doneIcon = ImageView(context)
                }
                draggableViewGroup.apply {
                    scaleIcon.setImageResource(R.drawable.resize)
                    deleteIcon.setImageResource(R.drawable.delete_new)
                    flipIcon.setImageResource(R.drawable.flip)
                    doneIcon.setImageResource(R.drawable.ok_new)
                    // Each part gets a distinct tag, so any of them can be found with
                    // findViewWithTag on the group.
                    tag = "DraggableViewGroup"
                    border.tag = "iv_border"
                    scaleIcon.tag = "iv_scale"
                    deleteIcon.tag = "iv_delete"
                    flipIcon.tag = "iv_flip"
                    doneIcon.tag = "iv_done"
                }
                // The margin is half the 30 dp icon size. With the main view and the border inset
                // by that amount, each 30 dp corner icon is centred on a corner of the border.
                val margin = StickerImageView.dpToPx(draggableViewGroup.context, 30F) / 2
                // The group starts as a 100 dp square.
                val size = StickerImageView.dpToPx(draggableViewGroup.context, 100F)

                val paramsGroup =
                    FrameLayout.LayoutParams(size, size).apply { gravity = Gravity.FILL }
                val paramsMainView =
                    FrameLayout.LayoutParams(-1, -1).apply { this.setMargins(margin, margin, margin, margin) }
                val paramsBorder =
                    FrameLayout.LayoutParams(-1, -1).apply { this.setMargins(margin, margin, margin, margin) }
                // The four 30 dp icons take one corner each: scale bottom-right, delete top-right,
                // flip top-left, done bottom-left.
                val paramsScaleIcon =
                    FrameLayout.LayoutParams(
                        StickerImageView.dpToPx(draggableViewGroup.context, 30F),
                        StickerImageView.dpToPx(draggableViewGroup.context, 30F)
                    ).apply { gravity = Gravity.BOTTOM or Gravity.RIGHT }
                val paramsDeleteIcon =
                    FrameLayout.LayoutParams(
                        StickerImageView.dpToPx(draggableViewGroup.context, 30F),
                        StickerImageView.dpToPx(draggableViewGroup.context, 30F)
                    ).apply { gravity = Gravity.TOP or Gravity.RIGHT }
                val paramsFlipIcon =
                    FrameLayout.LayoutParams(
                        StickerImageView.dpToPx(draggableViewGroup.context, 30F),
                        StickerImageView.dpToPx(draggableViewGroup.context, 30F)
                    ).apply { gravity = Gravity.TOP or Gravity.LEFT }
                val paramsDoneIcon =
                    FrameLayout.LayoutParams(
                        StickerImageView.dpToPx(draggableViewGroup.context, 30F),
                        StickerImageView.dpToPx(draggableViewGroup.context, 30F)
                    ).apply { gravity = Gravity.BOTTOM or Gravity.LEFT }

                // The order of addView sets the drawing order. The main view is drawn first, then
                // the border, then the icons, so the icons stay visible over the image.
                draggableViewGroup.apply {
                    layoutParams = paramsGroup
                    addView(mainView, paramsMainView)
                    addView(border, paramsBorder)
                    addView(scaleIcon, paramsScaleIcon)
                    addView(deleteIcon, paramsDeleteIcon)
                    addView(flipIcon, paramsFlipIcon)
                    addView(doneIcon, paramsDoneIcon)
                    // The group and the scale icon share one StickerTouchListener. Codes 0 to 3
                    // tell StickerButtonClickListener which of delete, main view, done and flip
                    // was clicked.
                    setOnTouchListener(touchListener)
                    scaleIcon.setOnTouchListener(touchListener)
                    deleteIcon.setOnClickListener(StickerButtonClickListener(draggableViewGroup, 0))
                    mainView.setOnClickListener(StickerButtonClickListener(draggableViewGroup, 1))
                    doneIcon.setOnClickListener(StickerButtonClickListener(draggableViewGroup, 2))
                    flipIcon.setOnClickListener(StickerButtonClickListener(draggableViewGroup, 3))
                }

                // Stored on the fragment before the sticker is added to the card.
                fragment.stickerImageView = draggableViewGroup
                // Snapshots the clicked row. drawToBitmap needs a view that has been laid out. A
                // null view gives a null bitmap.
                val bitmap =
                    if (view != null) view.drawToBitmap() else null
                draggableViewGroup.setImageBitmap(bitmap)
                // Adds the sticker to the fragment's card, then switches it into edit mode once it
                // has a parent.
                fragment.binding.cardMain.addView(draggableViewGroup)
                draggableViewGroup.setInEdit(true)
                // Replaces the StickerTouchListener set on the group above. The scale icon keeps
                // its own listener.
                draggableViewGroup.setOnTouchListener(StickerOutsideTouchListener())
                // The dialog is dismissed last, after the sticker is in place.
                helper.dialog.dismiss()
            }
        }
    }

}
