package com.brasaza.allgreetingwishes.utils

import android.content.Context
import com.bumptech.glide.b_2
import com.bumptech.glide.k_2
import com.bumptech.glide.manager.e_2
import com.google.firebase.storage.j_2
import common.ViewBindings
import java.io.InputStream

class MyAppGlideModule : ViewBindings() {

    override fun registerComponents(context: Context, glide: b_2, registry: k_2) {

        // Lets Glide turn a j_2 model into an InputStream through the e_2 factory.
        registry.append(j_2::class.java, InputStream::class.java, e_2(8))
    }
}
