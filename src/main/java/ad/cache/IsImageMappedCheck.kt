package ad.cache

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class IsImageMappedCheck(private val imageCache: ImageCacheManager2, private val cacheKey: String) {
    /**
     * Returns true or false based on whether the image is mapped in the key
     * value cache either in memory or in the file system
     */
    suspend operator fun invoke(): Boolean {
        // The memory map is checked first so a hit skips disk access.
        if (imageCache.memoryCache.containsKey(cacheKey)) {
            return true
        }

        val file = withContext(Dispatchers.IO) {
            OpenImageFileByUrl(imageCache, cacheKey)()
        }

        // The file path is derived from the key, so this only tests whether that file exists.
        return file.exists()
    }
}
