/*
 * Applies the outcome of one video download to its asset cache entry and returns whether the
 * caller should download again. A stored download marks the entry complete with its size and a UTC
 * timestamp. An unstored one deletes the file and counts a failure. Both stored and unstored
 * results are then committed on the IO dispatcher. A failed download counts a failure, and a
 * retryable failure also deletes the file and rewrites the asset records.
 */
package app.cache.preload

import com.hyprmx.android.sdk.utility.HyprMXLog
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import ad.cache.DownloadResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import entries.AssetCacheEntry

internal class ProcessVideoDownloadResultCoroutine(
    private val videoResult: DownloadResult,
    private val asset: AssetCacheEntry,
    private val cacheController: CacheController
) {
    suspend operator fun invoke(): Boolean {
        try {
            when (videoResult) {
                is DownloadResult.Downloaded -> {
                    if (videoResult.stored) {
                        HyprMXLog.d("Video successfully cached for url: ${asset.mediaAssetUrl}")
                        asset.length = videoResult.size
                        val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:sss'Z'", Locale.US)
                        dateFormat.timeZone = TimeZone.getTimeZone("UTC")
                        asset.lastCacheDate = dateFormat.format(Date())
                        // Resetting here keeps earlier failures from counting toward the retry
                        // limit after a success.
                        asset.mediaDownloadFailures = 0
                        asset.cacheComplete = true
                    } else {
                        HyprMXLog.d("Video is not playable for url: ${asset.mediaAssetUrl}")
                        cacheController.removeAssetFromDisk(asset.mediaAssetUrl)
                        asset.mediaDownloadFailures++
                    }

                    withContext(Dispatchers.IO) {
                        CommitAssetJob(cacheController, asset.mediaAssetUrl, asset).run()
                    }
                }
                is DownloadResult.Failed -> {
                    HyprMXLog.w("Error caching video for url: ${asset.mediaAssetUrl}")
                    asset.mediaDownloadFailures++
                    if (videoResult.retryable) {
                        cacheController.removeAssetFromDisk(asset.mediaAssetUrl)
                        cacheController.writeAssetsToDisk()
                    }
                    // Retries stop on the third failure: counts 1 and 2 return true, while count 3
                    // writes state and returns false.
                    if (asset.mediaDownloadFailures > 2) {
                        cacheController.writeAssetsToDisk()
                    } else {
                        // try again
                        return true
                    }
                }
            }
        } catch (exception: IllegalStateException) {
            // An IllegalStateException from any step ends processing and asks for no retry.
            HyprMXLog.e("Exception while putting video to disk", exception)
        }
        return false
    }
}
