package com.bumptech.glide

import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import kotlin.coroutines.CoroutineContext

// Project helpers under an R8 name: a = the category chosen on home (folder name), D = liveData builder.
object c_2 {
    @JvmField
    var a: String? = null

    @JvmStatic
    fun <T> D(context: CoroutineContext, block: suspend LiveDataScope<T>.() -> Unit): MutableLiveData<T> =
        liveData(context, block = block) as MutableLiveData<T>
}
