/*
 * Asks the payload's GaidProvider for the advertising ID. On success it stores the ID and the
 * limit-ad-tracking flag on the DeviceInfoPayload. On NotFound it only logs, so gaid keeps its
 * earlier value.
 */
package sdk.json

import android.content.Context
import com.hyprmx.android.sdk.utility.HyprMXLog
import ad.cache.GaidResult

internal class GaidFetchCoroutine(private val payload: DeviceInfoPayload, private val appContext: Context) {

    suspend fun fetch() {
        when (val result = payload.gaidController.retrieveGaid(appContext)) {
            is GaidResult.Available -> {
                payload.gaid = result.googleAdId
                payload.adIdOptedOut = result.limitAdTrackingEnabled
            }
            is GaidResult.NotFound -> {
                HyprMXLog.d("gaid fetched failed")
            }
        }
    }
}
