package app.ui

import android.view.View

class PositionClickListener(val adapter: StickerAdapter, val position: Int, val holder: StickerItemHolder): View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.listener.invoke(position)
        // The highlight goes to the same row the callback was given.
        adapter.selectedIndex=position
        adapter.notifyDataSetChanged()
    }
}
