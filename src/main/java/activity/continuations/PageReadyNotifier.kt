/*
 * Logs the page-ready signal and posts the controller's page-ready event on its event bus.
 */
package activity.continuations

import com.hyprmx.android.sdk.activity.HyprMXBaseViewController
import com.hyprmx.android.sdk.utility.HyprMXLog

internal fun HyprMXBaseViewController.PageReadyNotifier() {
    HyprMXLog.d("pageReady received")
    eventBus.post(pageReadyEvent)
}
