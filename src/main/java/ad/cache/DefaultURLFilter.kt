/*
 * Answers web navigation questions by publishing named events with the URL details and turning the
 * String reply into a NavigationResult. shouldRedirect and checkNavigation wait on publishEvent
 * and return its parsed decision. windowOpenAttempt instead fires its event asynchronously in the
 * supplied scope.
 */
package ad.cache

import com.hyprmx.android.sdk.utility.HyprMXLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import presentation.EventPublisher

/**
 * Delegation lets publishEvent and launch be called directly on this object, backed by the given
 * publisher and scope.
 */
internal class DefaultURLFilter(
    private val eventPublisher: EventPublisher,
    private val scope: CoroutineScope
) : EventPublisher by eventPublisher, UrlFilter, CoroutineScope by scope {

    override fun shouldRedirect(url: String, mimeType: String): NavigationResult {
        val navigationDecision = publishEvent(
            "shouldRedirectURL", mapOf(
                "url" to url,
                "mimeType" to mimeType
            )
        ) as String

        val result = navigationDecision.parseNavigationDecision()
        HyprMXLog.d("shouldRedirectURL returned with ${result.label}")

        return result
    }

    override fun checkNavigation(url: String, isMainFrame: Boolean): NavigationResult {
        val navigationDecision = publishEvent(
            "urlNavigationAttempt", mapOf(
                "url" to url,
                "isMainFrame" to isMainFrame
            )
        ) as String
        val result = navigationDecision.parseNavigationDecision()
        HyprMXLog.d("urlNavigationAttempt returned with ${result.label}")
        return result
    }

    override fun windowOpenAttempt(url: String) {
        // The caller returns at once; the async publish completes later and its result is never
        // read.
        launch {
            eventPublisher.publishEventAsync("windowOpenAttempt", mapOf("url" to url))
        }
    }
}
