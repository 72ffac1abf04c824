/*
 * Evicts every cached asset that has no preloaded offers, deleting it from disk and cache.
 */
package app.cache.preload

class CleanupUnreferencedAssetsCoroutine(
    private val cacheController: CacheController
) {

    suspend operator fun invoke() {
        // Filtering builds a new list, so the loop below walks a copy, not the live map.
        val unreferencedAssets = cacheController.assetCacheMap.values
            .filter { assetCacheEntry ->
                assetCacheEntry.preloadedOffers.isEmpty()
            }

        for (asset in unreferencedAssets) {
            cacheController.removeAssetFromDiskAndCache(asset)
        }
    }
}
