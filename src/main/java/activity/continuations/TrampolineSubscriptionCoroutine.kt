/*
 * Collects every event from T with a collector bound to this controller, suspending until the flow
 * ends.
 */
package activity.continuations

import com.hyprmx.android.sdk.activity.HyprMXWebTrafficViewController

internal suspend fun HyprMXWebTrafficViewController.trampolineSubscriptionCoroutine() {
    T.collect(TrampolineEventCollector(this))
}
