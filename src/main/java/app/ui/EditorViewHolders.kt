/*
 * Two row holders that keep their view bindings, so adapters reach a row's views through
 * holder.binding; each row's root is its binding's root.
 */
package app.ui

import androidx.recyclerview.widget.RecyclerView
import com.brasaza.allgreetingwishes.databinding.OneViewBinding
import com.brasaza.allgreetingwishes.databinding.TwoViewBinding

// Row holders of the frame editor's font list and sticker category tabs.
class FontViewHolder(val binding: OneViewBinding) : RecyclerView.ViewHolder(binding.root)

class StickerItemHolder(val binding: TwoViewBinding) : RecyclerView.ViewHolder(binding.root)
