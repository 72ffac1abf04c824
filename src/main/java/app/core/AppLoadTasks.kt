/*
 * Fetches the content catalog and several remote config values concurrently at startup, caches
 * them in SharedPreferences and saves the catalog into Realm. runAppLoad builds an AppLoadTasks,
 * whose startAppLoadTasks launches one IO coroutine per fetch and waits for all of them before
 * handing the catalog to a callback on the main thread. Every fetch writes through one shared
 * editor, and those writes are only persisted when runAppLoad calls apply() in that callback. The
 * catalog is then stored as promos, categories, artists and finally songs.
 */
package app.core

import android.content.SharedPreferences

import androidx.annotation.WorkerThread

import com.britenia.djlobo.client.CatalogOuterClass
import com.britenia.djlobo.client.Config

import app.api.ApiClient

import app.model2.Artist
import app.model2.Category
import app.model2.Promo
import app.model2.Song

import io.realm.Realm

import com.google.firebase.crashlytics.FirebaseCrashlytics

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * Reads go through preferences and writes through editor, so nothing the fetches put is visible in
 * preferences until the owner of the editor applies or commits it.
 */
class AppLoadTasks(
    private val preferences: SharedPreferences,
    private val editor: SharedPreferences.Editor,
    private val apiClient: ApiClient,
    private val sessionId: String,
    private val crashlytics: FirebaseCrashlytics = FirebaseCrashlytics.getInstance(),
) {

    private suspend fun fetchCatalog(): CatalogOuterClass.Catalog {
        val request = CatalogOuterClass.CatalogRequest.newBuilder()
            .setDeviceType(CatalogOuterClass.DeviceType.ANDROID_STREAMING)
            .setLastUpdated(preferences.getLong("LastUpdated_1", 0))
            .build()

        val result = apiClient.fetchCatalog(request)
        val catalog = result.getOrNull()

        // Record in cache
        if (catalog != null) {
            // Only a successful fetch moves the timestamp, so after a failure the next request
            // sends the previous value again.
            editor.putLong("LastUpdated_1", catalog.lastUpdated)
        }

        // A failed fetch yields the empty default catalog, so storeCatalog then receives empty
        // promo, category, artist and song lists.
        return catalog ?: CatalogOuterClass.Catalog.getDefaultInstance()
    }

    private suspend fun fetchInterstitialWindow(): Int {
        val result = apiClient.fetchNumberConfig(
            Config.ConfigKey.INTERSTITIAL_WINDOW,
            sessionId
        )

        // On failure Int.MAX_VALUE is cached, replacing any earlier value; this key is a literal
        // string rather than one built by ApiClient.keyName.
        val value = result.getOrNull()?.configValue ?: Int.MAX_VALUE
        editor.putInt("interstitial_window", value)
        return value
    }

    private suspend fun fetchLiveStreamName(): String {
        val result = apiClient.fetchStringConfig(
            Config.ConfigKey.LIVE_STREAM_NAME,
            sessionId
        )

        // A failed fetch caches an empty string, overwriting any earlier name.
        val value = result.getOrNull()?.configValue ?: ""
        editor.putString(ApiClient.keyName(Config.ConfigKey.LIVE_STREAM_NAME), value)
        return value
    }

    private suspend fun fetchLiveStreamUrl(): String {
        val result = apiClient.fetchStringConfig(
            Config.ConfigKey.LIVE_STREAM_URL,
            sessionId
        )

        val value = result.getOrNull()?.configValue ?: ""
        editor.putString(ApiClient.keyName(Config.ConfigKey.LIVE_STREAM_URL), value)
        return value
    }

    /**
     * Called only from an IO-dispatched coroutine in startAppLoadTasks, which matches the
     * worker-thread annotation.
     */
    @WorkerThread
    private suspend fun fetchNativeAdsEnabled(): Boolean {
        val result = apiClient.fetchBooleanConfig(
            Config.ConfigKey.ANDROID_NATIVE_ADS_ENABLED,
            sessionId
        )

        val value = result.getOrNull()?.configValue ?: false
        editor.putBoolean(ApiClient.keyName(Config.ConfigKey.ANDROID_NATIVE_ADS_ENABLED), value)
        return value
    }

    private suspend fun fetchOnAirPromoUrl(): String {
        val result = apiClient.fetchStringConfig(
            Config.ConfigKey.ON_AIR_PROMO_IMAGE_URL,
            sessionId
        )

        val value = result.getOrNull()?.configValue ?: ""
        editor.putString(ApiClient.keyName(Config.ConfigKey.ON_AIR_PROMO_IMAGE_URL), value)
        return value
    }

    private suspend fun fetchSuperAuctionEnabled(): Boolean {
        val result = apiClient.fetchBooleanConfig(
            Config.ConfigKey.ENABLE_SUPER_AUCTION_ANDROID,
            sessionId
        )

        val value = result.getOrNull()?.configValue ?: false
        editor.putBoolean(ApiClient.keyName(Config.ConfigKey.ENABLE_SUPER_AUCTION_ANDROID), value)
        return value
    }

    private suspend fun fetchSuperAuctionRefreshInterval(): Int {
        val result = apiClient.fetchNumberConfig(
            Config.ConfigKey.SUPER_AUCTION_ANDROID_REFRESH_INTERVAL,
            sessionId
        )

        // Same Int.MAX_VALUE fallback as the interstitial window, also written over the cached
        // value.
        val value = result.getOrNull()?.configValue ?: Int.MAX_VALUE
        editor.putInt(ApiClient.keyName(Config.ConfigKey.SUPER_AUCTION_ANDROID_REFRESH_INTERVAL), value)
        return value
    }

    /**
     * All eight fetches are started before any await, so they run concurrently and the total wait
     * is roughly the slowest request.
     */
    fun startAppLoadTasks(done: (CatalogOuterClass.Catalog) -> Unit) {
        // Each task runs in its own scope so one failure does not cancel the others
        val catalogTask = CoroutineScope(Dispatchers.IO).async { fetchCatalog() }
        val liveStreamNameTask = CoroutineScope(Dispatchers.IO).async { fetchLiveStreamName() }
        val liveStreamUrlTask = CoroutineScope(Dispatchers.IO).async { fetchLiveStreamUrl() }
        val onAirPromoTask = CoroutineScope(Dispatchers.IO).async { fetchOnAirPromoUrl() }
        val interstitialWindowTask = CoroutineScope(Dispatchers.IO).async { fetchInterstitialWindow() }
        val superAuctionEnabledTask = CoroutineScope(Dispatchers.IO).async { fetchSuperAuctionEnabled() }
        val superAuctionRefreshIntervalTask = CoroutineScope(Dispatchers.IO).async { fetchSuperAuctionRefreshInterval() }
        val nativeAdsEnabledTask = CoroutineScope(Dispatchers.IO).async { fetchNativeAdsEnabled() }

        // If any awaited task has thrown, await rethrows it here, and the awaits after it and the
        // done callback are skipped.
        CoroutineScope(Dispatchers.IO).launch {
            val catalog = catalogTask.await()
            liveStreamNameTask.await()
            liveStreamUrlTask.await()
            interstitialWindowTask.await()
            superAuctionEnabledTask.await()
            superAuctionRefreshIntervalTask.await()
            onAirPromoTask.await()
            nativeAdsEnabledTask.await()

            // The callback is posted to the main thread, so done, and with it editor.apply() and
            // the Realm writes in runAppLoad, run there.
            CoroutineScope(Dispatchers.Main).launch {
                done(catalog)
            }
        }
    }

    companion object {
        /**
         * Categories and artists are synced before songs because saveSongs takes their returned
         * results.
         */
        private fun storeCatalog(catalog: CatalogOuterClass.Catalog, realm: Realm) {
            Promo.savePromos(catalog.promosList, realm)

            val categories = Category.syncCategories(
                catalog.categoriesList,
                realm,
            )
            val artists = Artist.syncArtists(
                catalog.artistsList,
                realm,
            )

            Song.saveSongs(catalog.songsList, categories, artists, realm)
        }

        /**
         * The realm may be null, in which case the config values are still cached but the catalog
         * is not stored.
         */
        fun runAppLoad(
            sharedPreferences: SharedPreferences,
            realm: Realm?,
            sessionId: String,
            done: () -> Unit
        ) {
            val appLoadTasks = AppLoadTasks(
                sharedPreferences,
                sharedPreferences.edit(),
                ApiClient.Factory.create(sharedPreferences.getBoolean("POINT_TO_TEST", false)),
                sessionId
            )
            appLoadTasks.startAppLoadTasks { catalog ->
                appLoadTasks.editor.apply()
                realm?.let { storeCatalog(catalog, it) }
                // Runs whether or not a realm was given.
                done()
            }
        }
    }
}
