/*
 * Task success listener that passes the result to its callback. Every typeFlag branch makes the
 * same invoke.
 */
package app.storage.viewmodel

import com.google.android.gms.tasks.OnSuccessListener

class SuccessListener constructor(
    val typeFlag: Int,
    val onSuccess: (Any?) -> Any?
) : OnSuccessListener<Any?> {

    override fun onSuccess(it: Any?) {

        when (typeFlag) {

            0 -> onSuccess.invoke(it)

            1 -> onSuccess.invoke(it)

            else -> onSuccess.invoke(it)
        }
    }
}
