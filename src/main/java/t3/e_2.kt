package t3

typealias e_2<R> = com.bumptech.glide.request.target.Target<R>
