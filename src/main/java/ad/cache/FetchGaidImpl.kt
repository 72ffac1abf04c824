/*
 * Fetches the advertising ID off the main thread via Dispatchers.IO and wraps it in a GaidResult;
 * any lookup failure is logged and becomes NotFound.
 */
package ad.cache

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.hyprmx.android.R
import com.hyprmx.android.sdk.utility.HyprMXLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object FetchGaidImpl : GaidProvider {

  override suspend fun retrieveGaid(context: Context): GaidResult = withContext(Dispatchers.IO) {
    val adInfo = try {
      AdvertisingIdClient.getAdvertisingIdInfo(context)
    } catch (e: GooglePlayServicesNotAvailableException) {
      HyprMXLog.d("Google Play Services not available on device.")
      null
    } catch (e: NoClassDefFoundError) {
      HyprMXLog.d("Google Play Services not linked.")
      null
    } catch (t: Throwable) {
      HyprMXLog.d("There was a problem retrieving GAID: $t ")
      null
    }

    // If the lookup succeeded but the ID is null, the result is still Available, with a string
    // resource substituted as the ID.
    return@withContext adInfo?.let { info ->
      GaidResult.Available(
        info.id ?: context.getString(R.string.hyprmx_gaid_fallback),
        info.isLimitAdTrackingEnabled
      )
    } ?: GaidResult.NotFound
  }
}
