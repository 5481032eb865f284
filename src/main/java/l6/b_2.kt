package l6

typealias b_2 = com.google.android.play.core.review.ReviewInfo
