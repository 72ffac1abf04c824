/*
 * Fetches one image URL through ImageCacheManager2's network controller and decodes the body,
 * retrying until a bitmap is decoded; returns null if every attempt fails.
 */
package ad.cache

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.hyprmx.android.sdk.utility.HyprMXLog
import network.NetworkResponse

class FetchBitmapJob(
    private val url: String,
    private val manager: ImageCacheManager2
) {
    suspend fun fetchBitmap(): Bitmap? {
        HyprMXLog.d("---fetchBitmap($url)")
        var remainingAttempts = manager.maxConcurrent
        var bitmap: Bitmap? = null

        // At least one attempt is made; retries stop once a bitmap was decoded.
        do {
            val result = manager.networkController.request(url, onResult = { stream ->
                stream.use { BitmapFactory.decodeStream(it) }
            })
            if (result is NetworkResponse.Success && result.isSuccess()) {
                bitmap = result.value
            } else {
                HyprMXLog.e("error fetching bitmap $url")
            }
        } while (--remainingAttempts > 0 && bitmap == null)

        return bitmap
    }
}
