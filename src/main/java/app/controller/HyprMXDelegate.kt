/*
 * Implements the HyprMX SDK entry points by holding one current AdSession in controller and
 * forwarding queries to it, with empty or invalid fallbacks when there is none. Initialization
 * checks the system webview and the required ids, then, on a main-thread coroutine, shuts down any
 * earlier session, builds a new one through the factory and reports the result to the stored
 * listener. A failed initialization sets cooloff for 15 seconds. Until it clears, later initialize
 * calls only report failure after one second. Mediation and Unity version values are written into
 * the shared StringBundle.
 */
package app.controller

import android.content.Context
import app.webview.SystemWebViewAvailability
import app.webview.createSystemWebViewAvailability
import com.hyprmx.android.sdk.consent.ConsentStatus
import com.hyprmx.android.sdk.core.HyprMXIf
import com.hyprmx.android.sdk.core.HyprMXState
import com.hyprmx.android.sdk.placement.Placement
import com.hyprmx.android.sdk.placement.PlacementType
import com.hyprmx.android.sdk.utility.HyprMXLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import placement.NullPlacementDelegate
import placement.PlacementImpl

/**
 * Delegate implementing the HyprMX SDK interface.
 */
internal class HyprMXDelegate(
    private val factory: ComponentFactory = DefaultSdkControllerFactory(),
    private val job: Job = SupervisorJob(),
    private val sytemWebViewAvailability: SystemWebViewAvailability = createSystemWebViewAvailability(),
    private val hyprMXMediation: StringBundle = StringBundle()
) : HyprMXIf {
    var testMode: Boolean = false
    var controller: AdSession? = null
    var initializationListener: HyprMXIf.HyprMXInitializationListener? = null

    /**
     * Coroutines run on the main thread and are children of job, so job.cancelChildren() stops
     * pending initializations and cooloff timers launched here.
     */
    private val scope = CoroutineScope(Dispatchers.Main + job)
    /**
     * Set by an initialization failure and cleared 15 seconds later or by a later success.
     */
    private var cooloff = false


    /**
     * Yields an empty map when there is no session or any provider in the chain is null.
     */
    suspend fun getAdCacheState(): Map<String, Boolean> =
        controller?.applicationModule?.adCacheStateProvider()?.getAdCacheState() ?: emptyMap()

    override fun initialize(
        context: Context,
        distributorId: String?,
        userId: String?,
        consentStatus: ConsentStatus,
        testMode: Boolean,
        listener: HyprMXIf.HyprMXInitializationListener?
    ) {
        this.testMode = testMode
        // The webview check comes before the id checks, so a missing webview reports failure
        // through the listener even when the ids are null.
        if (!sytemWebViewAvailability.isAvailable(context)) {
            HyprMXLog.e("HyprMX requires a system webview be enabled.  Please enable your system webview.")
            listener?.initializationFailed()
            return
        }

        if (userId == null) {
            throw IllegalStateException("userId must be non-null.")
        }
        if (distributorId == null) {
            throw IllegalStateException("distributorId must be non-null.")
        }

        if (cooloff) {
            scope.launch {
                delay(1000)
                HyprMXLog.i("HyprMX Initialization Failed recently, please wait before trying again.")
                // Notifies the listener stored by an earlier attempt, not the one passed to this
                // call.
                initializationListener?.initializationFailed()
            }
        } else {

            // Cancels any initialization still running before starting a new one.
            job.cancelChildren()
            scope.launch {

                HyprMXLog.setup(context)
                // Stored inside the coroutine, so the newest initialize call decides who is
                // notified.
                initializationListener = listener
                controller?.shutdown()

                withContext(Dispatchers.Main) {

                    controller = factory.createSession(
                        context.applicationContext,
                        distributorId,
                        userId,
                        consentStatus
                    )
                    // If the factory returns null, the block ends without notifying any listener.
                    val justCreated = controller ?: return@withContext

                    when (val result = justCreated.initialize(null)) {
                        is AdSession.InitResult.Failure -> {
                            controller = null
                            cooloff = true
                            scope.launch {

                                delay(15000)
                                cooloff = false
                            }
                            // The elvis return only ends the block when no listener is stored. The
                            // success branches below behave the same way.
                            initializationListener?.initializationFailed() ?: return@withContext
                        }
                        is AdSession.InitResult.Success -> {
                            controller = justCreated
                            cooloff = false
                            initializationListener?.initializationComplete() ?: return@withContext
                        }
                        is AdSession.InitResult.Replaced -> {
                            // Keeps the session carried by the result instead of the one just
                            // created.
                            controller = result.controller
                            cooloff = false
                            initializationListener?.initializationComplete() ?: return@withContext
                        }
                    }
                }
            }
        }
    }

    override val initializationState: HyprMXState
        get() = controller?.state ?: HyprMXState.NOT_INITIALIZED

    override fun sessionToken(): String? {

        // True only when a session exists but its state is not INITIALIZATION_COMPLETE. With no
        // session this is false, and the provider chain below returns null.
        val uninitialized = controller?.run {
            if (state != HyprMXState.INITIALIZATION_COMPLETE) {
                HyprMXLog.w("HyprMX is not initialized.  Please call HyprMX.initialize and wait for HyprMXInitializationListener.setInitializationComplete to proceed")
                true
            } else {
                false
            }
        } ?: false

        return if (uninitialized) {
            HyprMXLog.e("HyprMX needs to be initialized before retrieving session token")
            null
        } else {
            try {
                // Any exception from token generation is logged and turned into a null result.
                controller?.sessionTokenProvider?.generateSessionToken()
            } catch (e: Exception) {
                HyprMXLog.e("There was an error generating the session token")
                null
            }
        }
    }

    override fun setConsentStatus(consentStatus: ConsentStatus) {
        controller?.applicationModule?.consentController()?.updateConsentStatus(consentStatus)
    }

    /**
     * Delegates to the full overload with unknown consent and test mode off.
     */
    override fun initialize(
        context: Context,
        distributorId: String?,
        userId: String?,
        listener: HyprMXIf.HyprMXInitializationListener?
    ) = initialize(
        context,
        distributorId,
        userId,
        ConsentStatus.CONSENT_STATUS_UNKNOWN,
        false,
        listener
    )

    /**
     * With no session, returns a placement backed by NullPlacementDelegate with id 0 and type
     * INVALID that still carries the requested name.
     */
    override fun getPlacement(placementName: String): Placement =
        controller?.getPlacement(placementName)
            ?: PlacementImpl(NullPlacementDelegate(), 0, PlacementType.INVALID, placementName)

    override fun getPlacements(): Set<Placement> =
        controller?.applicationModule?.placementController()?.placements ?: emptySet()

    override fun initialize(
        context: Context,
        distributorId: String?,
        userId: String?,
        consentStatus: ConsentStatus,
        listener: HyprMXIf.HyprMXInitializationListener?
    ) {
        initialize(context, distributorId, userId, consentStatus, false, listener)
    }

    override fun setMediationProvider(name: String?, version: String?, adapterVersion: String?) {
        // Name, version and adapter version fill the second to fourth slots. The first slot holds
        // the Unity version set below.
        hyprMXMediation.second = name
        hyprMXMediation.third = version
        hyprMXMediation.fourth = adapterVersion
    }

    override fun setUnityVersion(unityVersion: String?) {
        hyprMXMediation.first = unityVersion
    }
}
