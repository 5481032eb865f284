/*
 * Lets a plain function observe LiveData. The callback's return value is dropped, and kind is only
 * stored.
 */
package app.wishes.misc

import androidx.lifecycle.Observer

// Hands each value to the callback; kind tells the screens apart.
class ObserverAdapter(private val kind: Int, private val callback: (Any?) -> Any?) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        callback(value)
    }
}
