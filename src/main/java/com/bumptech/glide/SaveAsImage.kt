package com.bumptech.glide

import android.content.Context
import android.view.View

// The frame editor's Share: the view rendered to an image and shared (e_2.d).
fun View.saveAsImage(context: Context) = e_2.d(this, context)
