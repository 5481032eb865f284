package app.ui

import android.view.View

class PositionClickListener(val adapter: StickerAdapter, val position: Int, val holder: StickerItemHolder): View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.listener.invoke(position)
        // The holder's current position can differ from the position captured at bind.
        adapter.selectedIndex=holder.adapterPosition
        adapter.notifyDataSetChanged()
    }
}
