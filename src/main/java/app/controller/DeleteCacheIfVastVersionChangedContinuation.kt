/*
 * Clears the cache when the stored VAST cache version is not 3, then saves 3 so later runs skip
 * the clearing.
 */
package app.controller

import android.content.Context
import com.hyprmx.android.sdk.utility.HyprMXLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun AdSession.deleteCacheIfVastVersionChanged() {
    withContext(Dispatchers.IO) {
        val savedPrefs = applicationModule.getContext().getSharedPreferences("hyprmx_prefs_internal", Context.MODE_PRIVATE)
        // A missing key reads as 0, which is not 3, so a first run clears the cache and stores the
        // version.
        val savedVastCacheVersion = savedPrefs.getInt("vast_cache_version", 0)

        HyprMXLog.d("Saved HYPRMX_VAST_CACHE_VERSION: $savedVastCacheVersion")
        HyprMXLog.d("Current HYPRMX_VAST_CACHE_VERSION: 3")

        // The current VAST cache version is 3
        if (savedVastCacheVersion != 3) {
            applicationModule.getCacheStore().clearCache()
            savedPrefs.edit().putInt("vast_cache_version", 3).apply()
        }
    }
}
