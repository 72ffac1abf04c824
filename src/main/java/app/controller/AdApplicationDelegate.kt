/*
 * Gives one ad placement its per-ad dependencies while lending every other SdkComponent service
 * from the shared applicationModule. Kotlin class delegation forwards any SdkComponent member not
 * overridden here to applicationModule, and many overrides below forward to it explicitly as well.
 * The overrides that return constructor values bind this delegate to one ad: its AdConfig,
 * identifiers, event flow, trackers and listeners. Callers that receive this object as a
 * ViewComponent or SdkComponent therefore see per-ad values from those getters and the shared
 * module's values from the rest.
 */
package app.controller

import sdk.json.DeviceInfoPayload
import sdk.json.PreloadedVastData
import kotlinx.coroutines.flow.x_2
import m7.NetworkConnectionMonitor
import n7.SessionController
import app.presentation.AdProgressTracker
import t6.AdConfig
import t6.RequiredInformation
import t6.UiComponents
import presentation.ActivityResultListener
import presentation.AdStateTracker
import u7.PageTimeRecorder
import u7.VideoTrackingDelegate
import ad.cache.ImageCacheManager
import ad.cache.InternetConnectionDialog
import w7.TrampolineEvent

/**
 * Every constructor value is fixed for the object's life, so each per-ad getter returns the same
 * instance on every call; placementName is exposed directly as the overriding property.
 */
class AdApplicationDelegate(
    private val applicationModule: SdkComponent,
    private val ad: AdConfig,
    private val activityResultListener: ActivityResultListener,
    private val distributorId: String?,
    override val placementName: String,
    private val catalogFrameParams: String,
    private val pageTimeRecorder: PageTimeRecorder,
    private val trampolineFlow: x_2<TrampolineEvent>,
    private val adProgressTracking: AdProgressTracker,
    private val internetConnectionDialog: InternetConnectionDialog,
    private val networkConnectionMonitor: NetworkConnectionMonitor,
    private val videoTrackingDelegate: VideoTrackingDelegate,
    private val adStateTracker: AdStateTracker
) : ViewComponent, SdkComponent by applicationModule {

    /**
     * Returns this placement's AdConfig rather than the shared module's, which is the main reason
     * this wrapper exists.
     */
    override fun getAdConfig() = ad

    override fun getDownloader() = applicationModule.getDownloader()

    override fun getPreloadManager() = applicationModule.getPreloadManager()

    override fun getNetworkClient() = applicationModule.getNetworkClient()

    override fun getStorage() = applicationModule.getStorage()

    override fun getDispatchers() = applicationModule.getDispatchers()

    /**
     * The parameters shadow the constructor properties of the same names, so the receiver needs
     * "this." to reach the shared module, while every argument passed on is the caller's value,
     * not this delegate's stored one.
     */
    override fun createAdController(
        applicationModule: SdkComponent,
        ad: AdConfig,
        activityResultListener: ActivityResultListener,
        distributorId: String?,
        placementName: String,
        catalogFrameParams: String,
        trampolineFlow: x_2<TrampolineEvent>,
        adProgressTracking: AdProgressTracker,
        adStateTracker: AdStateTracker
    ) = this.applicationModule.createAdController(
        applicationModule, ad, activityResultListener, distributorId, placementName, catalogFrameParams,
        trampolineFlow, adProgressTracking, adStateTracker
    )

    override fun getClock() = applicationModule.getClock()

    override fun registerObserver(sessionController: SessionController) {
        applicationModule.registerObserver(sessionController)
    }

    override fun getOverlayManager() = applicationModule.getOverlayManager()

    override fun createAdPresenter(activityResultListener: ActivityResultListener, uiComponents: UiComponents) =
        applicationModule.createAdPresenter(activityResultListener, uiComponents)

    override fun getAdFormatFactory() = applicationModule.getAdFormatFactory()

    override fun getCallbacks() = applicationModule.getCallbacks()

    override fun getImageLoader() = applicationModule.getImageLoader()

    /**
     * Returns the constructor's distributorId, which may be null, instead of asking the shared
     * module.
     */
    override fun getSessionId() = distributorId

    override fun getBackendClient() = applicationModule.getBackendClient()

    override fun getPublisherId() = applicationModule.getPublisherId()

    override fun getAdStateTracker() = adStateTracker

    /**
     * Returns the catalogFrameParams string given at construction.
     */
    override fun getCreativeId() = catalogFrameParams

    override fun getConsentManager() = applicationModule.getConsentManager()

    override fun getCacheStore() = applicationModule.getCacheStore()

    override fun getStateHolder() = applicationModule.getStateHolder()

    override fun getBannerState() = applicationModule.getBannerState()

    /**
     * The load listener handed out is the AdProgressTracker supplied for this ad.
     */
    override fun getLoadListener() = adProgressTracking

    /**
     * The renderer handed out is the NetworkConnectionMonitor supplied at construction.
     */
    override fun getRenderer() = networkConnectionMonitor

    override fun getTracker() = videoTrackingDelegate

    override fun getApplicationId() = applicationModule.getApplicationId()

    override fun getAdSettings() = applicationModule.getAdSettings()

    override fun getContext() = applicationModule.getContext()

    override fun getDeviceInfo() = applicationModule.getDeviceInfo()

    override fun getEventStore() = applicationModule.getEventStore()

    /**
     * Returns the ActivityResultListener given at construction as the ad request.
     */
    override fun getAdRequest() = activityResultListener

    override fun getAsyncPreferences() = applicationModule.getAsyncPreferences()

    override fun getEventFlow() = trampolineFlow

    override fun getBannerOptions() = applicationModule.getBannerOptions()

    override fun getCallbackRegistry() = applicationModule.getCallbackRegistry()

    override fun getThreadAssert() = applicationModule.getThreadAssert()

    override fun getNavigator() = applicationModule.getNavigator()

    override fun getRenderOptions() = applicationModule.getRenderOptions()

    /**
     * The view model handed out is the InternetConnectionDialog supplied at construction.
     */
    override fun getViewModel() = internetConnectionDialog

    /**
     * The analytics sink handed out is the PageTimeRecorder supplied at construction.
     */
    override fun getAnalyticsSink() = pageTimeRecorder

    override fun getAdPolicy() = applicationModule.getAdPolicy()

    override fun getLogManager() = applicationModule.getLogManager()

    /**
     * Passes every argument straight to the shared module and stores nothing in this delegate.
     */
    override fun createInteractor(
        activityResultListener: ActivityResultListener,
        imageCacheManager: ImageCacheManager,
        platformData: DeviceInfoPayload,
        preloadedVastData: PreloadedVastData,
        uiComponents: UiComponents,
        requiredInformation: List<RequiredInformation>
    ) = applicationModule.createInteractor(
        activityResultListener, imageCacheManager, platformData, preloadedVastData, uiComponents, requiredInformation
    )

    override fun getConsentStatus() = applicationModule.getConsentStatus()
}
