/*
 * Forwards the request id and ping to Q.trackDuration, always passing "0" as the third argument.
 */
package activity.continuations

import com.hyprmx.android.sdk.activity.HyprMXWebTrafficViewController

internal suspend fun HyprMXWebTrafficViewController.durationTrackingRequestCoroutine(requestId: String, ping: String) {
    Q.trackDuration(requestId, ping, "0")
}
