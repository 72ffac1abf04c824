/*
 * Reports each MRAID ad held by the controller with its ad ID, seconds left until expiry and
 * placement ID. When nothing is preloaded, it returns an empty object without the array key.
 */
package sdk.json

import app.cache.preload.MraidController
import org.json.JSONArray
import org.json.JSONObject

internal class PreloadedAdsPayload(private val mraidController: MraidController) : JsonPayloadSource {

    override suspend fun buildPayload(): JSONObject {
        val payload = JSONObject()
        val preloadedAdsJSONArray = JSONArray()
        if (mraidController.preloadedAds.isEmpty()) {
            return payload
        }

        for (preloadedAd in mraidController.preloadedAds.values) {
            val adPayload = JSONObject()
            // A missing cached ad or adInfo gives null, and put then leaves ad_id out of that
            // entry.
            adPayload.put("ad_id", preloadedAd.cachedAd?.adInfo?.getId())
            // Integer division truncates toward zero, so 90500 ms left becomes 90. An already
            // expired ad gives a negative number.
            adPayload.put("time_to_expiration", ((preloadedAd.expirationTime - System.currentTimeMillis()) / 1000).toInt())
            adPayload.put("placement_id", preloadedAd.placementId)
            preloadedAdsJSONArray.put(adPayload)
        }
        payload.put("preloaded_mraid_ads", preloadedAdsJSONArray)
        return payload
    }
}
