/*
 * Tells the controller's listener, if one is set, that one ad's state changed.
 */
package app.cache.preload

class NotifyAdStateChangeCoroutine(private val cacheController: CacheController, private val adIdentifier: String) {
    suspend operator fun invoke() {
        (cacheController.listener ?: return).onAdStateChanged(adIdentifier)
    }
}
