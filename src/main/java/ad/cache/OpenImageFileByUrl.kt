/*
 * Maps a cache key to a cache-directory file named after the key's hashCode.
 */
package ad.cache

import java.io.File

internal class OpenImageFileByUrl(private val imageCache: ImageCacheManager2, private val cacheKey: String) {
    suspend operator fun invoke(): File {
        return File(imageCache.context.cacheDir, cacheKey.hashCode().toString())
    }
}
