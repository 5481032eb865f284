/*
 * A RecyclerView adapter whose row count and row text come only from filtered, while wishes is the
 * pool that the query listener copies into filtered. Each row is the platform's single-line list
 * item, with searchText in text1 and, as its click handler, a PreviewDialogListener built from
 * this adapter and that row's model. Callers replace both lists in place, so they must call
 * notifyDataSetChanged afterwards or the view shows stale rows.
 */
package search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.saved.ui.PreviewDialogListener
import com.brasaza.allgreetingwishes.search.SearchModel
import searchlist.SearchResultListener
import searchlist.WishClickListener

// The search results: wishes holds every wish name, filtered the ones matching the query; a tapped row opens
// its category.
class SearchAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var clickListener: WishClickListener? = null
    var resultListener: SearchResultListener? = null
    var wishes = ArrayList<SearchModel>()
    var filtered = ArrayList<SearchModel>()

    override fun getItemCount() = filtered.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false)
        ) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder.itemView.findViewById<TextView>(android.R.id.text1).text = filtered[position].searchText
        holder.itemView.setOnClickListener(PreviewDialogListener(1, this, filtered[position]))
    }
}
