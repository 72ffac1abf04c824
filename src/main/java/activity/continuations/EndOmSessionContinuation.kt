/*
 * Logs and then ends the session on the controller's i, doing nothing when i is null. It is not a
 * suspend function.
 */
package activity.continuations

import com.hyprmx.android.sdk.activity.HyprMXBaseViewController
import com.hyprmx.android.sdk.utility.HyprMXLog

/**
 * Continuation for endOmSession of [HyprMXBaseViewController]
 * @param controller: [HyprMXBaseViewController]
 */
class EndOmSessionContinuation(
    private val controller: HyprMXBaseViewController
) {
    fun endOmSession() {
        HyprMXLog.d("endOMSession")

        with(controller) {
            i?.endSession()
        }
    }
}
