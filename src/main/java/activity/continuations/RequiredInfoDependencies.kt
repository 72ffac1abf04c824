/*
 * Bundles the listener, image cache, device and VAST data, UI components and required fields used
 * by required-info handlers; the supplied scope is delegated so those handlers run as coroutines
 * within it.
 */
package activity.continuations

import kotlinx.coroutines.CoroutineScope
import ad.cache.ImageCacheManager
import presentation.ActivityResultListener
import sdk.json.DeviceInfoPayload
import sdk.json.PreloadedVastData
import activity.model.RequiredInformation
import activity.model.UiComponents

internal class RequiredInfoDependencies(
    val activityResultListener: ActivityResultListener,
    val imageCacheManager: ImageCacheManager,
    val platformData: DeviceInfoPayload,
    val preloadedVastData: PreloadedVastData,
    val uiComponents: UiComponents,
    val requiredInformation: List<RequiredInformation>,
    scope: CoroutineScope,
): CoroutineScope by scope
