/*
 * Applies a completion result. Success sets A and records COMPLETED, then PAYOUT_COMPLETE, through
 * g. Error reports and logs the code and message. Both cases then call O(true) and C with
 * COMPLETE_NO_THANK_YOU.
 */
package activity.continuations

import app.presentation.CompletionResult
import app.presentation.CompletionState
import app.presentation.ControllerAction
import ad.cache.ErrorType
import com.hyprmx.android.sdk.activity.HyprMXWebTrafficViewController
import com.hyprmx.android.sdk.utility.HyprMXLog

internal suspend fun HyprMXWebTrafficViewController.offerCompletionCoroutine(result: CompletionResult) {
    when (result) {
        is CompletionResult.Success -> {
            A = true

            g.trackState(CompletionState.COMPLETED)
            g.trackState(CompletionState.PAYOUT_COMPLETE)
        }
        is CompletionResult.Error -> {
            // trimMargin strips the indentation and "|" from the second line, so the message
            // becomes two lines: the code, then "and ERROR MSG".
            val errorMsg = "Error handling ad completion with RESULT CODE: ${result.resultCode} \n              |and ERROR MSG: ${result.message}".trimMargin()

            S.report(ErrorType.HYPRErrorExitingAd, errorMsg, 2)
            HyprMXLog.e(errorMsg)
        }
    }

    O(true)
    C(ControllerAction.COMPLETE_NO_THANK_YOU)
}
