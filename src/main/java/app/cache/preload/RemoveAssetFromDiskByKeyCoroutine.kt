/*
 * Deletes one asset from disk by its key. When the disk helper reports that the removal failed, it
 * logs the error and reports it to the client error controller as a cache-journal error.
 */
package app.cache.preload

import com.hyprmx.android.sdk.utility.HyprMXLog
import ad.cache.ErrorType

class RemoveAssetFromDiskByKeyCoroutine(
    private val assetKey: String,
    private val cacheController: CacheController
) {

    suspend operator fun invoke() {
        HyprMXLog.d("Removing asset from disk with key: $assetKey")
        val removalSuccessful = cacheController.diskCacheHelper.removeAsset(assetKey)

        if (!removalSuccessful) {
            val errorString = "There was an error removing the asset with assetKey: $assetKey"
            HyprMXLog.e(errorString)
            cacheController.clientErrorController.reportError(ErrorType.HYPRErrorTypeCacheJournal, errorString, 4)
        }
    }
}
