package activity.continuations

import app.presentation.ControllerAction
import com.hyprmx.android.sdk.activity.HyprMXBaseViewController

internal suspend fun HyprMXBaseViewController.webViewCrashCoroutine() {
    I = true

    C(ControllerAction.WEBVIEW_CRASHED)
}
