package ad.cache

import android.graphics.Bitmap
import com.hyprmx.android.sdk.utility.HyprMXLog
import java.io.BufferedOutputStream
import java.io.FileOutputStream
import java.io.IOException
import java.lang.ref.SoftReference

/**
 * Coroutine to do the work of placing the bitmap into both the
 * file and memory based caches
 */
internal class PutBitmapToCaches(
    private val imageCache: ImageCacheManager2,
    private val cacheKey: String,
    private val bitmap: Bitmap
) {
    suspend operator fun invoke() {
        // Add to memory cache
        imageCache.memoryCache[cacheKey] = SoftReference(bitmap)
        try {
            val file = OpenImageFileByUrl(imageCache, cacheKey)()
            BufferedOutputStream(FileOutputStream(file), 65535).use { bos ->
                // PNG is lossless, so the quality argument 0 is ignored.
                bitmap.compress(Bitmap.CompressFormat.PNG, 0, bos)
                bos.flush()
            }
        } catch (e: IOException) {
            HyprMXLog.e("Exception storing the image $cacheKey to disk", e)
        }
    }
}
