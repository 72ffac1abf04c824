/*
 * Routes a named bridge event to a handler chosen by its name, passing along the event's data
 * string. Most handlers run in a newly launched coroutine, so this function returns without
 * waiting for them. Others, such as close and setTrampoline, run inline. Unknown names are only
 * logged.
 */
package activity.continuations

import com.hyprmx.android.sdk.activity.HyprMXBaseViewController
import com.hyprmx.android.sdk.utility.HyprMXLog
import jsbridge.JsEvent
import app.presentation.ControllerAction
import kotlinx.coroutines.launch
import org.json.JSONObject
import model.Trampoline

internal suspend fun HyprMXBaseViewController.jsEventCoroutine(event: JsEvent) {
    // Callers must pass a JsEvent.Named. Any other subtype throws ClassCastException here.
    event as JsEvent.Named

    when (event.name) {
        "presentDialog" -> {
            launch { presentDialogCoroutine(event.data) }
        }
        "adDidComplete" -> {
            launch { adDidCompleteCoroutine() }
        }
        "open" -> {
            launch { openUrlCoroutine(event.data) }
        }
        "startWebtraffic" -> {
            P(event.data)
        }
        "abort" -> {
            launch { abortCoroutine(event.data) }
        }
        "close" -> {
            C(ControllerAction.MRAID_CLOSE)
        }
        "setOrientationProperties" -> {
            // If event.data is not valid JSON object text, the constructor throws JSONException
            // before any coroutine is launched.
            val orientationParamsJson = JSONObject(event.data)
            // Missing keys fall back to defaults. For example, {"allowOrientationChange":true}
            // yields enableRotation true and forcedOrientation "".
            val enableRotation = orientationParamsJson.optBoolean("allowOrientationChange", false)
            val forcedOrientation = orientationParamsJson.optString("forceOrientationChange", "")

            launch { setOrientationPropertiesCoroutine(forcedOrientation, enableRotation) }
        }
        "payoutComplete" -> {
            launch { payoutCompleteCoroutine() }
        }
        "closeAd" -> {
            launch { closeAdCoroutine() }
        }
        "pageReady" -> {
            launch { pageReadyCoroutine() }
        }
        "endOMSession" -> {
            launch { endOmSessionCoroutine() }
        }
        "startOMSession" -> {
            N(event.data)
        }
        "useCustomClose" -> {
            // toBoolean is true only for "true" in any letter case. Other text, such as "1", gives
            // false.
            Q(event.data.toBoolean())
        }
        "setTrampoline" -> {
            HyprMXLog.d("setTrampoline called from AppJS")
            val trampoline = Trampoline.parse(event.data)
            L(trampoline.id)
            M = trampoline
        }
        else -> {
            HyprMXLog.e("Unknown JS Interface event received: ${event.name}")
        }
    }
}
