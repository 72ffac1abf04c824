/*
 * Downloads images and serves them as bitmaps, checking the cache helpers before fetching over the
 * network. Both public calls run on the IO dispatcher. A synchronized set of in-flight URLs stops
 * downloadAndCacheImage from starting a second download of the same URL, and
 * downloadAndCacheBitmap marks and clears that set around each fetch.
 */
package ad.cache

import android.content.Context
import android.graphics.Bitmap
import com.hyprmx.android.sdk.utility.HyprMXLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.lang.ref.SoftReference
import java.util.concurrent.ConcurrentHashMap
import m7.NetworkController

class ImageCacheManager(
    private val context: Context,
    private val networkController: NetworkController,
    private val memoryCache: MutableMap<String, SoftReference<Bitmap>> = ConcurrentHashMap(),
    private val maxConcurrent: Int = 3
) : ImageCache {

    // URLs whose download is currently running
    private val inProgress = HashSet<String>()

    override suspend fun downloadAndCacheImage(url: String) {
        withContext(Dispatchers.IO) {
            // add returns false when the URL is already present, so only the first caller goes on;
            // the check and the insert happen under one lock.
            if (synchronized(inProgress) { !inProgress.add(url) }) {
                HyprMXLog.d("Image $url download already in progress")
                return@withContext
            }

            val imageAlreadyCached = withContext(Dispatchers.IO) {
                IsImageMappedCheck(this@ImageCacheManager, url)()
            }

            if (imageAlreadyCached) {
                HyprMXLog.d("Image $url already cached")
                // The entry added above must be removed on this early return, or every later call
                // for this URL would be skipped.
                synchronized(inProgress) { inProgress.remove(url) }
                return@withContext
            }

            downloadAndCacheBitmap(url)
        }
    }

    override suspend fun retrieveBitmap(url: String): Result<Bitmap> = withContext(Dispatchers.IO) {
        HyprMXLog.d("fetching [$url]")
        val isMapped = withContext(Dispatchers.IO) {
            IsImageMappedCheck(this@ImageCacheManager, url)()
        }
        // An unmapped URL is fetched and cached on demand, so retrieveBitmap returns the
        // download's result directly.
        if (!isMapped) {
            return@withContext downloadAndCacheBitmap(url)
        }
        val bitmap = withContext(Dispatchers.IO) {
            GetCachedBitmap<Bitmap>(this@ImageCacheManager, url)
        }
        if (bitmap == null) {
            Result.Failure("Failed to retrieve image from cache", 0, null)
        } else {
            Result.Success(bitmap)
        }
    }

    private suspend fun downloadAndCacheBitmap(url: String): Result<Bitmap> = withContext(Dispatchers.IO) {
        // Re-adding is harmless when downloadAndCacheImage already inserted the URL, because the
        // set keeps only one copy.
        synchronized(inProgress) { inProgress.add(url) }
        val bitmap = withContext(Dispatchers.IO) {
            FetchBitmapJob(url, this@ImageCacheManager).fetchBitmap()
        }

        bitmap?.let {
            withContext(Dispatchers.IO) {
                PutBitmapToCaches(this@ImageCacheManager, url, bitmap)()
            }
        }

        synchronized(inProgress) { inProgress.remove(url) }

        bitmap?.let {
            Result.Success(it)
        } ?: Result.Failure("Failed to download and cache image", 0, null)
    }
}
