/*
 * Binds preview rows for one kind of content chosen by type: 0 and 1 load images with Glide, 2
 * shows quote text, and any other value loads saved items from String sources with Glide. There
 * are no ad slots, so every adapter position indexes items directly, and the count is items.size
 * in every branch. onCreateViewHolder picks the holder class by type and onBindViewHolder casts to
 * that same class, so type fixes both. The quote and saved layouts are bound by hand, with each
 * required child view checked before the holder is built.
 */
package app.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import androidx.viewbinding.ViewBindings
import com.brasaza.allgreetingwishes.databinding.TwoViewBinding
import com.bumptech.glide.Glide
import com.google.android.material.card.MaterialCardView
import com.brasaza.allgreetingwishes.R

import app.saved.ui.SavedPreviewViewHolder

class PreviewAdapter(val type: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Element types must suit type: Glide sources for 0 and 1, CharSequence for 2, and String
     * otherwise.
     */
    val items = arrayListOf<Any>()
    override fun getItemCount(): Int {
        return when (type) {
            0 -> {
                items.size
            }
            1 -> {
                items.size
            }
            2 -> {
                items.size
            }
            else -> {
                items.size
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (type) {
            0 -> {
                holder as PhotoViewHolder
                // Shows the load drawable as a thumbnail while the full image is fetched.
                Glide.with(holder.itemView.context).load(items[position]).thumbnail(Glide.with(holder.itemView.context)
                    .load(R.drawable.load))
                    .into(holder.binding.f as ImageView)


            }
            1 -> {
                holder as PreviewPhotoViewHolder
                Glide.with(holder.itemView.context).load(items[position]).thumbnail(Glide.with(holder.itemView.context)
                    .load(R.drawable.load))
                    .into(holder.binding.f as ImageView)
            }

            2 -> {
                // Quote rows set the text directly, with no image load.
                holder as PreviewQuoteViewHolder
                (holder.binding.f as TextView).text = items[position] as CharSequence
            }
            else -> {
                holder as SavedPreviewViewHolder
                // The explicit String cast makes any item that is not a String throw here.
                Glide.with(holder.itemView.context).load(items[position] as String).thumbnail(Glide.with(holder.itemView.context)
                    .load(R.drawable.load))
                    .into(holder.binding.f as ImageView)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (type) {
            0 -> {
                // Image types 0 and 1 inflate the same TwoViewBinding and differ only in holder
                // class.
                PhotoViewHolder(
                    TwoViewBinding.inflate(
                        LayoutInflater.from(
                            parent.context
                        ), parent
                    )
                )
            }
            1 -> {
                PreviewPhotoViewHolder(
                    TwoViewBinding.inflate(
                        LayoutInflater.from(
                            parent.context
                        ), parent
                    )
                )
            }
            2 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.quotes_preview_row, parent, false)
                // missingId follows whichever lookup is in progress, so the exception names the
                // first view not found: the card, or the text view after it.
                var missingId = R.id.quotes_card
                val card = ViewBindings.findChildViewById<MaterialCardView>(view, R.id.quotes_card)
                if (card != null) {
                    missingId = R.id.tv_quotes_row
                    val quoteText = ViewBindings.findChildViewById<TextView>(view, R.id.tv_quotes_row)
                    if (quoteText != null) {
                        // The root of quotes_preview_row must be a ConstraintLayout.
                        return PreviewQuoteViewHolder(TwoViewBinding(view as ConstraintLayout, card, quoteText, 14, 0))
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.saved_preview_row, parent, false)
                var missingId = R.id.card
                val card = ViewBindings.findChildViewById<MaterialCardView>(view, R.id.card)
                if (card != null) {
                    missingId = R.id.iv
                    val image = ViewBindings.findChildViewById<ImageView>(view, R.id.iv)
                    if (image != null) {
                        // The root of saved_preview_row must be a FrameLayout, unlike the quote
                        // layout.
                        return SavedPreviewViewHolder(TwoViewBinding(view as FrameLayout, card, image, 15, 0))
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
        }
    }

}
