/*
 * A list row holder that keeps its two-view binding and shows that binding's root.
 */
package app.saved.ui

import androidx.recyclerview.widget.RecyclerView
import com.brasaza.allgreetingwishes.databinding.TwoViewBinding

class SavedPreviewViewHolder(val binding: TwoViewBinding) : RecyclerView.ViewHolder(binding.root)
