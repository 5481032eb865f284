package com.bumptech.glide

typealias k_2 = Registry
