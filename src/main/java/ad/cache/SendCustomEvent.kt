/*
 * Dispatches a browser CustomEvent in the WebView, with eventName and detail JSON-quoted so they
 * land as JavaScript string literals.
 */
package ad.cache

import app.webview.WebViewController
import org.json.JSONObject

internal class SendCustomEvent(
    private val target: WebViewController,
    private val eventName: String,
    private val detail: String
) {
    suspend operator fun invoke() {
        val js = "window.dispatchEvent(new CustomEvent(${JSONObject.quote(eventName)}, { detail: ${JSONObject.quote(detail)} }));"
        target.evaluateJavascript(js)
    }
}
