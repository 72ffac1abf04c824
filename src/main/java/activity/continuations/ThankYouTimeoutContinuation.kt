package activity.continuations

import ad.cache.ErrorType
import com.hyprmx.android.sdk.activity.HyprMXVastViewController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Continuation for the thank you page timeout of [HyprMXVastViewController]
 * @param scope: [CoroutineScope]
 * @param controller: [HyprMXVastViewController]
 */
class ThankYouTimeoutContinuation(
    private val scope: CoroutineScope,
    private val controller: HyprMXVastViewController
) {
    suspend fun checkTimeout() {
        // give the page 8 seconds to finish loading
        delay(8000)
        with(controller) {
            // Reports only if the scope is still active after the wait and progress has not
            // reached 100 by then; otherwise d0 is skipped too.
            if (scope.isActive && h.progress != 100) {
                R.reportError(
                    ErrorType.HYPRErrorExitingAd,
                    "Error loading the thank you page for vast.",
                    2
                )
                d0()
            }
        }
    }
}
