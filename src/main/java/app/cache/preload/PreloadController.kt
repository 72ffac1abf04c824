/*
 * Connects script calls from a JavaScript engine to native ad caching. At construction the
 * controller registers itself as a named interface on the engine, and most exposed methods hand
 * their work to coroutines launched in the injected scope. The MRAID path parses an ad and then
 * either restarts the timeout of a matching preloaded offer for the placement or replaces that
 * offer and loads the ad URL into the new offer's web view. The VAST methods read, update and save
 * offer and media-asset records through the cache controller, and one of them reports a directive
 * back to the script by evaluating a call. Image preloads go straight to the image cache manager.
 */
package app.cache.preload

import android.content.Context
import android.util.DisplayMetrics
import com.hyprmx.android.sdk.annotation.RetainMethodSignature
import com.hyprmx.android.sdk.utility.HyprMXLog
import sdk.json.toQueryString
import ad.cache.ImageCacheManager
import ad.cache.Result
import ad.cache.dpToPx
import ad.cache.getStringOrNull
import app.presentation.ClientErrorController2
import js.JsEngine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.CoroutineContext
import org.json.JSONObject
import ad.data.AdConfig
import ad.data.AdInstance

class PreloadController(
    private val jsEngine: JsEngine,
    private val clientErrorController: ClientErrorController2,
    private val cacheController: CacheController2,
    private val mraidController: MraidController,
    private val imageCacheManager: ImageCacheManager,
    applicationContext: Context,
    displayMetrics: DisplayMetrics = applicationContext.resources.displayMetrics,
    private val width: Int = displayMetrics.widthPixels.dpToPx(applicationContext),
    private val height: Int = displayMetrics.heightPixels.dpToPx(applicationContext),
    private val coroutineScope: CoroutineScope
) : CoroutineScope {

    init {
        // Registration happens in init, so the annotated methods can be called from script as soon
        // as the object exists.
        jsEngine.addJavascriptInterface(this, "HYPRCacheListener")
    }

    @RetainMethodSignature // used by the javascript
    fun onMraidOfferToPreload(
        adJSONString: String,
        placementName: String,
        da_session_id: Long,
        catalogFrameParams: String
    ) {
        launch {
            // If parsing fails, the coroutine just returns, and any offer already stored for the
            // placement stays as it is.
            val adInstance = AdConfig.parseAdInstanceFromString(adJSONString, true ,clientErrorController).let {
                if (it is Result.Success) {
                    it.value as AdInstance
                } else {
                    return@launch
                }
            }

            // Get the existing mraid offer for the given placement, if any...
            val existingOffer = mraidController.preloadedOffers[placementName]
            if (existingOffer != null) {
                // ... and check if the offer is the same as the current.
                val entry = (existingOffer.ad?.config?.id() == adInstance.config.id())
                if (entry) {
                    val offer = existingOffer.ad
                        ?: return@launch // Existing offer for placement has no ad
                    // The timeout is in milliseconds, so 30 seconds becomes 30000. Restarting it
                    // reuses the loaded web view and skips a reload.
                    val timeout =
                        (offer.config.timeoutSeconds() * 1000)
                    existingOffer.startTimeout(timeout)
                    return@launch
                } else {
                    // Clear the existing offer for the given placement. Same as clearPreloadedMraid().
                    mraidController.clearOffer(placementName, true)
                }
            }

            // create the new offer instance
            val newOffer = mraidController.offerFactory.create(
                context = mraidController.context,
                placementName = placementName,
                daSessionId = da_session_id,
                model = mraidController,
                hyprMediationController = mraidController.hyprMediationController
            ).also { mraidOffer ->
                mraidController.preloadedOffers[placementName] = mraidOffer
            }

            HyprMXLog.d("preloadMraidOffer for placement ${newOffer.placementName}")
            newOffer.ad = adInstance
            // The offer begins as not ready, and the callback built below is given this offer.
            newOffer.ready = false
            val url = adInstance.url
            val timeout = (adInstance.config.timeoutSeconds() * 1000)
            newOffer.startTimeout(timeout)
            newOffer.webView.prepare(newOffer.placementName)

            val webView = newOffer.webView
            // The catalog frame parameters become a query string, and its bytes are the POST body
            // sent to the ad URL.
            val data = catalogFrameParams.toQueryString().toByteArray()
            val readyCallback = PreloadReadyCallback(newOffer)
            webView.webView.postUrl(url, data)
            webView.readyCallback = readyCallback
        }
    }

    @RetainMethodSignature // used by the javascript
    fun preloadUIImage(
        url: String,
        width: Int,
        height: Int,
        exactWidth: Float?,
        aspectRatioFixed: Boolean?,
        maxWidth: Int?,
        maxHeight: Int?
    ) {
        launch {
            imageCacheManager.preloadImage(url)
        }
    }

    @RetainMethodSignature // used by the javascript
    fun preloadPortraitImage(
        portraitUrl: String,
        maxWidthForDownloadingAsset: Int,
        maxHeightForDownloadingAsset: Int,
        downloadOnDemand: Boolean?
    ) {
        launch {
            imageCacheManager.preloadImage(portraitUrl)
        }
    }

    @RetainMethodSignature // used by the javascript
    fun clearPreloadedMraid(placementName: String) {
        mraidController.clearOffer(placementName, true)
    }

    @RetainMethodSignature // used by the javascript
    fun retrieveVastOffer(adToPreload: String) {
        launch {
            // Malformed JSON or a missing "id" throws inside the coroutine, so the caller gets no
            // error back.
            val offer = JSONObject(adToPreload)
            val offerId = offer.getString("id")
            val offerState = cacheController.getOffer(offerId)
            val vastTagUrl = offer.optString("vast_tag_url")
            // optString returns an empty string when the key is missing, so the stored URL is
            // replaced and saved only when the tag URL is present and different.
            if (vastTagUrl.isNotEmpty() && vastTagUrl != offerState.url) {
                offerState.url = vastTagUrl
                cacheController.saveOffer(offerId, offerState)
            }

            val directive = offerState.directive()
            // The offer JSON and the directive are both inserted as text into the script call that
            // is evaluated.
            jsEngine.evaluate("HYPRPreloadController.cachedVastOfferWithDirective($offer, $directive)")
        }
    }

    @RetainMethodSignature // used by the javascript
    fun commitVastOffer(adState: String, adId: String) {
        HyprMXLog.d("commitVastOffer offerState=$adState adId=$adId")

        launch {
            // Every listed field is overwritten from adState and the offer is saved. The
            // media-asset update runs only when mediaAssetURL is present.
            val assetUrl = cacheController.getOffer(adId).apply {
                val json = JSONObject(adState)
                identifier = json.getString("identifier")
                url = json.getStringOrNull("url")
                lastParseDate = json.getStringOrNull("last_parse_date")
                tagParseFailures = json.getInt("tag_parse_failures")
                tagDownloadFailures = json.getInt("tag_download_failures")
                vastJson = json.getStringOrNull("vastJSONString")
                mediaAssetUrl = json.getStringOrNull("mediaAssetURL")
                assetStore.find(identifier)?.apply {
                    json.getStringOrNull("mediaAssetURL")?.let { mediaUrl = it }
                    // A missing failure count resets the matching stored asset to 0.
                    downloadFailures = json.optInt("media_download_failures", 0)
                }
            }.also { cacheController.saveOffer(adId, it) }.mediaAssetUrl ?: return@launch

            // The asset record found by its URL gets the same failure count and URL, and is then
            // saved under that URL.
            cacheController.getMediaAsset(assetUrl).apply {
                val json = JSONObject(adState)
                downloadFailures = json.optInt("media_download_failures")
                json.getStringOrNull("mediaAssetURL")?.let { mediaUrl = it }
            }.let { cacheController.saveMediaAsset(assetUrl, it) }
        }
    }

    @RetainMethodSignature // used by the javascript
    fun cacheVastAssetForOffer(
        adId: String,
        assetURL: String,
        cancelExistingDownloads: Boolean
    ) {
        HyprMXLog.d("cacheVastAssetForOffer adId=$adId cancelExistingDownloads=$cancelExistingDownloads")
        launch {
            // Existing downloads for the ad are cancelled before the new asset download is queued.
            if (cancelExistingDownloads) {
                cacheController.cancelDownloads(adId)
            }
            cacheController.cacheAsset(assetURL, adId)
        }
    }

    @RetainMethodSignature // used by the javascript
    fun removeVastOffer(adId: String) {
        launch {
            cacheController.removeOffer(adId)
        }
    }

    @RetainMethodSignature // used by the javascript
    fun resetVastCache(): Boolean {
        HyprMXLog.d("resetVastCache")
        // runBlocking holds the calling thread until the reset finishes, so the script receives
        // the Boolean result directly.
        return runBlocking(Dispatchers.b()){
            cacheController.resetCache()
        }

    }

    /**
     * Each launch in this class uses the injected scope's context, so cancelling that scope
     * cancels all pending cache work.
     */
    override val coroutineContext: CoroutineContext
        get() = coroutineScope.coroutineContext
}
