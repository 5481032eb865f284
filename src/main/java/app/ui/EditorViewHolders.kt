package app.ui

import androidx.recyclerview.widget.RecyclerView
import com.brasaza.allgreetingwishes.databinding.TwoViewBinding
import com.google.android.gms.internal.ads.uo

// Row holders of the frame editor's font list and sticker category tabs.
class FontViewHolder(val binding: uo) : RecyclerView.ViewHolder(binding.root)

class StickerItemHolder(val binding: TwoViewBinding) : RecyclerView.ViewHolder(binding.i())
