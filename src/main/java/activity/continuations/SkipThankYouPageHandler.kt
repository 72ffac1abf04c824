/*
 * Fetches the pending offer completion, waiting at most 20 seconds, and delivers it on the main
 * thread. With no pending completion it does nothing; on timeout it substitutes an error result
 * with code 444.
 */
package activity.continuations

import app.presentation.CompletionResult
import com.hyprmx.android.sdk.activity.HyprMXWebTrafficViewController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

internal suspend fun HyprMXWebTrafficViewController.SkipThankYouPageHandler() {
    val request = pendingCompletion ?: return
    // Wait up to 20 seconds for the completion
    val completionResult = withTimeoutOrNull(20000L) {
        eventController.fetchCompletion(requestId, request.userId, request.transactionId, request.offerId)
    } ?: CompletionResult.Error(444, "Timeout retrieving completion")

    // Switching to Main means the completion handler runs on the UI thread even though the fetch
    // may run elsewhere.
    withContext(Dispatchers.Main) {
        this@SkipThankYouPageHandler.offerCompletionCoroutine(completionResult)
    }
}
