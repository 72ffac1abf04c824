/*
 * Downloads one video URL into the disk cache reached through VideoCacheManagerImpl and turns the
 * outcome into a DownloadResult. The MD5 of the URL names the cache entry, which is started before
 * the request so the streamed body can be put into it. After a successful response it checks free
 * space on the data partition, compares the cached size with the content length and checks
 * playability on the IO dispatcher. Any exception becomes a non-retryable failure.
 */
package ad.cache

import android.os.Environment
import android.os.StatFs
import com.hyprmx.android.sdk.utility.HyprMXLog
import java.security.MessageDigest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import network.NetworkResponse

class DownloadVideoJob(
    private val url: String,
    private val manager: VideoCacheManagerImpl,
) {
    suspend fun downloadVideo(scope: CoroutineScope): DownloadResult {
        HyprMXLog.d("Starting video download.")
        return try {
            val messageDigest = MessageDigest.getInstance("MD5")
            // The same URL always yields the same key, so repeated downloads target the same cache
            // entry.
            val fileKey = messageDigest.digest(url.toByteArray()).joinToString("", transform = Byte::toHex)
            manager.diskLruCacheHelper.startEntry(fileKey)
            val result = manager.networkRequestController.request(
                url
            ) {
                manager.diskLruCacheHelper.put(fileKey, it)
            }

            // A non-Success response or an unsuccessful status is not retryable.
            if (result !is NetworkResponse.Success || !result.isSuccess()) {
                return DownloadResult.Failed()
            }

            val videoSize = result.contentLength
            // The value is the Boolean returned by put; false means the body was not written,
            // which is worth retrying.
            if (!result.value) {
                HyprMXLog.e("Download not put to disk.")
                return DownloadResult.Failed(true)
            }

            val dataDirectory = Environment.getDataDirectory()
            val statFs = StatFs(dataDirectory.path)
            // Free bytes are blocks times block size, e.g. 1000 blocks of 4096 give 4,096,000; a
            // video of exactly that length already fails because the check is >=.
            val available = statFs.availableBlocksLong * statFs.blockSizeLong
            if (videoSize >= available) {
                manager.clientErrorController.report(
                    ClientErrorType.HYPRErrorTypeVastCachingAssetError,
                    """Failed to cache vast video. Insufficient storage. 
                  Free space left: $available, 
                  video length: $videoSize, 
                  video url: $url""".trimMargin(),
                    4
                )
                DownloadResult.Failed(false)
            } else {
                val size = manager.diskLruCacheHelper.cachedSize(fileKey)

                val stored = withContext(Dispatchers.IO) {
                    manager.isVideoPlayable(fileKey)
                }

                // A short file, e.g. 900 cached bytes against 1000 expected, is a retryable
                // failure and its playability result is discarded.
                if (size != videoSize) {
                    HyprMXLog.e(
                        """Incomplete Download. 
                |Downloaded: $size. Expected: $videoSize.""".trimMargin()
                    )
                    DownloadResult.Failed(true)
                } else {
                    DownloadResult.Downloaded(stored, videoSize)
                }
            }
        } catch (e: Exception) {
            // Cancellation of the scope also lands here; an inactive scope means the job was
            // cancelled, so it is only logged at debug level.
            if (scope.isActive) {
                HyprMXLog.e("Exception downloading video", e)
            } else {
                HyprMXLog.d("Download cancelled for $url")
            }
            DownloadResult.Failed()
        }
    }
}
