package placement

import bidding.BiddingDelegate
import com.hyprmx.android.sdk.core.HyprMXErrors
import com.hyprmx.android.sdk.placement.Placement
import com.hyprmx.android.sdk.placement.PlacementListener
import com.hyprmx.android.sdk.placement.PlacementType
import com.hyprmx.android.sdk.utility.HyprMXLog

/**
 * The internal implementation of [Placement]. Allows [loadAd] and [showAd] to communicate
 * with the ad SDK, delegate communication via [delegate]. Also supports setting a listener.
 *
 * @property delegate a [PlacementDelegate] used to allow [loadAd] and [showAd] to call the ad SDK
 * @param placementId The id of the given placement.
 * @property type The type of the given placement.
 * @property name The placement name for this placement.
 */
internal class PlacementImpl(
    var delegate: PlacementDelegate,
    placementId: Long,
    override var type: PlacementType,
    override val name: String
) : Placement {

    /**
     * Placement delegate provides calls out to the ad SDK.
     */
    interface PlacementDelegate : BiddingDelegate {
        /**
         * Requests an ad load
         *
         * @param placementName the placement to load
         */
        fun loadAd2(placementName: String)

        /**
         * Requests an ad availability check
         * @param placementName the placement to check
         * 
         * @return returns whether this ad is ready to show or not
         */
        fun isAdAvailable2(placementName: String): Boolean

        /**
         * Requests that an ad is shown
         * @param placementName the placement to show
         */
        fun showAd2(placementName: String)
    }

    /**
     * While null, load and show results are dropped.
     */
    var listener: PlacementListener? = null

    /**
     * Allows clients to determine if [showAd] should be called or not.
     * @return true if ad was loaded successfully, false otherwise.
     */
    override fun isAdAvailable(): Boolean {
        // Not guarded by type. A placement created by getPlacement answers false through its no-op
        // delegate.
        return delegate.isAdAvailable2(name)
    }

    /**
     * Allows clients to pull an ad from the ad provider.
     */
    override fun loadAd() {
        // An invalid placement never reaches the delegate. Failure is reported at once on the
        // calling thread.
        if (type == PlacementType.INVALID) {
            HyprMXLog.e("loadAd was called on an invalid placement!")
            listener?.onAdNotAvailable(this)
        } else {
            delegate.loadAd2(name)
        }
    }

    /**
     * Allows clients to load an ad from the bid response.
     */
    override fun loadAdWithBidResponse(bidResponse: String): Boolean {
        return delegate.loadAdWithBidResponse2(name, bidResponse)
    }

    /**
     * Allows clients to push an ad to the user.
     */
    override fun showAd() {
        // Started, display error, then closed, so listeners still see a full show lifecycle that
        // ends in a close.
        if (type == PlacementType.INVALID) {
            HyprMXLog.e("showAd called on an invalid placement!")
            listener?.onAdStarted(this)
            listener?.onAdDisplayError(this, HyprMXErrors.PLACEMENT_DOES_NOT_EXIST)
            // An invalid placement is not shown; inform the listener that the ad closed.
            listener?.onAdClosed(this, false)
        } else {
            delegate.showAd2(name)
        }
    }

    /**
     * Returns this so calls can be chained. Passing null removes the listener.
     */
    override fun setPlacementListener(placementListener: PlacementListener?): Placement {
        listener = placementListener
        return this
    }
}
