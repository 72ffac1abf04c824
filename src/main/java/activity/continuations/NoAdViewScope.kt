/*
 * Delegates CoroutineScope to the given scope. onAdDismissed then returns at once, and the
 * listener gets the rewarded flag later inside a coroutine launched in that scope.
 */
package activity.continuations

import components.UiComponents
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import presentation.ActivityResultListener

// no ad view scope
class NoAdViewScope(
    private val activityResultListener: ActivityResultListener,
    private val uiComponents: UiComponents,
    scope: CoroutineScope
) : CoroutineScope by scope {
    fun onAdDismissed(hasBeenRewarded: Boolean) {
        launch {
            activityResultListener.onAdDismissed(hasBeenRewarded)
        }
    }
}
