package com.bumptech.glide

import android.content.Context
import android.view.View

// Renders the view as an image and shares it.
fun View.saveAsImage(context: Context) = e_2.d(this, context)
