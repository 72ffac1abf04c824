package activity.continuations

import app.presentation.ControllerAction
import com.hyprmx.android.sdk.activity.HyprMXVastViewController

internal suspend fun HyprMXVastViewController.thankYouUrlCoroutine() {
    I = true

    C(ControllerAction.UNKNOWN)
}
