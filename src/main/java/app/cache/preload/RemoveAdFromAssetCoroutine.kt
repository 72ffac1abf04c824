/*
 * Drops the given key from the matching asset's preloaded offers and evicts the asset once none
 * remain. An unknown key does nothing.
 */
package app.cache.preload

class RemoveAdFromAssetCoroutine(
    private val cacheController: CacheController,
    private val assetKey: String
) {

    suspend operator fun invoke() {
        val assetCacheEntry = cacheController.getAssetCacheEntry(assetKey) ?: return
        assetCacheEntry.preloadedOffers.remove(assetKey)
        if (assetCacheEntry.preloadedOffers.isEmpty()) {
            cacheController.removeAssetFromDiskAndCache(assetCacheEntry)
        }
    }
}
