/*
 * Handles taps on a quote or card preview screen. The pager getter picks the pager of whichever of
 * the two preview fragments owns the listener; any other fragment type fails its cast. Kinds 0 and
 * 1 reach the page on screen through the pager's inner RecyclerView and its
 * PreviewQuoteViewHolder. Saving draws the card into a bitmap, stores it, and navigates to Saved
 * by the action that matches the fragment type. It then gives the card a kind 2 listener, so a
 * later tap on the card only shows a toast.
 */
package app.wishes.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.ui.PreviewQuoteViewHolder
import com.brasaza.allgreetingwishes.databinding.TwoViewBinding
import com.bumptech.glide.SaveShareActions
import com.google.android.material.card.MaterialCardView
import com.brasaza.allgreetingwishes.R
import androidx.fragment.app.Fragment
import com.brasaza.allgreetingwishes.fragments.CardPreviewFragment
import com.brasaza.allgreetingwishes.fragments.QuotesPreviewFragment

/**
 * kind 0 renders the current card to a bitmap, kind 1 passes the card to SaveShareActions.shareView, and any other kind
 * only shows a toast.
 */
class PreviewClickListener(private val fragment: Fragment, private val kind: Int) : View.OnClickListener{
    // The card preview uses these buttons too, with its own pager and its own way to Saved.
    private val pager get() = if (fragment is CardPreviewFragment) fragment.binding.vpCardPreview else (fragment as QuotesPreviewFragment).binding.vpQuotesPreview

    override fun onClick(v: View?) {
        when(kind){
            0->{
                // The first child of the pager must be a RecyclerView that holds the pages; the
                // holder for currentItem is taken from it.
                val itemView: View? = pager.getChildAt(0)
                val recyclerView: RecyclerView = itemView as RecyclerView
                // findViewHolderForAdapterPosition returns null when the current page has no
                // laid-out view, and the cast to a non-null type then throws.
                val viewHolder: PreviewQuoteViewHolder = recyclerView.findViewHolderForAdapterPosition(pager.currentItem) as PreviewQuoteViewHolder
                val binding: TwoViewBinding = viewHolder.b
                val quotesCard: MaterialCardView = binding.d as MaterialCardView
                quotesCard.isDrawingCacheEnabled = true
                // A blank bitmap of the card's size: the drawing cache is null for a large card.
                val bitmap: Bitmap = Bitmap.createBitmap(quotesCard.width, quotesCard.height, Bitmap.Config.ARGB_8888)
                val canvas: Canvas = Canvas(bitmap)
                // Filling with white first keeps any transparent pixels of the card white in the
                // saved image. Example: a 600 x 400 card gives a 600 x 400 ARGB_8888 bitmap of
                // 960,000 bytes. A card of width or height 0 makes createBitmap throw
                // IllegalArgumentException.
                canvas.drawColor(Color.WHITE)
                quotesCard.draw(canvas)
                quotesCard.isDrawingCacheEnabled = false

                SaveShareActions.saveImage(bitmap, fragment.requireContext())

                SaveShareActions.navigateAfterAd(fragment.findNavController(), if (fragment is CardPreviewFragment) R.id.action_cardPreviewFragment_to_savedFragment else R.id.action_quotesPreviewFragment_to_savedFragment, fragment.requireActivity())
                (binding.d as MaterialCardView).setOnClickListener(PreviewClickListener(fragment, 2) )

            }
            1->{
                val itemView: View? = pager.getChildAt(0)
                val recyclerView: RecyclerView = itemView as RecyclerView
                val viewHolder: PreviewQuoteViewHolder = recyclerView.findViewHolderForAdapterPosition(pager.currentItem) as PreviewQuoteViewHolder
                val quotesCard: MaterialCardView = viewHolder.b.d as MaterialCardView
                // The card view itself is passed on here, without first being drawn into a bitmap
                // as in kind 0.
                SaveShareActions.shareView(quotesCard, fragment.requireContext())

            }
            else->{
                // This branch is reached for kind 2, which the save branch attaches to the card,
                // and for any other kind.
                Toast.makeText(fragment.requireContext(), "quotes click", Toast.LENGTH_SHORT).show()
            }
        }

    }
}
