/*
 * Records an impression for the given request id through the controller's event controller.
 */
package activity.continuations

import com.hyprmx.android.sdk.activity.HyprMXWebTrafficViewController

internal suspend fun WebTrafficImpressionRequest(
    viewController: HyprMXWebTrafficViewController,
    requestId: String
) {
    val eventController = viewController.eventController
    eventController.trackImpression(requestId)
}
