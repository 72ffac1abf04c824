/*
 * Applies completion to the controller: calls O(true), sets G and I, dismisses and clears H, then
 * sends AdState.COMPLETED through g.
 */
package activity.continuations

import app.presentation.AdState
import com.hyprmx.android.sdk.activity.HyprMXBaseViewController
import com.hyprmx.android.sdk.utility.HyprMXLog

class AdCompletedContinuation(
    private val controller: HyprMXBaseViewController
) {
    suspend fun adCompleted() {
        HyprMXLog.d("adCompleted")

        with(controller) {
            O(true)
            G = true
            I = true
            H?.dismiss()
            // Nulling H after dismiss means a repeated call skips the dismiss.
            H = null
            g.sendState(AdState.COMPLETED)
        }
    }
}
