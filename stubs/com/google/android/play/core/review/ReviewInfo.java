// Stand-in for Play In-App Review's ReviewInfo: an opaque token from requestReviewFlow().
package com.google.android.play.core.review;

public class ReviewInfo {
}
