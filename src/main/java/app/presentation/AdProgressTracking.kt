/*
 * Forwards ad progress events to the JavaScript object named by jsName by building call strings
 * and evaluating them in the engine. startAdProgressTracking must run first to store the viewing
 * id, and state updates that arrive before it are dropped. Once a closed action has been recorded,
 * every later update or close is ignored.
 */
package app.presentation

import app.js.JsEngine
import com.hyprmx.android.sdk.utility.HyprMXLog
import org.json.JSONObject

internal class AdProgressTracking(
    private val jsEngine: JsEngine,
    private val distributorID: String,
    private val userID: String,
    private val offerType: String,
    private val jsName: String
) : AdProgressTracker {
    private var viewingId: String? = null
    /**
     * Set on the first close action even when no viewing id exists, so that close is consumed and
     * later progress states are dropped.
     */
    private var adClosedSent = false

    override suspend fun updateAdProgressState(state: AdProgressState) {
        if (adClosedSent) {
            HyprMXLog.d("Ad progress state change ($state) received after ad finished. Ignoring.")
            return
        }

        if (viewingId == null) {
            HyprMXLog.d("Ignore updateAdProgressState - ${state.value}")
            return
        }

        HyprMXLog.d("updateAdProgressState - ${state.value}")
        jsEngine.evaluate(
            "$jsName.updateAdProgressState(${JSONObject.quote(state.value.toString())}, ${JSONObject.quote(viewingId)})"
        )
    }

    override suspend fun startAdProgressTracking(viewingId: String) {
        HyprMXLog.d("startAdProgressTracking - $offerType - $viewingId")
        this.viewingId = viewingId

        // JSONObject.quote wraps each value in double quotes and escapes it, so ids containing
        // quotes cannot break the evaluated script.
        val params = """
      { 'viewingID': ${JSONObject.quote(viewingId)},
        'distributorID': ${JSONObject.quote(distributorID)},
        'userID': ${JSONObject.quote(userID)}, 
        'offerType':${JSONObject.quote(offerType)} } 
      """.trimIndent()

        jsEngine.evaluate("$jsName.startAdProgressTracking($params)")
    }

    override suspend fun updateAdClosedAction(closedAction: AdClosedAction) {
        HyprMXLog.d("updateAdClosedAction - ${closedAction.value}")

        if (adClosedSent) {
            HyprMXLog.e("Ad closed tracking already sent for viewing id: $viewingId")
            return
        }

        adClosedSent = true

        if (viewingId != null) {
            jsEngine.evaluate(
                "$jsName.updateAdClosedAction(${JSONObject.quote(closedAction.value.toString())}, ${JSONObject.quote(viewingId)})"
            )
        }
    }
}
