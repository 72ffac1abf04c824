/*
 * Checks that a cached video asset resolves to a valid media file, reporting an asset caching
 * error when it does not.
 */
package ad.cache

import com.hyprmx.android.sdk.utility.HyprMXLog

internal class IsVideoPlayableCheck(
    private val manager: VideoCacheManagerImpl,
    private val assetKey: String
) {
    suspend operator fun invoke(): Boolean {
        // The path comes from the manager's disk cache helper, and UrlValidator decides whether it
        // is valid.
        val mediaFilePath = manager.diskLruCacheHelper.getMediaFilePath(assetKey, manager.context)
        if (!UrlValidator.isMediaFileValid(mediaFilePath)) {
            HyprMXLog.e("Video NOT playable with asset key: $assetKey")
            manager.clientErrorController.reportError(
                ErrorType.HYPRErrorTypeVastCachingAssetError,
                "Video NOT playable with asset key: $assetKey",
                4
            )
            return false
        }
        return true
    }
}
