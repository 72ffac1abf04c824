/*
 * Builds an ad progress tracker bound to the HYPRPresentationController script object.
 */
package app.presentation

import app.js.JsEngine

internal fun createPresentationController(
    jsEngine: JsEngine,
    distributorID: String,
    userID: String,
    offerType: String
) : AdProgressTracker = AdProgressTracking(
    jsEngine,
    distributorID,
    userID,
    offerType,
    "HYPRPresentationController"
)
