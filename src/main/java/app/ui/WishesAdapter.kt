/*
 * Lists festival, daily or occasion wishes, chosen by kind, with a native ad slot after every
 * three wishes. getItemCount and getItemViewType lay out the combined rows, and onCreateViewHolder
 * picks a wish card or an ad holder for each view type. onBindViewHolder maps each wish row back
 * to its index in items before it fills in the title, icon and colours. Callers fill items with
 * the model type that the kind expects, because binding casts each element.
 */
package app.ui

import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.common.DailyLayoutBinding
import app.wishes.ui.WishesListener
import com.brasaza.allgreetingwishes.databinding.OneViewBinding
import com.bumptech.glide.AdSettings
import com.google.android.material.card.MaterialCardView
import com.brasaza.allgreetingwishes.R
import com.brasaza.allgreetingwishes.models.DailyWishesModel
import com.brasaza.allgreetingwishes.models.FestivalWishesModel
import com.brasaza.allgreetingwishes.models.OccasionWishesModel

class WishesAdapter(val kind: Int, val listener: WishesListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Ad rows pass this to AdSettings.loadNativeAd, so setActivity has to run before the first ad row binds.
     */
    var activity: Activity = Activity()
    /**
     * Holds only wishes, never ad slots. Its elements must be FestivalWishesModel for kind 0,
     * DailyWishesModel for kind 1 and OccasionWishesModel otherwise.
     */
    val items=ArrayList<Any>()
    /**
     * This is the view type of wish rows, while ad slots get 0 in getItemViewType.
     */
    val adType=1
    /**
     * All three palettes are indexed by adapter position modulo 5, so each one needs at least five
     * entries.
     */
    val backgroundColors= arrayOf("#fffdb9", "#ffbdc2", "#debefe", "#ffefb9", "#c1ffb9")
    val textColors= arrayOf("#7d5630","#7d3030","#68307d","#52461e","#255a1c")
    val cardColors= arrayOf("#7d5630","#7d3030","#68307d","#52461e","#255a1c")
    fun setActivity(activity: FragmentActivity) {
        this.activity=activity
    }
    override fun getItemCount(): Int {
    // Adds one ad row per three wishes, rounded down: 7 wishes give 7 + 2 = 9 rows, with the ads
    // at positions 3 and 7.
    return items.size+((items.size)/3)
}

    // every fourth row is an ad slot
    override fun getItemViewType(position: Int): Int {
        // Position 3 gives (3+1)%4 == 0 and so view type 0, while positions 0 to 2 get adType.
        return if ((position+1)%4==0){
            0
        }else{
            adType
        }
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, pos: Int) {
        when (kind) {
            0 -> {
                if (holder.itemViewType==adType){
                    val festivalWishViewHolder = holder as FestivalWishViewHolder
                    // Subtracts the ad rows above this one: position 8 has two ads before it (3
                    // and 7), so it shows items[8 - 2] = items[6].
                    val position=pos-(pos/4)
                    // Colours cycle by adapter position, not by item index, so ad slots still
                    // advance the cycle: position 4 uses entry 4, and position 5 wraps to entry 0.
                    val binding=festivalWishViewHolder.binding
                    (binding.cardView as MaterialCardView).setCardBackgroundColor(Color.parseColor(backgroundColors[pos%5]))
                    (binding.innerCard as MaterialCardView).setCardBackgroundColor(Color.parseColor(cardColors[pos%5]))
                    (binding.titleText as TextView).setTextColor(Color.parseColor(textColors[pos%5]))
                    com.bumptech.glide.Glide.with(holder.itemView.context).load((items[position] as FestivalWishesModel).icon)
                        .thumbnail(com.bumptech.glide.Glide.with(holder.itemView.context).load(R.drawable.loading_new)).into(binding.iconImage as ImageView)
                    (binding.titleText as TextView).text=(items[position] as FestivalWishesModel).name

                    // The click handler gets the item index, not the adapter position.
                    holder.itemView.setOnClickListener(
                        ItemClickListener(this, position, 1)
                    )
                }else{
                    // Festival ad slots use AdSessionInfo holders, and the native ad is requested
                    // again on every bind.
                    val wishViewHolder = holder as AdSessionInfo
                    AdSettings.loadNativeAd(activity, wishViewHolder.binding.d as LinearLayout)
                }
            }

            1 -> {

                if (holder.itemViewType==adType){
                    val dailyWishViewHolder = holder as DailyWishViewHolder
                    // Uses the same position-to-index mapping as the festival branch.
                    val position=pos-(pos/4)
                    val binding=dailyWishViewHolder.binding
                    (binding.cardView as MaterialCardView).setCardBackgroundColor(Color.parseColor(backgroundColors[pos%5]))
                    (binding.innerCard as MaterialCardView).setCardBackgroundColor(Color.parseColor(cardColors[pos%5]))
                    (binding.titleText as TextView).setTextColor(Color.parseColor(textColors[pos%5]))
                    com.bumptech.glide.Glide.with(holder.itemView.context).load((items[position] as DailyWishesModel).icon)
                        .thumbnail(com.bumptech.glide.Glide.with(holder.itemView.context).load(R.drawable.loading_new)).into(binding.iconImage as ImageView)
                    (binding.titleText as TextView).text=(items[position] as DailyWishesModel).name

                    // Daily rows tag their clicks with 5 instead of 1 but otherwise bind the same
                    // way.
                    holder.itemView.setOnClickListener(
                        ItemClickListener(this, position, 5)
                    )
                }else{
                    val wishViewHolder = holder as DailyAdViewHolder
                    AdSettings.loadNativeAd(activity, wishViewHolder.binding.d as LinearLayout)
                }
            }

            else -> {
                if (holder.itemViewType==adType){
                    val adapter = holder as OccasionWishViewHolder
                    val position=pos-(pos/4)
                    val binding=adapter.binding
                    (binding.cardView as MaterialCardView).setCardBackgroundColor(Color.parseColor(backgroundColors[pos%5]))
                    (binding.innerCard as MaterialCardView).setCardBackgroundColor(Color.parseColor(cardColors[pos%5]))
                    (binding.titleText as TextView).setTextColor(Color.parseColor(textColors[pos%5]))
                    com.bumptech.glide.Glide.with(holder.itemView.context).load((items[position] as OccasionWishesModel).icon)
                        .thumbnail(com.bumptech.glide.Glide.with(holder.itemView.context).load(R.drawable.loading_new)).into(binding.iconImage as ImageView)
                    (binding.titleText as TextView).text=(items[position] as OccasionWishesModel).name

                    // Occasion rows tag their clicks with 6.
                    holder.itemView.setOnClickListener(
                        ItemClickListener(this, position, 6)
                    )
                }else{
                    val wishViewHolder = holder as OccasionAdViewHolder
                    AdSettings.loadNativeAd(activity, wishViewHolder.binding.d as LinearLayout)
                }
            }
        }
    }

    /**
     * A viewType equal to adType yields a wish card built on DailyLayoutBinding for every kind,
     * and any other viewType yields an ad holder on OneViewBinding. The holder class chosen for
     * each kind must match the casts in onBindViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return when (kind) {
            0 -> {
                if (viewType==adType){
                    FestivalWishViewHolder(DailyLayoutBinding.inflate(LayoutInflater.from(parent.context),parent))
                }else{
                    AdSessionInfo(OneViewBinding.inflate(LayoutInflater.from(parent.context),parent))
                }
            }
            1 -> {


                // This branch returns from the function directly, which gives the same result as
                // the other branches yielding the value of the when.
                return if (viewType==adType){
                    DailyWishViewHolder(DailyLayoutBinding.inflate(LayoutInflater.from(parent.context),parent))
                }else{
                    DailyAdViewHolder(OneViewBinding.inflate(LayoutInflater.from(parent.context),parent))
                }
            }

            else -> {


                if (viewType==adType){
                    OccasionWishViewHolder(DailyLayoutBinding.inflate(LayoutInflater.from(parent.context),parent))
                }else{
                    OccasionAdViewHolder(OneViewBinding.inflate(LayoutInflater.from(parent.context),parent))
                }
            }
        }
    }

}
