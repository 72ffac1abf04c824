/*
 * Publishes a "clearBrowserRequest" message through publish, sending no data with it.
 */
package activity.continuations

import com.hyprmx.android.sdk.activity.HyprMXBaseViewController

internal suspend fun HyprMXBaseViewController.clearBrowserRequestCoroutine() {
    publish("clearBrowserRequest")
}
