/*
 * Handles payout completion on a HyprMXBaseViewController. It logs, sets A to true, and only then
 * sends AdEvent.PAYOUT_COMPLETE through g.
 */
package activity.continuations

import app.presentation.AdEvent
import com.hyprmx.android.sdk.activity.HyprMXBaseViewController
import com.hyprmx.android.sdk.utility.HyprMXLog

class PayoutCompleteCoroutine (
        private val hyprMXBaseViewController: HyprMXBaseViewController
){

    suspend fun run() {
        HyprMXLog.d("payoutComplete")
        hyprMXBaseViewController.A = true
        hyprMXBaseViewController.g.sendAdEvent(AdEvent.PAYOUT_COMPLETE)
    }
}
