/*
 * Builds a NoAdViewScope from the listener, UI components and scope given at construction. The
 * activity argument is not used, so each call yields an equivalent new instance.
 */
package activity.continuations

import com.hyprmx.android.sdk.activity.HyprMXNoOffersActivity
import components.UiComponents
import kotlinx.coroutines.CoroutineScope
import presentation.ActivityResultListener

internal class NoOffersActivityModule(
    private val activityResultListener: ActivityResultListener,
    private val uiComponents: UiComponents,
    private val scope: CoroutineScope
): UiPresenter {
    override fun createController(activity: HyprMXNoOffersActivity): NoAdViewScope =
        NoAdViewScope(
            activityResultListener = activityResultListener,
            uiComponents = uiComponents,
            scope = scope
        )
}
