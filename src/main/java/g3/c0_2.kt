package g3

typealias c0_2 = com.bumptech.glide.load.engine.GlideException
