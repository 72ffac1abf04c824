package ad.cache

/**
 * Outcome of a download: Failed tells whether a retry is worthwhile, and Downloaded holds whether
 * the file is playable and its size.
 */
sealed class DownloadResult {
    class Failed(val retryable: Boolean = false) : DownloadResult()
    class Downloaded(val stored: Boolean, val size: Long) : DownloadResult()
}
