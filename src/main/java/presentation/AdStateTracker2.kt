/*
 * Keeps the current presentation state in memory, starting as NotPresenting, logs each change, and
 * returns the state's status string on request.
 */
package presentation

import com.hyprmx.android.sdk.utility.HyprMXLog

class AdStateTracker2: AdStateTracker {

    override fun setPresentationState(adState: PresentationState) {
        currentState = adState
        HyprMXLog.d("Ad State set to:  ${adState.status}")
    }

    override fun getPresentationStatus(): String {
        return currentState.status
    }

    private var currentState: PresentationState = PresentationState.NotPresenting

}
