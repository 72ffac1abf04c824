/*
 * Forwards a window-open attempt and its URL to the message dispatcher.
 */
package activity.continuations

import com.hyprmx.android.sdk.activity.HyprMXBaseViewController

internal suspend fun HyprMXBaseViewController.OpenWindowNotifier(url: String) {
    messageDispatcher.dispatch("windowOpenAttemptWithData", mapOf("url" to url))
}
