/*
 * Forwards bidding calls to JavaScript via the JsEngine, casting each result to the expected type.
 */
package bidding

import jsengine.JsEngine
import org.json.JSONObject

class JsBiddingController(private val jsEngine: JsEngine) : BiddingController {

  override fun loadBid(placementName: String, bidResponseData: String): Boolean {
    // Arguments are JSON-quoted into string literals; a non-Boolean result fails the cast.
    return jsEngine.evaluate(
      "HYPRBiddingController.loadBid(${JSONObject.quote(placementName)}, ${JSONObject.quote(bidResponseData)});"
    ) as Boolean
  }

  override fun getSessionToken(): String {
    return jsEngine.evaluate("HYPRBiddingController.getSessionToken();") as String
  }
}
