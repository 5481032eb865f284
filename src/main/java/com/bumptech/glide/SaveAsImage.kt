package com.bumptech.glide

import android.content.Context
import android.view.View

// The frame editor's Share: the view rendered to an image and shared (SaveShareActions.shareView).
fun View.saveAsImage(context: Context) = SaveShareActions.shareView(this, context)
