package com.bumptech.glide

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import androidx.core.view.drawToBitmap
import app.wishes.misc.AppBootstrap
import java.io.File

// The frame editor's Share: the view rendered to a PNG, sent through the app's image share.
fun View.saveAsImage(context: Context) {
    val file = File(context.cacheDir, "frame.png")
    file.outputStream().use { drawToBitmap().compress(Bitmap.CompressFormat.PNG, 100, it) }
    AppBootstrap(context).shareImage(file)
}
