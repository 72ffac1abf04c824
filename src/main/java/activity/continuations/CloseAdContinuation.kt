/*
 * Closes the ad by passing AdEvent.CLOSE_AD to the controller's C function.
 */
package activity.continuations

import app.presentation.AdEvent
import com.hyprmx.android.sdk.activity.HyprMXBaseViewController

class CloseAdContinuation(
    private val controller: HyprMXBaseViewController
) {
    suspend fun closeAd() {
        controller.C(AdEvent.CLOSE_AD)
    }
}
