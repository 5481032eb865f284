/*
 * Row holders for the app's lists and pagers. Each one keeps its view binding, so an adapter's
 * bind step reaches the row's views through holder.binding, and it hands the binding's root to
 * RecyclerView. Several holders share a binding type and differ only by class. This lets an
 * adapter tell row kinds apart by which holder class it gets back.
 */
package app.ui

import androidx.recyclerview.widget.RecyclerView
import app.common.DailyLayoutBinding
import bindings.ImageRowBinding
import com.brasaza.allgreetingwishes.databinding.ContentRowBinding
import com.brasaza.allgreetingwishes.databinding.OneViewBinding
import com.brasaza.allgreetingwishes.databinding.TwoViewBinding

// Row holders of the app's lists and pagers, one per row kind.
class ImageViewHolder(val binding: ImageRowBinding) : RecyclerView.ViewHolder(binding.root)

class PreviewImageViewHolder(val binding: ImageRowBinding) : RecyclerView.ViewHolder(binding.root)

class QuoteViewHolder(val binding: ContentRowBinding) : RecyclerView.ViewHolder(binding.root)

class FrameViewHolder(val binding: ContentRowBinding) : RecyclerView.ViewHolder(binding.root)

class StickerViewHolder(val binding: OneViewBinding) : RecyclerView.ViewHolder(binding.root)

/**
 * The ad holders all wrap the same one-view binding, and only the class marks which list or screen
 * the ad sits in.
 */
class AdViewHolder(val binding: OneViewBinding) : RecyclerView.ViewHolder(binding.root)

class PreviewAdViewHolder(val binding: OneViewBinding) : RecyclerView.ViewHolder(binding.root)

class QuoteAdViewHolder(val binding: OneViewBinding) : RecyclerView.ViewHolder(binding.root)

class AdSessionInfo(val binding: OneViewBinding) : RecyclerView.ViewHolder(binding.root)

class DailyAdViewHolder(val binding: OneViewBinding) : RecyclerView.ViewHolder(binding.root)

class OccasionAdViewHolder(val binding: OneViewBinding) : RecyclerView.ViewHolder(binding.root)

class FestivalWishViewHolder(val binding: DailyLayoutBinding) : RecyclerView.ViewHolder(binding.root)

class DailyWishViewHolder(val binding: DailyLayoutBinding) : RecyclerView.ViewHolder(binding.root)

class OccasionWishViewHolder(val binding: DailyLayoutBinding) : RecyclerView.ViewHolder(binding.root)

// A preview page with a card (d) around its content (f); the card and quote pages share the share/save buttons.
open class PreviewQuoteViewHolder(val binding: TwoViewBinding) : RecyclerView.ViewHolder(binding.root) {
    /**
     * The same object as binding, under a shorter name.
     */
    val b get() = binding
}

/**
 * Photo pages and preview photo pages are typed as PreviewQuoteViewHolder, so code written for
 * that type serves them unchanged.
 */
class PhotoViewHolder(binding: TwoViewBinding) : PreviewQuoteViewHolder(binding)

class PreviewPhotoViewHolder(binding: TwoViewBinding) : PreviewQuoteViewHolder(binding)
