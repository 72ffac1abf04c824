/*
 * Connects a WebView to a JavaScript engine in two directions. View callbacks become payload maps
 * that are sent to JS through callJs or postEvent, mostly from coroutines launched on the
 * delegated scope. Events coming back arrive as WebViewEvent in onEvent, because init registers
 * this presenter as a filtered listener, and are then passed on to the listener. Two pieces of
 * state span calls: pending permission requests keyed by an increasing id, and a single pending
 * file chooser callback that an ImageCaptureEvent completes. After cleanup the listener is null,
 * so every later listener?. call does nothing.
 */
package app.webview

import ad.cache.NavigationResult
import ad.cache.UrlFilter
import android.net.Uri
import android.webkit.JsResult
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceResponse
import android.webkit.WebView
import androidx.annotation.RequiresApi
import com.hyprmx.android.sdk.utility.HyprMXLog
import events.FilteredCollector
import events.FilteredListener
import js.JsEngine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.x_2
import lifecycle.LifecycleHandler
import presentation.EventPublisher
import presentation.buildBindWebViewScript

/**
 * The presenter for the WebView view that handles all UI event callbacks for the WebView and passes
 * them along to the event publisher.
 */
@RequiresApi(21)
class WebViewPresenter(
    private var listener: WebViewContract.Listener?,
    private val placementName: String,
    private var baseViewModelIdentifier: String,
    webviewFlow: x_2<WebViewEvent>,
    private val jsEngine: JsEngine,
    scope: CoroutineScope,
    private val eventPublisher: EventPublisher,
    private val urlFilter: UrlFilter,
    private val lifecycleHandler: LifecycleHandler,
    private val filteredCollector: FilteredCollector<WebViewEvent>
) : WebViewContract.Presenter,
    EventPublisher by eventPublisher,
    UrlFilter by urlFilter,
    LifecycleHandler by lifecycleHandler,
    FilteredCollector<WebViewEvent> by filteredCollector,
    FilteredListener<WebViewEvent>,
    CoroutineScope by scope {

    /**
     * At most one callback is held at a time. onShowFileChooser stores it, and an
     * ImageCaptureEvent answers and clears it.
     */
    private var fileChooserCallback : ValueCallback<Array<Uri>>? = null
    /**
     * Taken and incremented on the calling thread when a request arrives, so ids stay distinct
     * even though the request is stored later inside a coroutine.
     */
    private var nextPermissionId = 0

    init {
        // Events are filtered by the base ad identifier, so this presenter only receives events
        // for its own ad.
        registerListener(this, getBaseAdIdentifier())

        // The configuration string is fetched in a coroutine, and the event built from it is then
        // delivered through the same onEvent path as the events that come from JS.
        launch {
            val configs = callJs("getWebViewConfigurationString") as String
            val webViewEvent = WebViewEventFactory.create(this@WebViewPresenter.baseViewModelIdentifier, configs)
            // Switching to Main makes the listener callbacks triggered by onEvent run on the UI
            // thread.
            withContext(Dispatchers.Main) {
                onEvent(webViewEvent)
            }
        }
    }

    /**
     * Holds each request until JS answers it. A PermissionResponseEvent removes the entry, so only
     * requests that have not been answered stay in the map.
     */
    private val pendingPermissions = mutableMapOf<Int, PermissionRequest>()

    /**
     * Each event type maps to one listener callback, except where noted below. When the listener
     * is null after cleanup, the whole dispatch does nothing.
     */
    override fun onEvent(event: WebViewEvent) {
        when (event) {
            is WebViewEvent.UrlsLoaded -> event.urls.forEach { listener?.onUrlLoaded(it) }
            is WebViewEvent.NavigationEvent -> {
                with(event) {
                    listener?.onNavigation(url, title, isMainFrame, statusCode)
                }
                // After the listener hears about a navigation, JS is also told to run onLoadData,
                // asynchronously.
                launch {
                    callJs("onLoadData")
                }
            }
            is WebViewEvent.DownloadEvent -> listener?.onOpenUrl(event.url, event.mimeType)
            is WebViewEvent.PageReadyEvent -> listener?.onPageReady()
            is WebViewEvent.CloseEvent -> listener?.onClose()
            is WebViewEvent.PermissionResponseEvent -> {
                // Removing the entry means each request is granted or denied at most once. An
                // unknown or repeated id yields null, and the safe calls below then do nothing.
                val request = pendingPermissions.remove(event.permissionId)
                // Both Exception and Error are caught and logged, so a failed grant or deny does
                // not escape from onEvent.
                try {
                    if (event.granted) {
                        request?.grant(request.resources)
                    } else {
                        request?.deny()
                    }
                } catch (exx: Exception) {
                    HyprMXLog.e("Exception while adjusting permissions: ${exx.localizedMessage}")
                } catch (ex: Error) {
                    HyprMXLog.e("Error while adjusting permissions: ${ex.localizedMessage}")
                }
            }
            is WebViewEvent.ResumeEvent -> listener?.onResume()
            is WebViewEvent.ProcessGoneEvent -> listener?.onProcessGone()
            is WebViewEvent.BackEvent -> listener?.onBack()
            is WebViewEvent.ViewportChangeEvent -> listener?.onViewportChanged()
            is WebViewEvent.SettingsEvent -> {
                // The flags are passed through unchanged, in this fixed positional order, and the
                // listener's parameters must match it.
                listener?.onSettingsChanged(
                    event.allowJavaScript,
                    event.domStorageEnabled,
                    event.allowFileAccess,
                    event.allowContentAccess,
                    event.loadWithOverviewMode,
                    event.useWideViewPort,
                    event.supportZoom,
                    event.builtInZoomControls,
                    event.displayZoomControls,
                    event.mediaPlaybackRequiresUserGesture,
                    event.allowContentUrlAccess,
                    event.safeBrowsingEnabled,
                    event.geolocationEnabled,
                    event.databaseEnabled
                )
            }
            is WebViewEvent.ImageCaptureEvent -> {
                with(event) {
                    // A blank path answers the chooser with null, which the WebView treats as no
                    // file chosen. Any other path is sent as a single parsed Uri.
                    if (path.isBlank()) {
                        HyprMXLog.d("Image capture returned with empty path.")
                        fileChooserCallback?.onReceiveValue(null)
                    } else {
                        fileChooserCallback?.onReceiveValue(arrayOf(Uri.parse(path)))
                    }
                    // Clearing the callback ensures it is answered only once. A later capture
                    // event with no pending chooser does nothing.
                    fileChooserCallback = null
                }
            }
        }
    }

    override fun cleanup() {
        // The collector is released first so no further events reach onEvent. The publisher is
        // destroyed in a coroutine, and the listener is dropped right away.
        filteredCollector.release()
        launch { eventPublisher.destroy() }
        listener = null
    }

    override fun onPageStarted(url: String) {
        // The page URL is forwarded to JS asynchronously, so this callback returns at once.
        launch {
            val payload = mapOf("url" to url)
            callJs("onPageStarted", payload)
        }
    }

    override fun onPageFinished(url: String) {
        launch {
            val payload = mapOf("url" to url)
            callJs("onPageFinished", payload)
        }
    }

    /**
     * All three values go to JS as strings under errorMessage, errorCode and url.
     */
    override fun onReceivedError(description: String, errorCode: String, url: String) {
        launch {
            val payload = mapOf(
                "errorMessage" to description,
                "errorCode" to errorCode,
                "url" to url
            )
            callJs("onReceivedError", payload)
        }
    }

    override fun onSizeChanged(width : Float, height : Float) {
        launch {
            // The size is sent as floats, exactly as the view measured it.
            val payload = mapOf("height" to height,"width" to width)
            callJs("webViewSizeChange", payload)
        }
    }

    override fun onJSMessage(methodName: String, body: String?) {
        HyprMXLog.d("onJSMessage($methodName, $body")

        // Every message is forwarded to JS. A message named pageReady also notifies the listener
        // directly, and that call happens before the coroutine runs.
        launch {
            callJs("onJSMessage", mapOf("name" to methodName, "body" to body))
        }

        if (methodName == "pageReady") {
            listener?.onJsPageReady()
        }
    }

    override fun onJsAlert(showCancel: Boolean, url: String, message: String, jsResult: JsResult): Boolean {
        // This call runs synchronously, because the Boolean answer decides how the alert is
        // handled. True hands the alert to the listener. False settles it here: cancel when
        // showCancel is true, confirm otherwise.
        val cancelled = postEvent("javaScriptAlertAttempt", mapOf(
            "url" to url,
            "message" to message,
            "showCancel" to showCancel
        )) as Boolean

        if (cancelled) {
            listener?.onJsAlert(showCancel, message, jsResult)
        } else {
            if (showCancel) {
                jsResult.cancel()
            } else {
                jsResult.confirm()
            }
        }

        // Returning true tells the WebView the alert has been taken over, so it shows no dialog of
        // its own.
        return true
    }

    override fun shouldInterceptRequest(url: String, mimeType: String?, isMainFrame: Boolean): WebResourceResponse? {
        // The request is reported to JS without waiting for an answer.
        launch {
            postEvent("shouldInterceptRequest", mapOf(
                "url" to url,
                "isMainFrame" to isMainFrame,
                "scheme" to mimeType
            ))
        }
        // Null lets the WebView load every request itself.
        return null
    }

    override fun onDownloadStart(url: String, userAgent: String, contentDisposition: String, mimetype: String, contentLength: Long) {
        HyprMXLog.d("onDownloadStart $url with type $mimetype")
        (resolveUrl(url, mimetype) as? NavigationResult.NavigationRedirected)?.let {
            listener?.onOpenUrl(it.url, null)
        }
    }

    override fun onRenderProcessGone() {
        HyprMXLog.e("onRenderProcessGone - The webview has reported a crash")
        // JS learns of the crash asynchronously, while the listener is told directly.
        launch { callJs("onWebViewCrash") }
        listener?.onWebViewCrash()
    }

    override fun onHistoryChanged(
        canNavigateBack: Boolean,
        canNavigateForward: Boolean,
        currentIndex: Int,
        currentUrl: String?,
        currentHost: String?,
        currentTitle: String?,
        history: List<String>
    ) {
        launch {
            // The history list is converted to an array in the payload, next to the navigation
            // flags and the current entry.
            val payload = mapOf(
                "canNavigateBack" to canNavigateBack,
                "canNavigateForward" to canNavigateForward,
                "currentIndex" to currentIndex,
                "currentUrl" to currentUrl,
                "currentHost" to currentHost,
                "currentTitle" to currentTitle,
                "history" to history.toTypedArray()
            )
            callJs("onHistoryChanged", payload)
        }
    }

    override fun handleNavigation(url: String) {
        // Passed straight to the URL filter.
        urlFilter.handleNavigation(url)
    }

    override fun onCreateWindow(url: String) {
        HyprMXLog.d("onCreateWindow $url")
        // A new-window request is treated as a navigation to its URL.
        urlFilter.handleNavigation(url)
    }

    override fun handleUrl(url: String, isMainFrame: Boolean): Boolean {
        // False lets the WebView load the URL, and true stops it. For example, a redirect result
        // makes the listener open res.url and returns true, so the original URL never loads.
        return when (val res = checkUrl(url, isMainFrame)) {
            NavigationResult.NavigationAllowed -> false
            NavigationResult.Blocked, NavigationResult.NavigationHandled -> true
            is NavigationResult.NavigationRedirected -> {
                listener?.onOpenUrl(res.url, null)
                true
            }
        }
    }

    override fun rebind(baseAdIdentifier: String) {
        HyprMXLog.d("HyprMXWebVIew rebound from ${this.baseViewModelIdentifier} to $baseAdIdentifier")
        // The identifier is updated before the bind script is built. The script receives the
        // placement name, the new identifier and the value from getBaseAdIdentifier().
        this.baseViewModelIdentifier = baseAdIdentifier
        jsEngine.evaluate(buildBindWebViewScript(placementName, baseAdIdentifier, getBaseAdIdentifier()))
    }

    @RequiresApi(21)
    override fun onPermissionRequest(request: PermissionRequest) {
        // The id is taken before the coroutine starts. A reply for this id cannot be matched until
        // the coroutine has stored the request.
        val permissionId = nextPermissionId++
        launch {
            // The request is stored under the id sent to JS, and a PermissionResponseEvent later
            // finds it by that same id. The first request gets id 0, the next 1, and so on,
            // because the counter is bumped as each request arrives.
            pendingPermissions[permissionId] = request
            val payload = mapOf(
                "permissions" to request.resources,
                "permissionId" to permissionId

            )
            // JS answers later with a PermissionResponseEvent that carries this permissionId.
            callJs("permissionRequest", payload)
        }
    }

    /**
     * Called when the WebView needs to choose a file. Set the file chooser callback.
     * @param webView Ignored.
     * @param filePathCallback An object used to set the paths for the event
     * @param fileChooserParams Information about what type of file selector should be used
     */
    override fun onShowFileChooser(
        webView: WebView,
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: WebChromeClient.FileChooserParams
    ): Boolean {
        HyprMXLog.d("onShowFileChooser")
        // The accepted types are forwarded to JS as the WebView supplied them.
        val acceptTypes = fileChooserParams.acceptTypes
        // If there's still a callback waiting, cancel it and store this one.
        if (fileChooserCallback != null) {
            fileChooserCallback?.onReceiveValue(null)
        }

        fileChooserCallback = filePathCallback

        // The Boolean from JS is returned to the WebView. True means the app will answer the
        // callback later, which here happens through an ImageCaptureEvent.
        return postEvent("openFileChooser", mapOf("acceptTypes" to acceptTypes)) as Boolean
    }
}
