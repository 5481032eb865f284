package com.brasaza.allgreetingwishes.utils

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.module.AppGlideModule
import com.google.firebase.storage.StorageReference
import java.io.InputStream

class MyAppGlideModule : AppGlideModule() {

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {

        // Lets Glide turn a StorageReference model into an InputStream through the StorageReferenceLoader factory.
        registry.append(StorageReference::class.java, InputStream::class.java, StorageReferenceLoader(8))
    }
}
