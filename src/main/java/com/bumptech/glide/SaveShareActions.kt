/*
 * Writes bitmaps and downloads into a per-app folder under timestamp names, renders views to a PNG
 * for sharing, and routes navigation through an interstitial when ads are on.
 */
package com.bumptech.glide

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import androidx.core.view.drawToBitmap
import ads.AdsHandler
import androidx.navigation.NavController
import app.wishes.misc.AppBootstrap
import app.wishes.misc.NavigateOnAdCallback
import com.google.firebase.storage.StorageReference
import java.io.File
import java.io.FileOutputStream

// Saving into <external files>/Collection (the Saved screen's folder), sharing a view, and navigation behind
// the interstitial gate.
object SaveShareActions {
    @JvmStatic
    fun saveImage(bitmap: Bitmap, context: Context) {
        // PNG is lossless, so the quality of 100 is ignored. use closes the stream even if
        // compress throws.
        FileOutputStream(newFile(context, "png")).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /**
     * item must be a StorageReference or the cast throws. getFile only starts the download, so the
     * method returns before the file is complete.
     */
    @JvmStatic
    fun saveGif(item: Any, context: Context) {
        (item as StorageReference).getFile(Uri.fromFile(newFile(context, "gif")))
    }

    @JvmStatic
    fun shareView(view: View, context: Context) {
        val file = File(context.externalCacheDir, "share.png")
        // Every share overwrites the same cache file, and drawToBitmap throws if the view has not
        // been laid out yet.
        FileOutputStream(file).use { view.drawToBitmap().compress(Bitmap.CompressFormat.PNG, 100, it) }
        AppBootstrap(context).shareImage(file)
    }

    @JvmStatic
    fun navigateAfterAd(navigator: NavController, destId: Int, activity: Activity) {
        val callback = NavigateOnAdCallback(navigator, destId)
        // With ads off, the callback runs at once with an empty string and false, so both branches
        // end in the same callback object.
        if (AdSettings.adsEnabled) AdsHandler.showInterstitial(activity, callback) else callback.onAdFinished("", false)
    }

    private fun newFile(context: Context, extension: String): File {
        val folder = File(context.getExternalFilesDir(null), "Collection")
        folder.mkdirs()
        return File(folder, "${System.currentTimeMillis()}.$extension")
    }
}
