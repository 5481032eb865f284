package app.wishes.misc

typealias OffsetPageTransformer = ViewPagerTransformer
