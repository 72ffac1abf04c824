/*
 * Combines the submitted fields with device data, preloaded VAST data and a named query into one
 * string, then hands it to the result listener.
 */
package activity.continuations

import sdk.json.DeviceDataProvider
import sdk.json.NamedQuery
import sdk.json.UserInfoPayload

internal suspend fun RequiredInfoDependencies.RequiredInfoSubmitter(params: Map<String, String>) {
    val queryParams = DeviceDataProvider(
        UserInfoPayload(params),
        platformData,
        preloadedVastData,
        NamedQuery("userInfoSubmission"),
    ).provide().toString()
    activityResultListener.onRequiredInfoSubmitted(queryParams)
}
