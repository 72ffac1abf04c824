/*
 * Clears the cache when the stored distributor or user id differs from the given one, then saves
 * the new ids so later runs compare against them.
 */
package app.controller

import android.content.Context
import com.hyprmx.android.sdk.utility.HyprMXLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun AdSession.deleteCacheIfIdsChanged(
    distributorId: String,
    userId: String
) {
    withContext(Dispatchers.IO) {
        val savedPrefs = applicationModule.getContext().getSharedPreferences("hyprmx_prefs_internal", Context.MODE_PRIVATE)
        val savedDistributorId = savedPrefs.getString("distributor_id", null)
        val savedUserId = savedPrefs.getString("user_id", null)

        // On the first run both saved values are null, so any non-null id differs, and the cache
        // is cleared once.
        if (distributorId != savedDistributorId || userId != savedUserId) {
            HyprMXLog.d("Clearing cache because distributor id or user id was changed.")
            applicationModule.getCacheStore().clearCache()
            // apply() commits to memory at once and writes to disk in the background, so a read
            // right after this sees the new ids.
            savedPrefs.edit().putString("distributor_id", distributorId).putString("user_id", userId).apply()
        }
    }
}
