package app.ads

import status.ResultStatus
import util.AdErrorMapper

// adIterationMode is always mode 1 and fullScreenClickFrequency always 2.
data class PlacementConfig(
    val priority: HashMap<*, *>,
) {
    // The slot-to-network map the splash and AdsHandler walk.
    val placements: HashMap<Int, AdNetwork> get() = priority as HashMap<Int, AdNetwork>

    /**
     * Mode 1 and frequency 2 add only constant terms, so the hash still depends only on priority
     * and stays consistent with equals.
     */
    override fun hashCode(): Int {
        val result = priority.hashCode() * 31
        return (ResultStatus.hash(1) + result) * 31 + 2.hashCode()
    }

    override fun toString(): String =
        "PlacementConfig(priority=$priority, adIterationMode=${AdErrorMapper.modeName(1)}, fullScreenClickFrequency=2)"
}
