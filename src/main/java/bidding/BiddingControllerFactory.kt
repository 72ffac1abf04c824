/*
 * Creates a JsBiddingController backed by the given JsEngine.
 */
package bidding

import jsengine.JsEngine

fun create(jsEngine: JsEngine): JsBiddingController {
  return JsBiddingController(jsEngine)
}
