/*
 * Shows one row per font asset path in styles, with each row's text drawn in that typeface.
 * onCreateViewHolder wraps a card row's text view in a binding, and onBindViewHolder loads the
 * font for the position and attaches a click handler that carries the position.
 */
package app.ui

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.brasaza.allgreetingwishes.R
import com.brasaza.allgreetingwishes.databinding.OneViewBinding

class FontAdapter(val context: Context, val styles: Array<String>, val listener: (Int) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return styles.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The typeface is read from assets again on every bind, so each styles entry must be a
        // path inside the app's assets or createFromAsset throws.
        val tf = Typeface.createFromAsset(context.assets,styles[position])
        val viewHolder = holder as FontViewHolder
        val binding = viewHolder.binding
        (binding.d as TextView).typeface = tf
        (binding.d as TextView).setOnClickListener(ItemClickListener(this, position, 2))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val rowView = LayoutInflater.from(parent.context).inflate(R.layout.font_row, parent, false)
        val textView = ViewBindings.findChildViewById<TextView>(rowView, R.id.tv)
        // Fails when the row is created, naming the missing resource, instead of later when it is
        // bound.
        if (textView == null) {
            throw NullPointerException("Missing required view with ID: " + rowView.resources.getResourceName(R.id.tv))
        }
        val card = rowView as CardView
        return FontViewHolder(OneViewBinding(10, card, textView))
    }


}
