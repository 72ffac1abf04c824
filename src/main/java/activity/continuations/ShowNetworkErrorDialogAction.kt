/*
 * Implements a function object whose invoke launches ShowErrorDialogCoroutine.
 */
package activity.continuations

import com.hyprmx.android.sdk.activity.HyprMXBaseViewController
import kotlinx.coroutines.launch
import sa.d1_2

internal class ShowNetworkErrorDialogAction (
        private val hyprMXBaseViewController: HyprMXBaseViewController
) : () -> Unit {

    override fun invoke() {
        // The coroutine starts in the controller's scope with context d1_2.c(), and invoke returns
        // without waiting for it.
        hyprMXBaseViewController.launch(d1_2.c()) { ShowErrorDialogCoroutine(
                hyprMXBaseViewController
        ).run() }
    }
}
