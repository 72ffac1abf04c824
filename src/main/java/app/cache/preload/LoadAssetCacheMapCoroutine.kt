package app.cache.preload

import ad.cache.getStringOrNull
import com.hyprmx.android.sdk.utility.HyprMXLog
import org.json.JSONObject
import entries.AssetCacheEntry

class LoadAssetCacheMapCoroutine(private val cacheController: CacheController) {

    /**
     * Rebuilds the in-memory asset cache from the stored journal. Only mediaAssetURL is required
     * for an entry.
     */
    suspend operator fun invoke(): MutableMap<String, AssetCacheEntry> {
        HyprMXLog.d("loadAssetCacheMap")
        val jsonAssetCache = cacheController.assetCacheSerializer.load(cacheController.appContext).also {
            HyprMXLog.d("populateAssetCacheJournal: $it")
        }

        val assetCacheMap = mutableMapOf<String, AssetCacheEntry>()
        for (assetKey in jsonAssetCache.keys()) {
            val assetJsonString = jsonAssetCache.getString(assetKey)
            try {
                val assetEntry = JSONObject(assetJsonString)
                val deserializedAssetCacheEntry = AssetCacheEntry(
                    assetEntry.getString("mediaAssetURL")
                ).also {
                    // The opt getters fall back to 0 or false when a field is absent, so besides
                    // text that is not JSON only a missing or non-string mediaAssetURL lands in
                    // the catch.
                    it.length = assetEntry.optLong("Length")
                    it.mediaDownloadFailures = assetEntry.optInt("media_download_failures")
                    it.lastCacheDate = assetEntry.getStringOrNull("LastCacheDate")
                    it.cacheComplete = assetEntry.optBoolean("CacheComplete")
                    // Without PreloadedOffers no offers are added, and an asset with no offers is
                    // later removed as unreferenced.
                    val offers = assetEntry.optJSONArray("PreloadedOffers")
                    if (offers != null) {
                        for (i in 0 until offers.length()) {
                            it.preloadedOffers.add(offers.getString(i))
                        }
                    }
                }
                assetCacheMap[assetKey] = deserializedAssetCacheEntry
            } catch (exception: Exception) {
                // Keeps the key with a placeholder entry, so this map is empty only when the
                // journal itself had no keys.
                val corruptedCacheEntry = AssetCacheEntry("JSON deserialization error")
                assetCacheMap[assetKey] = corruptedCacheEntry
            }
        }
        // A non-empty disk cache with an empty journal leaves files nothing refers to, so
        // everything is wiped.
        if (cacheController.diskCacheHelper.getCacheSize() > 0 && assetCacheMap.isEmpty()) {
            // size of the cache reported to be > 0 (so there's something on disk) and we got an empty cache map
            // just completely clear the cache on disk and return an empty map
            HyprMXLog.e("Error loading asset cache state from disk. Clearing cache.")
            cacheController.diskCacheHelper.clearAll()
            assetCacheMap.clear()
        }
        return assetCacheMap
    }
}
