/*
 * Implements VastPresenter by building RequiredInfoDependencies. Every value comes from the
 * constructor: listener, image cache, device payload, preloaded VAST data, UI components,
 * required-information list and scope.
 */
package activity.continuations

import com.hyprmx.android.sdk.activity.HyprMXRequiredInformationActivity
import sdk.json.DeviceInfoPayload
import sdk.json.PreloadedVastData
import activity.model.RequiredInformation
import activity.model.UiComponents
import ad.cache.ImageCacheManager
import kotlinx.coroutines.CoroutineScope
import presentation.ActivityResultListener

/**
 * The module has no mutable state of its own. Its output therefore depends only on these seven
 * constructor values, and createController can be called any number of times. Any change to the
 * list or scope passed in is seen by every RequiredInfoDependencies built from it, because
 * createController hands them on without copying.
 */
internal class RequiredInformationModule(
    private val activityResultListener: ActivityResultListener,
    private val imageCacheManager: ImageCacheManager,
    private val platformData: DeviceInfoPayload,
    private val preloadedVastData: PreloadedVastData,
    private val uiComponents: UiComponents,
    private val requiredInformation: List<RequiredInformation>,
    private val scope: CoroutineScope
) : VastPresenter {

    /**
     * The activity argument is not used. Each call passes the same constructor values, including
     * the same requiredInformation list and scope, into a new RequiredInfoDependencies.
     */
    override fun createController(activity: HyprMXRequiredInformationActivity): RequiredInfoDependencies {
        return RequiredInfoDependencies(
            activityResultListener = activityResultListener,
            imageCacheManager = imageCacheManager,
            platformData = platformData,
            preloadedVastData = preloadedVastData,
            uiComponents = uiComponents,
            requiredInformation = requiredInformation,
            scope = scope
        )
    }
}
