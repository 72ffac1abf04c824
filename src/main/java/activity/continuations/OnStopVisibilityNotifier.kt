/*
 * Tells the web content that the container is no longer visible.
 */
package activity.continuations

import com.hyprmx.android.sdk.activity.HyprMXBaseViewController

internal suspend fun HyprMXBaseViewController.OnStopVisibilityNotifier() {
    messageDispatcher.dispatch("containerVisibleChange", mapOf("visible" to false))
}
