/*
 * Writes the given ids into the same preferences file that deleteCacheIfIdsChanged reads, on the
 * IO dispatcher.
 */
package app.controller

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun AdSession.saveInitializationData(distributorId: String, userId: String) {
    withContext(Dispatchers.IO) {
        applicationModule.getContext().getSharedPreferences("hyprmx_prefs_internal", Context.MODE_PRIVATE).edit()
            .putString("distributor_id", distributorId)
            .putString("user_id", userId)
            .apply()
    }
}
