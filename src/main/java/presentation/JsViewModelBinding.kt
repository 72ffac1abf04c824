/*
 * Binds a view model in the JS engine once, at construction, and keeps the id that call returns.
 * Events go to that view model as HYPRPresentationController.publishEvent calls, either directly
 * or suspended. destroy hands the same id to the destroy script.
 */
package presentation

import js.JsEngine
import org.json.JSONArray
import org.json.JSONObject

class JsViewModelBinding(
    private val jsEngine: JsEngine,
    private val viewModelReceiver: ViewModelType,
    bindScript: String,
    private val destroyScript: String
) : EventPublisher {

    // Id the JS engine hands back for the bound view model
    private val viewModelId: String = jsEngine.evaluate(bindScript) as String

    override fun publishEvent(eventName: String, properties: Map<String, Any?>?): Any? {
        // Null values are dropped before serialising, so {a=1, b=null} is sent as [{"a":1}], while
        // a null map is sent as [].
        val props = properties?.filterValues { it != null }
        val json  = if (props != null) JSONArray().put(JSONObject(props)).toString() else "[]"
        return jsEngine.evaluate(
            "HYPRPresentationController.publishEvent('$viewModelId', ${viewModelReceiver.value}, '$eventName', $json);"
        )
    }

    /**
     * Builds the same script as publishEvent but runs it through evaluateSuspend, so the caller
     * suspends until the engine returns.
     */
    override suspend fun publishEventAndAwait(eventName: String?, properties: Map<String, Any?>?): Any? {
        val props = properties?.filterValues { it != null }
        val json  = if (props != null) JSONArray().put(JSONObject(props)).toString() else "[]"
        return jsEngine.evaluateSuspend(
            "HYPRPresentationController.publishEvent('$viewModelId', ${viewModelReceiver.value}, '$eventName', $json);"
        )
    }

    override suspend fun destroy() {
        jsEngine.evaluate("$destroyScript('$viewModelId');")
    }

    override fun getViewModelId() = viewModelId
}
