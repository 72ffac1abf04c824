/*
 * Reads the disk-cached bitmap for a cache key, locating its file via OpenImageFileByUrl.
 */
package ad.cache

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class GetBitmapFromFileCache(private val imageCache: ImageCacheManager2, private val cacheKey: String) {
    suspend operator fun invoke(): Bitmap? {
        val file = withContext(Dispatchers.IO) {
            OpenImageFileByUrl(imageCache, cacheKey)()
        }

        // Null when the file is absent or undecodable; decoding runs on the caller's dispatcher.
        return BitmapFactory.decodeFile(file.absolutePath)
    }
}
