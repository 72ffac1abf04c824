package app.cache.preload

import ad.cache.getStringOrNull
import com.hyprmx.android.sdk.utility.HyprMXLog
import org.json.JSONObject
import entries.AdCacheEntry

class LoadAdCacheMapCoroutine(private val cacheController: CacheController) {

    /**
     * Rebuilds the in-memory ad cache from the stored journal, keyed the same way as the saved
     * JSON object.
     */
    suspend operator fun invoke(): MutableMap<String, AdCacheEntry> {
        val jsonAdCache = cacheController.adCacheSerializer.load(cacheController.appContext).also {
            HyprMXLog.d("populateAdCacheJournal: $it")
        }

        val adCacheMap = mutableMapOf<String, AdCacheEntry>()
        for (adKey in jsonAdCache.keys()) {
            val adJsonString = jsonAdCache.getString(adKey)
            try {
                val adEntry = JSONObject(adJsonString)
                val deserializedAdCacheEntry = AdCacheEntry(adEntry.getString("identifier"), cacheController).also {
                    it.tagUrl = adEntry.getString("url")
                    it.lastParseDate = adEntry.getStringOrNull("last_parse_date")
                    it.tagParseFailures = adEntry.getInt("tag_parse_failures")
                    it.tagDownloadFailures = adEntry.getInt("tag_download_failures")
                    it.vastJsonString = adEntry.getStringOrNull("vastJSONString")
                    it.mediaAssetUrl = adEntry.getStringOrNull("mediaAssetURL")
                }
                adCacheMap[adKey] = deserializedAdCacheEntry
            } catch (exception: Exception) {
                // Text that is not JSON, or a missing or mistyped field, still keeps the key, using
                // a placeholder entry, so one bad entry does not empty the map.
                val corruptedCacheEntry = AdCacheEntry("JSON deserialization error", cacheController)
                adCacheMap[adKey] = corruptedCacheEntry
            }
        }
        // Failed entries still get placeholders, so the map is empty only when the journal had no
        // keys at all. Files on disk then have no journal entry, so everything is wiped.
        if (cacheController.diskCacheHelper.getCacheSize() > 0 && adCacheMap.isEmpty()) {
            // size of the cache reported to be > 0 (so there's something on disk) and we got an empty cache map
            // just completely clear the cache on disk and return an empty map
            HyprMXLog.e("Error loading ad cache state from disk. Clearing cache.")
            cacheController.diskCacheHelper.clearAll()
            adCacheMap.clear()
        }
        return adCacheMap
    }

}
