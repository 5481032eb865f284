/*
 * Helpers for the exit dialog: one loads a native ad into a container only when ads are on, one
 * runs a setup block, and one wires a click to a block.
 */
package com.brasaza.allgreetingwishes

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import ads.AdsHandler
import com.bumptech.glide.AdSettings

// The exit dialog's native (alt) ad, when ads are on.
fun Activity.loadNative(container: ViewGroup) {
    if (AdSettings.adsEnabled) AdsHandler.loadAd(this, container)
}

/**
 * Runs the block immediately and returns its result.
 */
fun Activity.prepareExitDialog(block: () -> Unit) = block()

fun View.occurClick(block: () -> Unit) = setOnClickListener { block() }
