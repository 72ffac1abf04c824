package activity.continuations

import com.hyprmx.android.sdk.activity.HyprMXVastViewController
import kotlinx.coroutines.delay

/**
 * Continuation for the video progress job of [HyprMXVastViewController]
 * @property controller: [HyprMXVastViewController]
 */
class VideoProgressContinuation(
    private val controller: HyprMXVastViewController
) {
    suspend fun updateVideoProgress() {
        // Reports duration and position every 500 ms until the coroutine is cancelled; both values
        // are widened with toLong.
        while (true) {
            with(controller) {
                S.onVideoProgress(c0().duration.toLong(), c0().currentPosition.toLong())
            }
            delay(500)
        }
    }
}
