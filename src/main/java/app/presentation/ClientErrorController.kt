/*
 * Takes client error reports from native code and from JavaScript, and posts the qualifying ones
 * to an error-reporting endpoint. Each report launches a coroutine in the injected scope and logs
 * the details. It sends only when severity is at least retryLimit, as the shared query parameters
 * plus the message, type key and logged messages. setErrorConfiguration replaces the threshold and
 * endpoint at runtime.
 */
package app.presentation

import app.js.JsEngine
import com.hyprmx.android.sdk.annotation.RetainMethodSignature
import com.hyprmx.android.sdk.assert_.ThreadAssert
import com.hyprmx.android.sdk.utility.HyprMXLog
import com.hyprmx.android.sdk.utility.HyprMXProperties
import ad.cache.ErrorType
import ad.cache.isValidUrl
import app.network.NetworkController
import org.json.JSONException
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import sdk.json.JsonPayloadSource

/**
 * Implementation of ClientErrorControllerIf that sends client error captures.
 */
internal class ClientErrorController(
    private var errorReportingEndpoint: String = HyprMXProperties.baseUrl + "/client_error_captures",
    private var retryLimit: Int = 3,
    private val queryParams: JsonPayloadSource,
    jsEngine: JsEngine,
    private val networkController: NetworkController,
    private val threadAssert: ThreadAssert,
    scope: CoroutineScope
) : ClientErrorControllerIf, CoroutineScope by scope + CoroutineName("ClientErrorController") {

    init {
        // Registering here exposes this object to scripts under that name as soon as it is
        // constructed.
        jsEngine.addInterface(this, "HYPRErrorController")
    }

    override fun reportError(hyprMXErrorType: ErrorType, errorMessage: String, severity: Int) {
        // Returns at once, because the post runs in this controller's scope and the caller never
        // sees its outcome.
        launch {
            val type = hyprMXErrorType.name
            HyprMXLog.d(
                """
            Client Error Capture:
                type: $type
                message: $errorMessage
                severity: $severity
        """
            )
            // retryLimit acts as a minimum severity: with the default 3, severity 2 is only logged
            // while 3 or 4 is posted.
            if (severity >= retryLimit) {
                try {
                    val payloadJSON = queryParams.buildPayload().apply {
                        put("errorMessage", errorMessage)
                        put("errorTypeKey", type)
                        put("value", HyprMXLog.getLoggedMessages())
                    }
                    val urlPayload = payloadJSON.toString()
                    val response = networkController.post(errorReportingEndpoint, urlPayload)
                    if (response.isSuccessful) {
                        HyprMXLog.d("Successfully sent client error captures")
                    }
                } catch (e: JSONException) {
                    // A JSON error while building the payload goes to the thread assert, and the
                    // report is dropped.
                    threadAssert.shouldNeverBeCalled(e.message)
                }
            }
        }
    }

    @RetainMethodSignature
    suspend fun sendClientErrorCapture(
        hyprMXErrorSource: String,
        hyprMXErrorType: String,
        errorMessage: String,
        severity: Int
    ) {
        // Although declared suspend, this launches a separate coroutine and returns before the
        // post completes.
        launch {
            HyprMXLog.d(
                """
            Client Error Capture:
                type: $hyprMXErrorType
                message: $errorMessage
                severity: $severity
        """
            )
            if (severity >= retryLimit) {
                try {
                    val payloadJSON = queryParams.buildPayload().apply {
                        put("errorMessage", errorMessage)
                        put("errorTypeKey", hyprMXErrorType)
                        put("value", HyprMXLog.getLoggedMessages())
                    }
                    val urlPayload = payloadJSON.toString()
                    val response = networkController.post(errorReportingEndpoint, urlPayload)
                    if (response.isSuccessful) {
                        HyprMXLog.d("Successfully sent client error captures")
                    }
                } catch (e: JSONException) {
                    threadAssert.shouldNeverBeCalled(e.message)
                }
            }
        }
    }

    @RetainMethodSignature
    suspend fun setErrorConfiguration(endpoint: String, retryLimit: Int) {
        // The threshold changes even when the endpoint is rejected.
        this.retryLimit = retryLimit
        if (isValidUrl(endpoint)) {
            errorReportingEndpoint = endpoint
        } else {
            val errorMessage = "Invalid Endpoint: $endpoint"
            // Severity 4 is compared against the threshold just set, so with a retryLimit of 5
            // this report is only logged; when it is sent, it goes to the previous endpoint.
            reportError(
                hyprMXErrorType = ErrorType.HYPRErrorInvalidEndpoint,
                errorMessage = errorMessage,
                severity = 4
            )
        }
    }
}
