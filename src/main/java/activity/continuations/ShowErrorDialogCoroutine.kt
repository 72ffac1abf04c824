/*
 * Sends DialogEvent.ERROR_DIALOG_OK through g and then calls S() on the same controller, in that
 * order.
 */
package activity.continuations

import app.presentation.DialogEvent
import com.hyprmx.android.sdk.activity.HyprMXBaseViewController

class ShowErrorDialogCoroutine (
        private val hyprMXBaseViewController: HyprMXBaseViewController
){

    suspend fun run() {
        hyprMXBaseViewController.g.sendDialogEvent(DialogEvent.ERROR_DIALOG_OK)
        hyprMXBaseViewController.S()
    }
}
