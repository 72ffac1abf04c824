package placement

import com.hyprmx.android.sdk.annotation.RetainMethodSignature
import com.hyprmx.android.sdk.placement.Placement
import com.hyprmx.android.sdk.utility.HyprMXLog
import js.JsEngine
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import sdk.json.DeviceDataProvider
import sdk.json.JsonPayloadSource
import sdk.json.NamedQuery
import com.hyprmx.android.sdk.placement.PlacementType

/**
 * The PlacementControllerImpl implements the placement interface and provides the logic of
 * interaction with the ad SDK's placements, which it keeps in [placements].
 *
 * @property jsEngine the engine that evaluates calls in JS land
 * @property queryParams source of the query parameters sent with ad load requests
 */
internal class PlacementControllerImpl(
    private val jsEngine: JsEngine,
    private val queryParams: JsonPayloadSource
) : PlacementController, CoroutineScope {

    /**
     * Work started with launch runs on MainScope's main dispatcher, so the JS callbacks below
     * reach the placements and listeners on the main thread.
     */
    private val scope = MainScope()
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    /**
     * Lookups go by name, not by equality, so entries are meant to be unique by name. The set is
     * not synchronized.
     */
    override val placements = mutableSetOf<PlacementImpl>()

    init {
        // JS calls the onAd* methods through this name, so renaming it breaks every callback.
        jsEngine.addJavascriptInterface(this, "HYPRPlacementListener")
    }

    override suspend fun loadPlacements(
        placementsJsonString: String,
        placementDelegator: PlacementImpl.PlacementDelegate
    ) {
        // Malformed JSON throws here, before any placement is changed.
        val placementsJson = JSONArray(placementsJsonString)

        // Every entry is built before the merge, so one bad entry aborts the load and leaves the
        // set as it was.
        val newPlacements = (0 until placementsJson.length())
            .map {
                // An element that is not a JSON object throws here. A missing id becomes 0. A
                // missing or unmatched type throws below.
                with(JSONObject(placementsJson[it].toString())) {
                    PlacementImpl(
                        placementDelegator,
                        optLong("id"),
                        PlacementType.values().firstOrNull { pt ->
                            pt.name.equals(optString("type"), true)
                        } ?: throw IllegalArgumentException("Invalid PlacementImpl Type."),
                        optString("name")
                    )
                }
            }

        // Existing instances are kept and updated in place, so references and listeners held by
        // callers stay valid. Their id is not updated. Names missing from the list are never
        // removed. A name repeated in the list updates the instance its first entry added.
        newPlacements.map { newPlacement ->
            placements.firstOrNull { it.name == newPlacement.name }?.apply {
                type = newPlacement.type
                delegate = placementDelegator
            } ?: placements.add(newPlacement)
        }
    }

    /**
     * An unknown name gets an INVALID placement with no-op delegate calls. It is stored, so
     * repeated calls return the same instance, and a later loadPlacements with that name upgrades
     * it in place.
     */
    override fun getPlacement(placementName: String): Placement {
        return placements.firstOrNull {
            it.name == placementName
        } ?: PlacementImpl(
            NullPlacementDelegate(),
            0L,
            PlacementType.INVALID,
            placementName
        ).also { placements.add(it) }
    }

    override fun loadAd(placementName: String) {
        launch {
            val jsonPayload = DeviceDataProvider(
                queryParams,
                NamedQuery("inventoryCheck")
            ).fetchData()
            // quote makes the name a valid JS string literal even if it holds quotes. The payload
            // is inserted unquoted.
            jsEngine.evaluateAsync("HYPRPlacementController.loadAd(${JSONObject.quote(placementName)}, $jsonPayload)")
        }
    }

    override fun isAdAvailable(placementName: String): Boolean {
        // Blocks on the engine. Throws if the result is not a Boolean.
        return jsEngine.evaluate("HYPRPlacementController.isAdAvailable(${JSONObject.quote(placementName)})") as Boolean
    }

    /**
     * Called from js. Informing that a placement was cleared.
     */
    @Suppress("unused", "UNUSED_PARAMETER")
    @RetainMethodSignature
    override fun onAdCleared(placementName: String) {
        launch {
            HyprMXLog.d("onAdCleared - $placementName")
            // Looks the placement up, adding an invalid one when the name is unknown
            getPlacement(placementName)
        }
    }

    /**
     * Called from js if a placement expires
     */
    @Suppress("unused", "UNUSED_PARAMETER")
    @RetainMethodSignature
    override fun onAdExpired(placementName: String) {
        // The cast holds because the set only ever stores PlacementImpl.
        launch {
            HyprMXLog.d("onAdExpired - $placementName")
            (getPlacement(placementName) as PlacementImpl).let { placement ->
                placement.listener?.onAdExpired(placement)
            }
        }
    }

    /**
     * Called from Js, with loadAd failure error
     */
    @Suppress("unused", "UNUSED_PARAMETER")
    @RetainMethodSignature
    override fun onLoadAdFailure(placementName: String, error: String) {
        launch {
            HyprMXLog.d("onLoadAdFailure - $error")
            (getPlacement(placementName) as PlacementImpl).let { placement ->
                placement.listener?.onAdNotAvailable(placement)
            }
        }
    }

    /**
     * Called from js to inform about the result of a placement load
     *
     * @param placementName String, placement id
     * @param isOpenMeasurement Boolean, true to report the ad as available, false as not available
     */
    @Suppress("unused", "UNUSED_PARAMETER")
    @RetainMethodSignature
    override fun onLoadAdSuccess(placementName: String, isOpenMeasurement: Boolean) {
        launch {
            (getPlacement(placementName) as PlacementImpl).let { placement ->
                if (isOpenMeasurement) {
                    placement.listener?.onAdAvailable(placement)
                } else {
                    placement.listener?.onAdNotAvailable(placement)
                }
            }
        }
    }
}
