/*
 * Holds the seven placement ids that the providers read when they build ad requests and views.
 */
package app.ads

data class AdPlacementIds(
    val entryFullPlacementId: String,
    val interstitialPlacementId: String,
    val bannerPlacementId: String,
    val mRectPlacementId: String,
    val nativePlacementId: String,
    val nativeBannerPlacementId: String,
    val openPlacementId: String
) {
    /**
     * Replaces the generated data-class string with a fixed label format that lists every id.
     */
    override fun toString(): String {
        return "AdPlacementId(gameId=, entryFullPlacementId=" + this.entryFullPlacementId + ", interstialPlacementId=" + this.interstitialPlacementId + ", bannerPlacementId=" + this.bannerPlacementId + ", mRectPlacementId=" + this.mRectPlacementId + ", nativePlacementId=" + this.nativePlacementId + ", nativeBannerPlacementId=" + this.nativeBannerPlacementId + ", openPlacementId=" + this.openPlacementId + ')'
    }
}
