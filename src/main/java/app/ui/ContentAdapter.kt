/*
 * Feeds a RecyclerView with a list of images or quote strings and mixes in native ad slots at
 * fixed intervals. The constructor's mode picks the layouts: 0 and 1 load images with Glide, and
 * any other value shows text. getItemCount, getItemViewType and onBindViewHolder share one spacing
 * rule, so an adapter position maps back to an index in items by subtracting the ad slots before
 * it. Clicks go through ItemClickListener, which passes that item index to callback. Ad slots load
 * through AdSettings using the Activity stored by setActivity.
 */
package app.ui

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import androidx.viewbinding.ViewBindings
import bindings.ImageRowBinding
import com.brasaza.allgreetingwishes.databinding.ContentRowBinding
import com.brasaza.allgreetingwishes.databinding.OneViewBinding
import com.bumptech.glide.AdSettings
import com.bumptech.glide.Glide
import com.brasaza.allgreetingwishes.R


class ContentAdapter(val mode: Int, val callback: (Int) -> Any?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds image sources in modes 0 and 1 and CharSequence values in other modes, because the
     * casts at bind time depend on that.
     */
    val items = arrayListOf<Any>()
    private val adViewType = 0
    val contentViewType = 1
    /**
     * Ad slots pass this to AdSettings.loadNativeAd, so setActivity has to run before the first ad
     * slot is bound. Until then it is the Activity created along with the adapter.
     */
    var activity: Activity = Activity()
    fun setActivity(act: FragmentActivity) {
        activity = act
    }

    // One ad slot is inserted after every 4 items (every 3 for quotes)
    override fun getItemCount(): Int {
        return when (mode) {
            // Example: 8 items give 8 + 8/4 = 10 positions, with ads at positions 4 and 9. With 3
            // items no ad slot is added.
            0 -> items.size + (items.size / 4)
            1 -> items.size + (items.size / 4)
            else -> items.size + (items.size / 3)

        }

    }

    override fun getItemViewType(position: Int): Int {
        return when (mode) {
            // Every fifth position (4, 9, 14, ...) is an ad. This has to agree with the divisor in
            // getItemCount and the subtraction in onBindViewHolder, or rows would be skipped or
            // would index past the end of items.
            0 -> if ((position + 1) % 5 == 0) adViewType else contentViewType


            1 -> if ((position + 1) % 5 == 0) adViewType else contentViewType
            else -> if ((position + 1) % 4 == 0) adViewType else contentViewType

        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (mode) {
            0 -> {
                if (holder.itemViewType == contentViewType) {
                    holder as ImageViewHolder
                    // Removes the ad slots before this position: position 6 gives 6 - 6/5 = 5,
                    // which is the sixth item.
                    val pos = position - (position / 5)
                    Glide.with(holder.itemView.context).load(items[pos]).thumbnail(Glide.with(holder.itemView.context)
                        .load(R.drawable.load)).into(holder.binding.image)

                    // Passes the item index, not the adapter position, so callback receives
                    // indices into items.
                    holder.itemView.setOnClickListener(ItemClickListener(this, pos, 0))
                } else {
                    val adHolder = holder as AdViewHolder
                    val nativeAdLayoutBinding = adHolder.binding.d
                    // The cast requires this binding field to be a LinearLayout. The ad load is
                    // requested again every time this slot is bound.
                    AdSettings.loadNativeAd(activity, nativeAdLayoutBinding as LinearLayout)
                }


            }
            1 -> {
                if (holder.itemViewType == contentViewType) {
                    holder as PreviewImageViewHolder
                    val pos = position - (position / 5)
                    Glide.with(holder.itemView.context).load(items[pos]).thumbnail(Glide.with(holder.itemView.context)
                        .load(R.drawable.load)).into(holder.binding.image)

                    // Uses the same index mapping as mode 0. Click type 4 also reaches callback,
                    // through its own branch in ItemClickListener.
                    holder.itemView.setOnClickListener(ItemClickListener(this, pos, 4))
                } else {
                    val adHolder = holder as PreviewAdViewHolder
                    val nativeAdLayoutBinding = adHolder.binding.d
                    AdSettings.loadNativeAd(activity, nativeAdLayoutBinding as LinearLayout)
                }


            }

            else -> {

                if (holder.itemViewType == contentViewType) {
                    holder as QuoteViewHolder
                    // Quote spacing divides by 4: position 5 gives 5 - 5/4 = 4.
                    val pos = position - (position / 4)
                    (holder.binding.c as TextView).text = items[pos] as CharSequence

                    holder.itemView.setOnClickListener(ItemClickListener(this, pos, 7))
                } else {
                    val adHolder = holder as QuoteAdViewHolder
                    val nativeAdLayoutBinding = adHolder.binding.d
                    AdSettings.loadNativeAd(activity, nativeAdLayoutBinding as LinearLayout)
                }
            }
        }
    }

    /**
     * The holder class returned for each mode must match the cast onBindViewHolder makes for that
     * mode, or binding throws ClassCastException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        when (mode) {
            0 -> {

                return if (viewType == contentViewType) {
                    ImageViewHolder(ImageRowBinding.inflate(LayoutInflater.from(parent.context), parent))
                } else {
                    AdViewHolder(OneViewBinding.inflate(LayoutInflater.from(parent.context), parent))
                }
            }
            1 -> {

                return if (viewType == contentViewType) {
                    PreviewImageViewHolder(ImageRowBinding.inflate(LayoutInflater.from(parent.context), parent))
                } else {
                    PreviewAdViewHolder(OneViewBinding.inflate(LayoutInflater.from(parent.context), parent))
                }
            }
            else -> {

                return if (viewType == contentViewType) {
                    // Inflated without attaching, because RecyclerView attaches item views itself.
                    val view = LayoutInflater.from(parent.context).inflate(R.layout.quotes_row, parent, false)
                    // Fails at once with the resource name if quotes_row has no tv_quotes_row,
                    // instead of binding a null view later.
                    val quoteText = ViewBindings.findChildViewById<TextView>(view, R.id.tv_quotes_row)
                        ?: throw NullPointerException(
                            "Missing required view with ID: " + view.resources.getResourceName(R.id.tv_quotes_row)
                        )
                    // Requires the root of quotes_row to be a ConstraintLayout.
                    QuoteViewHolder(ContentRowBinding(view as ConstraintLayout, quoteText))
                } else {
                    QuoteAdViewHolder(OneViewBinding.inflate(LayoutInflater.from(parent.context), parent))
                }
            }
        }
    }
}
