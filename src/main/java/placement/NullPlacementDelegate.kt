/*
 * Supplies a placement delegate that ignores load and show requests and reports false for
 * availability checks and bid-response loads.
 */
package placement

/**
 * PlacementControllerImpl.getPlacement pairs this delegate with the INVALID placements it creates
 * for unknown names.
 */
internal class NullPlacementDelegate : PlacementImpl.PlacementDelegate {
    override fun loadAd2(placementName: String) {
        // Do nothing
    }

    override fun loadAdWithBidResponse2(placementName: String, bidResponse: String): Boolean {
        return false
    }

    override fun isAdAvailable2(placementName: String): Boolean {
        return false
    }

    override fun showAd2(placementName: String) {
        // Do nothing
    }
}
