/*
 * Logs the action, sends PRESENT_DIALOG_OK or ABORT through the controller's g, then calls S().
 */
package activity.continuations

import app.presentation.AdEvent
import com.hyprmx.android.sdk.activity.HyprMXBaseViewController
import com.hyprmx.android.sdk.utility.HyprMXLog

/**
 * Continuation for the [HyprMXBaseViewController] [abort] suspend function
 */
class AbortContinuation(
    private val action: String,
    private val controller: HyprMXBaseViewController
) {
    suspend fun abort() {
        HyprMXLog.d("abort($action)")

        // Only the exact string "presentDialog" sends PRESENT_DIALOG_OK; any other action,
        // including unknown ones, sends ABORT.
        when (action) {
            "presentDialog" -> controller.g.sendEvent(AdEvent.PRESENT_DIALOG_OK)
            else -> controller.g.sendEvent(AdEvent.ABORT)
        }

        controller.S()
    }
}
