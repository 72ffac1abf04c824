/*
 * Keeps an in-memory record of preloaded ads and their media assets, and mirrors it to two JSON
 * journals in internal storage. Ads are keyed by ad id. Assets are keyed by the MD5 hex of their
 * media URL, and each asset lists the ad ids that use it, which is how findAssetByAdId and
 * getAdCacheState link the two maps. initialize loads both journals and the disk cache into memory
 * and must be called from the main thread. Later commit, remove and clear calls change a map and
 * then rewrite the matching journal. Work sent through this class's scope runs under supervisorJob
 * on the IO dispatcher, so it can be cancelled as a group.
 */
package app.cache.preload

import android.content.Context
import ad.cache.ByteToHex
import ad.cache.CacheJournalSerializer
import ad.cache.ErrorType
import ad.cache.JournalLoader
import ad.cache.VideoCacheManagerImpl
import app.presentation.ClientErrorController2
import com.hyprmx.android.sdk.assert_.ThreadAssert
import com.hyprmx.android.sdk.utility.HyprMXLog
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.job
import kotlinx.coroutines.newCoroutineContext
import kotlinx.coroutines.plus
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.security.MessageDigest
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentMap
import network.NetworkController
import org.json.JSONObject
import model.AdCacheEntry
import model.AssetCacheEntry

/**
 * The two serializers write separate journal files, so ad state and asset state are saved and
 * deleted independently.
 */
internal class CacheController(
    private val clientErrorController: ClientErrorController2,
    private val appContext: Context,
    private val networkController: NetworkController,
    private val diskLruCacheHelper: DiskCacheHelper = DiskCacheHelperImpl(appContext),
    // Separate serializer for each cache we want to store
    private val adCacheSerializer: JournalLoader = CacheJournalSerializer("hyprmx_cache_journal_internal_vast", clientErrorController),
    private val assetCacheSerializer: JournalLoader = CacheJournalSerializer("hyprmx_cache_journal_internal_asset", clientErrorController),
    scope: CoroutineScope,
    private val assert: ThreadAssert,
    private val supervisorJob: Job = SupervisorJob()
) : CacheController2, CoroutineScope {

    private var listener: AdStateNotifier? = null
    /**
     * Adding supervisorJob to the context replaces the given scope's Job. Every
     * withContext(scope.coroutineContext) block therefore becomes a child of supervisorJob, which
     * is what cancelDownloads2(null) cancels.
     */
    private val scope: CoroutineScope = scope + scope.newCoroutineContext(supervisorJob + Dispatchers.IO)
    private val assetDownloader: VideoCacheManagerImpl = VideoCacheManagerImpl(appContext, clientErrorController, networkController, diskLruCacheHelper, scope)

    // lock for journal
    private val journalMutex = Mutex()
    /**
     * Reads the merged property, not the constructor parameter, so launches on this CoroutineScope
     * also use supervisorJob and Dispatchers.IO.
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext
    // jobs downloading media assets, by transaction id
    private val activeDownloads: MutableMap<String, Job> = ConcurrentHashMap()
    // maps to represent the state of the cache
    // adCacheMap is a map of AdIDs to AdCacheEntries. Each one of these represents an Ad we had requested to be preloaded
    private val adCacheMap: ConcurrentMap<String, AdCacheEntry> = ConcurrentHashMap()
    // assetCacheMap is a map of hashed media asset urls to AssetCacheEntries. Each one of there is a media asset for a preloaded ad.
    private val assetCacheMap: ConcurrentMap<String, AssetCacheEntry> = ConcurrentHashMap()

    /**
     * Save the loaded Ads to disk
     */
    suspend fun writeAdsToDisk() {
        // Switching to the merged scope puts the write on an IO thread, which the
        // background-thread assertion below needs.
        withContext(scope.coroutineContext) {
            val writeJSON = JSONObject()
            // Each ad's JSON comes from its own serialize(), keyed by ad id, so the journal holds
            // exactly the current map contents. An empty map writes an empty object.
            for ((key, value) in adCacheMap) {
                writeJSON.put(key, value.serialize())
            }

            assert.runningOnBackgroundThread()
            val wasSuccessful = adCacheSerializer.writeCacheJournalToStorage(appContext, writeJSON.toString())
            if (wasSuccessful) {
                HyprMXLog.d("Cache Journal saved to file")
            } else {
                HyprMXLog.e("There was an error saving the Ad cache journal")
                // A failed write is logged and reported but not thrown, and the in-memory map
                // keeps its changes.
                clientErrorController.reportError(ErrorType.HYPRErrorTypeCacheJournal, "There was an error saving the Ad cache journal", 4)
            }
        }
    }

    suspend fun writeAssetsToDisk() {
        withContext(scope.coroutineContext) {
            val writeJSON = JSONObject()
            // build an entry for each asset
            for ((key, value) in assetCacheMap) {
                val entryJSON = JSONObject()
                // Each asset is written field by field under fixed key names; the preloadedOffers
                // collection is wrapped so it serializes as JSON.
                entryJSON.put("Length", value.length)
                entryJSON.put("media_download_failures", value.mediaDownloadFailures)
                entryJSON.put("LastCacheDate", value.lastCacheDate)
                entryJSON.put("CacheComplete", value.cacheComplete)
                entryJSON.put("mediaAssetURL", value.mediaAssetUrl)
                entryJSON.put("PreloadedOffers", JSONObject.wrap(value.preloadedOffers))
                writeJSON.put(key, entryJSON)
            }
            // Indented by 2 so the debug log below is readable; the same indented text is what
            // gets stored.
            val assetCacheString = writeJSON.toString(2)
            val toWrite = """writing the following to asset cache
        |${assetCacheString}
      """.trimMargin()
            HyprMXLog.d(toWrite)
            val wasSuccessful = assetCacheSerializer.writeCacheJournalToStorage(appContext, assetCacheString)
            if (wasSuccessful) {
                HyprMXLog.d("Cache Journal saved to file")
            } else {
                HyprMXLog.e("There was an error saving the Asset cache journal")
                clientErrorController.reportError(ErrorType.HYPRErrorTypeCacheJournal, "There was an error saving the Asset cache journal", 4)
            }
        }
    }

    override suspend fun cancelDownloads2(transactionId: String?) {
        if (transactionId == null) {
            // all jobs
            HyprMXLog.d("cancelDownloads()")
            HyprMXLog.d("Jobs being cancelled:")
            // Only logs the jobs; the cancel below covers every child of supervisorJob, including
            // journal writes in progress, not only downloads.
            for (job in supervisorJob.children) {
                HyprMXLog.d(job.toString())
            }

            supervisorJob.cancelChildren()
        } else {
            // just for a TX ID
            activeDownloads[transactionId]?.cancel()
        }
    }

    /**
     * 1. Loads disk cache with any saved assets
     * 2. Loads the history of downloaded ads / assets
     * 3. compares the two and purges unreferenced assets in the media asset cache
     */
    override suspend fun initialize() {
        // 1. loads both associated files
        diskLruCacheHelper.loadDiskCache()
        // 2. load the journals
        withContext(scope.coroutineContext) {
            // The ad journal loads fully before the asset journal starts, and both run on the IO
            // scope.
            loadAdCacheMapCoroutine(this@CacheController)
        }.also { loadedAdCache ->
            withContext(scope.coroutineContext) {
                loadAssetCacheMapCoroutine(this@CacheController)
            }.also { loadedAssetCache ->
                // since we are mutating the map now
                assert.runningOnMainThread()
                HyprMXLog.d("setCacheStateToMemory")
                // reset any existing data
                adCacheMap.clear()
                // The loaded maps replace the in-memory ones entirely, so anything committed
                // before initialize finishes is lost.
                adCacheMap.putAll(loadedAdCache)
                assetCacheMap.clear()
                assetCacheMap.putAll(loadedAssetCache)
                // cleanup any unused media assets
                withContext(Dispatchers.IO) {
                    // Runs only after both maps are filled, because deciding which assets are
                    // unreferenced depends on them.
                    cleanupUnreferencedAssetsCoroutine(this@CacheController)
                }
            }
        }
    }

    override fun findAssetByAdId(adId: String): AssetCacheEntry? {
        // Linear scan; returns the first asset whose offer list holds adId, or null when none
        // does.
        return assetCacheMap.values.firstOrNull { it.preloadedOffers.contains(adId) }
    }

    /**
     * Used by the platform to check if ads are preloaded
     * @return Map of ad id, isAssetCached (boolean)
     */
    override suspend fun getAdCacheState(): Map<String, Boolean> {
        val map = getAdCacheMap()
        // An ad with no media asset URL counts as not cached. An ad whose URL has no stored asset
        // falls back to the cacheComplete value of a new, unstored entry.
        return map.mapValues { (_, adCacheEntry) ->
            adCacheEntry.mediaAssetUrl?.run {
                val asset = assetCacheMap[keyHasher.md5Hex(this)] ?: AssetCacheEntry(this)
                asset.cacheComplete
            } ?: false
        }
    }

    override suspend fun retrieveAssetFilePath(url: String, context: Context): String? {
        return withContext(scope.coroutineContext) {
            // Builds the same key as KeyHasher.md5Hex, so it matches assetCacheMap keys and disk
            // cache keys.
            val assetKey = MessageDigest.getInstance(KeyHasher.MD5_NAME).digest(url.toByteArray())
                .joinToString("") { ByteToHex(it) }
            try {
                if (diskLruCacheHelper.isAssetCached(assetKey)) {
                    diskLruCacheHelper.getAssetFilePath(assetKey, context)
                } else {
                    null
                }
            } catch (exception: Exception) {
                // Any failure from the disk cache, not just a cache miss, returns null.
                null
            }
        }
    }

    override suspend fun removeAssetFromDisk(assetUrl: String) {
        withContext(scope.coroutineContext) {
            MessageDigest.getInstance(KeyHasher.MD5_NAME).digest(assetUrl.toByteArray())
                .joinToString("") { ByteToHex(it) }
                .run {
                    withContext(scope.coroutineContext) {
                        // Removes only the disk copy by key; assetCacheMap and the asset journal
                        // stay unchanged (see removeAssetFromDiskAndCache).
                        removeAssetFromDiskByKeyCoroutine(this@run, this@CacheController)
                    }
                }
        }
    }

    override suspend fun setAssetIncomplete(assetUrl: String) {
        val assetKey = MessageDigest.getInstance(KeyHasher.MD5_NAME).digest(assetUrl.toByteArray())
            .joinToString("") { ByteToHex(it) }
        val asset = assetCacheMap[assetKey]
            ?.also { asset -> asset.cacheComplete = false }
        // An unknown URL changes nothing, and no journal write happens.
        if (asset != null) {
            writeAssetsToDisk()
        }
    }

    override suspend fun commitAd(adId: String, ad: AdCacheEntry) {
        assert.runningOnMainThread()
        adCacheMap[adId] = ad
        // Suspends until the ad journal is saved, so the state-change notice below is sent only
        // after the write.
        writeAdsToDisk()
        JSONObject().put("url", ad.url)
            .put("identifier", ad.identifier)
            .put("last_parse_date", ad.lastParseDate)
            .put("tag_parse_failures", ad.tagParseFailures)
            .put("tag_download_failures", ad.tagDownloadFailures)
            .put("vastJSONString", ad.vastJsonString)
            .putOpt("mediaAssetURL", ad.mediaAssetUrl)
            .toString()
            .apply {
                withContext(Dispatchers.Default) {
                    // The notice payload is a JSON string of the ad's fields; putOpt leaves out
                    // mediaAssetURL when it is null.
                    notifyAdStateChangeCoroutine(this@CacheController, this@apply)
                }
            }
    }

    suspend fun AssetCacheEntry.removeAssetFromDiskAndCache() {
        withContext(scope.coroutineContext) {
            // Disk removal runs first, then the map entry is dropped by the same MD5 key, and
            // finally the journal is rewritten without it.
            removeAssetFromDisk(assetUrl = mediaAssetUrl)
            assetCacheMap.remove(
                MessageDigest.getInstance(KeyHasher.MD5_NAME).digest(mediaAssetUrl.toByteArray())
                    .joinToString("") { ByteToHex(it) }
            )
            writeAssetsToDisk()
        }
    }

    override fun getAdCacheEntry(adId: String): AdCacheEntry {
        // A missing id yields a new entry that is not added to the map; it is stored only if
        // passed to commitAd.
        return adCacheMap[adId] ?: AdCacheEntry(adId, this)
    }

    override fun getAdCacheMap(): Map<String, AdCacheEntry> {
        assert.runningOnMainThread()
        // The result is a read-only view backed by the live map, so later changes show through it.
        return Collections.unmodifiableMap(adCacheMap)
    }

    /**
     * Clears all loaded ads
     * 1) resets the in memory map
     * 2) Clears the journal
     * 3) clears the journal, and the actual cached assets
     */
    override suspend fun clearCache(): Boolean = withContext(Dispatchers.IO) {
        HyprMXLog.d("clearCache")
        // Downloads are stopped before the maps are emptied and the files removed.
        cancelDownloads2()
        adCacheMap.clear()
        assetCacheMap.clear()
        // Writes empty journals first, then deletes the journal files once the disk cache is
        // cleared.
        writeAdsToDisk()
        writeAssetsToDisk()
        // The method returns clearDiskCache's result; failures to delete a journal are only
        // logged.
        diskLruCacheHelper.clearDiskCache().also {
            if (!adCacheSerializer.deleteCacheJournal(appContext)) {
                HyprMXLog.e("Error deleting file in internal storage")
            }

            if (!assetCacheSerializer.deleteCacheJournal(appContext)) {
                HyprMXLog.e("Error deleting file in internal storage")
            }
        }
    }

    override fun close() {
        diskLruCacheHelper.close()
    }

    override fun setListener(listener: AdStateNotifier) {
        this.listener = listener
    }

    /**
     * Starts an asset download job. Each ad that uses this media asset is linked so that we can
     * tell that this asset has been "used" / downloaded previously.
     *
     * @param mediaAssetUrl -The media asset url to download
     * @param adId - The ad id
     */
    override suspend fun startVideoCacheJob(mediaAssetUrl: String, adId: String) {
        coroutineScope {
            // The mutex makes concurrent calls take turns: each holds it until
            // assetCacheEntry.startVideoCacheJob returns.
            journalMutex.withLock() {
                withContext(Dispatchers.IO) {

                    val digest = keyHasher.md5Hex(mediaAssetUrl)
                    val url = mediaAssetUrl

                    // getOrPut makes all ads sharing one media URL use one entry, and each call
                    // adds its ad id to that entry's offers.
                    val assetCacheEntry = assetCacheMap.getOrPut(digest) { AssetCacheEntry(url) }
                        .also { entry -> entry.preloadedOffers.add(adId) }

                    // The job of this block is a child of supervisorJob, so it can be cancelled
                    // singly through activeDownloads or together with cancelDownloads2(null).
                    withContext(scope.coroutineContext) {
                        // Kept by ad id, the id cancelDownloads2 is called with for this download.
                        activeDownloads[adId] = coroutineContext.job
                        assetCacheEntry.startVideoCacheJob(appContext)
                    }
                }
            }
        }
    }

    override suspend fun getAssetCacheEntry(mediaUrl: String): AssetCacheEntry {
        val hexMD5 = keyHasher.md5Hex(mediaUrl)
        // As in getAdCacheEntry, an unknown URL gives a new entry without storing it.
        return assetCacheMap[hexMD5] ?: AssetCacheEntry(mediaUrl)
    }

    override suspend fun removeAd(adId: String) {
        withContext(Dispatchers.IO) {
            HyprMXLog.d("remove ad with id ${adId}")
            val adCacheEntry = adCacheMap[adId]

            // keys used to cache the ad vast; remove it
            adCacheMap.remove(adId)
            withContext(scope.coroutineContext) {
                // The ad is dropped from adCacheMap before the asset step runs, and both journals
                // are rewritten afterwards.
                removeAdFromAssetCoroutine(this@CacheController, adId)
            }
            writeAssetsToDisk()
            writeAdsToDisk()
        }
    }

    override suspend fun commitAsset(mediaUrl: String, cacheEntry: AssetCacheEntry) {
        withContext(Dispatchers.IO) {
            // The key comes from the mediaUrl argument, not from the entry's own URL, so callers
            // must pass the same URL used for lookups.
            assetCacheMap[keyHasher.md5Hex(mediaUrl)] = cacheEntry
            writeAssetsToDisk()
        }
    }

    /**
     * KeyHasher is a utility class to convert media asset urls into a cache key.
     */
    class KeyHasher {

        fun md5Hex(url: String): String {
            // MD5 always gives 16 bytes; each byte goes through ByteToHex and the pieces are
            // joined with no separator. The URL's bytes use Kotlin's default UTF-8 encoding.
            return MessageDigest.getInstance(MD5_NAME)
                .digest(url.toByteArray())
                .joinToString(separator = "") {
                    ByteToHex(it)
                }
        }

        companion object {
            const val MD5_NAME = "MD5"
        }
    }

    companion object {
        /**
         * One hasher is shared across all instances. md5Hex gets a new MessageDigest on every
         * call, so the shared object holds no digest state between threads.
         */
        private val keyHasher = KeyHasher()
    }
}
