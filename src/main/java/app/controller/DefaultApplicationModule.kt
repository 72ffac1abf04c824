/*
 * Builds the shared object graph for the ad layer and creates per-ad controllers from it.
 * Constructor defaults create each collaborator in order, feeding earlier ones such as the JS
 * engine, network client, error controller, coroutine scope and thread check into later ones, so
 * every default controller shares one instance of each. The factory methods then build an ad
 * controller, a presenter or an interactor on demand, reusing the module's scope and engine and
 * taking the rest from their arguments.
 */
package app.controller

import android.content.Context
import android.os.PowerManager
import activity.continuations.AdController
import activity.continuations.NoOffersActivityModule
import activity.continuations.RequiredInformationModule
import activity.continuations.UiPresenter
import activity.continuations.VastPresenter
import activity.continuations.ViewControllerModuleWrapper
import bidding.BiddingController
import bidding.BiddingControllerFactory
import app.cache.preload.AdUnitStoreFactory
import app.cache.preload.CacheController
import app.cache.preload.CacheController2
import app.cache.preload.MraidController
import app.cache.preload.PreloadController
import app.cache.preload.RequestParams
import app.config.AdConfig
import app.config.RequiredInformation
import app.config.UiComponents
import app.consent.ConsentController
import app.consent.ConsentController2
import app.engine.JsEngine
import app.engine.JsEngineFactory
import app.engine.JsEngineImpl
import app.events.EventBus
import app.events.EventMonitor
import app.trampoline.TrampolineEvent
import app.init.ConfigLoader
import app.init.InitializationController
import app.init.InitializationHelper
import app.init.UpdateController
import app.network.HttpClient
import app.network.NetworkController
import app.network.NetworkRequestFactory
import app.network.NetworkSession
import app.network.JsNetworkController
import app.power.PowerSaveModeListener
import app.power.PowerSaveModeListenerFactory
import app.presentation.AdProgressTracker
import app.presentation.ClientErrorController
import app.presentation.ClientErrorController2
import app.presentation.EventController
import app.presentation.EventControllerFactory
import app.presentation.MediaController
import app.presentation.ParameterController
import app.presentation.PresentationControllerFactory
import app.storage.LocalStorageController
import app.storage.PreferenceController
import app.storage.SharedPrefsStore
import app.tracking.AdTrackingDelegate
import app.tracking.EventFlowSource
import app.session.SessionController
import ad.cache.Clock
import ad.cache.ConnectionInfo
import ad.cache.ConsoleLog
import ad.cache.ImageCacheManager
import ad.cache.ImageCacheManager2
import ad.cache.JsLogger
import ad.cache.NativeTimerBridge
import ad.cache.NetworkErrorDialog
import ad.cache.PictureStore
import ad.cache.TimerController
import ad.cache.ClientFactory
import placement.PlacementController
import placement.PlacementControllerImpl
import presentation.ActivityResultListener
import presentation.AdStateTracker
import presentation.PresentationViewModelFactory
import presentation.PresenterFactory
import sdk.json.DeviceDataProvider
import sdk.json.DeviceInfoPayload
import sdk.json.PreloadedAdsPayload
import sdk.json.PreloadedVastData
import sdk.json.SessionTracker
import com.hyprmx.android.sdk.assert_.DefaultThreadAssert
import com.hyprmx.android.sdk.assert_.ThreadAssert
import com.hyprmx.android.sdk.consent.ConsentStatus
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.x_2
import kotlinx.coroutines.plus

/**
 * Kotlin evaluates default arguments left to right, so a default may only use parameters declared
 * above it; moving a parameter below one that reads it stops compilation. Defaults run only for
 * arguments the caller omits, so passing a custom errorCaptureController skips its registration
 * step. The default errorCaptureController casts jsEngine to JsEngineImpl, so a custom engine used
 * with it must be that type. sessionController starts null and, being a var, can be set after
 * construction. Every default shares scope, so cancelling it stops work in all of them.
 */
class DefaultApplicationModule(
    private val applicationContext: Context,
    override val distributorId: String,
    override val userId: String,
    override val scope: CoroutineScope = MainScope() + CoroutineName("HyprMXController"),
    override val threadAssert: ThreadAssert = DefaultThreadAssert(),
    override val networkController: NetworkController = HttpClient(applicationContext),
    val connectionInfo: ConnectionInfo = ClientFactory.create(applicationContext),
    override val platformData: DeviceInfoPayload = DeviceInfoPayload(
        applicationContext,
        distributorId,
        userId,
        connectionInfo = connectionInfo
    ),
    override val jsEngine: JsEngine = JsEngineFactory.create(),
    override val errorCaptureController: ClientErrorController2 = ClientErrorController(
        platformData = platformData,
        jsEngine = jsEngine,
        networkController = networkController,
        threadAssert = threadAssert,
        scope = scope
    ).also {
        (jsEngine as JsEngineImpl).registerErrorController(it)
        /**
         * Hands the new controller to both the engine and the thread check; also returns the
         * controller itself, so the parameter still holds the same instance and registration
         * happens once, at construction.
         */
        threadAssert.setClientErrorController(it)
    },
    override val powerSaveModeListener: PowerSaveModeListener =
        PowerSaveModeListenerFactory.create(
            applicationContext,
            applicationContext.getSystemService(Context.POWER_SERVICE) as PowerManager,
            scope
        ),
    override val cacheController: CacheController2 = CacheController(
        errorCaptureController = errorCaptureController,
        context = applicationContext,
        networkController = networkController,
        scope = scope,
        threadAssert = threadAssert
    ),
    override val preloadedVastData: PreloadedVastData = SessionTracker(cacheController),
    override val initializationController: InitializationController = InitializationHelper(
        jsEngine = jsEngine,
        platformData = platformData,
        errorCaptureController = errorCaptureController,
        context = applicationContext,
        scope = scope,
        threadAssert = threadAssert
    ),
    override val mraidController: MraidController = MraidController(
        context = applicationContext,
        errorCaptureController = errorCaptureController,
        scope = scope
    ),
    override val preferenceController: PreferenceController = SharedPrefsStore(
        context = applicationContext,
        jsEngine = jsEngine,
        scope = scope,
        threadAssert = threadAssert
    ),
    override val consentStatus: ConsentStatus = ConsentStatus.CONSENT_STATUS_UNKNOWN,
    override val consentController: ConsentController2 = ConsentController(
        jsEngine = jsEngine,
        consentStatus = consentStatus,
        scope = scope
    ),
    override val storageHelper: AsyncPreferences = LocalStorage(
        context = applicationContext
    ),
    // Built with the module but not kept
    localStorageController: LocalStorageController = LocalStorageController(
        context = applicationContext,
        jsEngine = jsEngine
    ),
    // Only used to build the defaults below; not kept
    preloadedMraidData: PreloadedAdsPayload = PreloadedAdsPayload(
        mraidController = mraidController
    ),
    override val eventController: EventController = EventControllerFactory.create(
        jsEngine = jsEngine,
        distributorId = distributorId,
        userId = userId,
        platformData = platformData,
        errorCaptureController = errorCaptureController,
        networkController = networkController,
        threadAssert = threadAssert
    ),
    override val placementController: PlacementController = PlacementControllerImpl(
        jsEngine,
        DeviceDataProvider(
            platformData,
            preloadedVastData = preloadedVastData,
            preloadedMraidData = preloadedMraidData
        )
    ),
    val parameterController: ParameterController = MediaController(
        applicationContext,
        jsEngine,
        platformData,
        preloadedVastData,
        preloadedMraidData,
        preloadedVastData,
        powerSaveModeListener,
        connectionInfo,
        scope
    ),
    override val imageCacheManager: ImageCacheManager = ImageCacheManager2(
        context = applicationContext,
        networkController = networkController
    ),
    override val preloadController: PreloadController = PreloadController(
        jsEngine = jsEngine,
        errorCaptureController = errorCaptureController,
        cacheController = cacheController,
        mraidController = mraidController,
        imageCacheManager = imageCacheManager,
        context = applicationContext,
        scope = scope
    ),
    override val updateController: UpdateController = ConfigLoader(
        networkController = networkController,
        storageHelper = storageHelper,
        errorCaptureController = errorCaptureController
    ),
    override var sessionController: SessionController? = null,
    override val storePictureManager: PictureStore = Clock(),
    override val consoleLog: ConsoleLog = JsLogger(jsEngine = jsEngine),
    val timerController: TimerController = NativeTimerBridge(jsEngine = jsEngine, scope = scope),
    val jsNetworkController: JsNetworkController = NetworkSession(
        networkController = networkController,
        jsEngine = jsEngine,
        scope = scope
    ),
    override val biddingController: BiddingController = BiddingControllerFactory.create(
        jsEngine = jsEngine
    ),
    override val requestParameterManager: RequestParams = AdUnitStoreFactory.create(
        jsEngine = jsEngine
    ),
    override val eventBus: EventBus = EventMonitor(jsEngine, scope),
    override val presenterFactory: PresenterFactory =
        PresentationViewModelFactory(
            eventBus,
            jsEngine,
            scope
        )
) : SdkComponent {

    // Exposes the private applicationContext through the interface property, read on each access.
    override val context: Context
        get() = applicationContext

    // Builds one controller per ad. Most parts come from applicationModule, which may be a
    // different instance from this one, while jsEngine and userId for the presentation controller
    // come from this module.
    override fun createAdController(
        applicationModule: SdkComponent,
        ad: AdConfig,
        activityResultListener: ActivityResultListener,
        adUnitId: String?,
        placementName: String,
        catalogFrameParams: String,
        trampolineFlow: x_2<TrampolineEvent>,
        adProgressTracking: AdProgressTracker,
        adStateTracker: AdStateTracker
    ): AdController {
        // Each call creates new event flow, presentation controller, error dialog, network request
        // and tracking delegate objects, so these are not shared between ads; adUnitId is passed
        // on as the sessionId.
        val applicationModuleDelegate = AdApplicationDelegate(
            applicationModule = applicationModule,
            ad = ad,
            activityResultListener = activityResultListener,
            sessionId = adUnitId,
            placementName = placementName,
            catalogFrameParams = catalogFrameParams,
            eventFlow = EventFlowSource(
                applicationModule.eventController,
                applicationModule.scope
            ),
            trampolineFlow = trampolineFlow,
            presentedImpressionController = PresentationControllerFactory.createPresentationController(
                jsEngine,
                applicationModule.distributorId,
                userId,
                ad.type
            ),
            errorDialog = NetworkErrorDialog(),
            networkRequest = NetworkRequestFactory.create(
                applicationModule.context
            ),
            adTrackingDelegate = AdTrackingDelegate(),
            adStateTracker = adStateTracker
        )
        // Callers receive the delegate only through this wrapper.
        return ViewControllerModuleWrapper(applicationModuleDelegate)
    }

    override fun createAdPresenter(
        activityResultListener: ActivityResultListener,
        uiComponents: UiComponents
    ): UiPresenter {
        // The presenter reuses the module's scope, so coroutines it launches there end when that
        // scope is cancelled.
        return NoOffersActivityModule(
            activityResultListener,
            uiComponents,
            scope
        )
    }

    // Takes the image cache, device data and preloaded VAST data as arguments instead of this
    // module's own fields, so a caller may pass other instances; only scope comes from the module.
    override fun createInteractor(
        activityResultListener: ActivityResultListener,
        imageCacheManager: ImageCacheManager,
        platformData: DeviceInfoPayload,
        preloadedVastData: PreloadedVastData,
        uiComponents: UiComponents,
        requiredInformation: List<RequiredInformation>
    ): VastPresenter {
        return RequiredInformationModule(
            activityResultListener,
            imageCacheManager,
            platformData,
            preloadedVastData,
            uiComponents,
            requiredInformation,
            scope
        )
    }
}
