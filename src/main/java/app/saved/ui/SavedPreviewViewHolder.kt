package app.saved.ui

import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.internal.ads.f6_2

class SavedPreviewViewHolder(val binding: f6_2) : RecyclerView.ViewHolder(binding.i())
