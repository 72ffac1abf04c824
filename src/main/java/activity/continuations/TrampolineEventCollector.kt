/*
 * Applies trampoline events from a flow to a web traffic controller. A Loaded event proceeds only
 * when its completion URLs, impression URL, id and token are all non-empty. In that case it sets
 * B, launches impression tracking and passes the SDK config to P. An incomplete Loaded event and
 * an Error event share one path: log the ad id, report HYPRErrorTypeWebTrafficEmptyResponse, then
 * call c0.
 */
package activity.continuations

import ad.cache.ErrorType
import com.hyprmx.android.sdk.activity.HyprMXWebTrafficViewController
import com.hyprmx.android.sdk.utility.HyprMXLog
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import webtraffic.TrampolineEvent

internal class TrampolineEventCollector(private val controller: HyprMXWebTrafficViewController) : FlowCollector<TrampolineEvent> {
    override suspend fun emit(event: TrampolineEvent) {
        when (event) {
            is TrampolineEvent.Loaded -> {
                val trampoline = event.trampoline

                // M is assigned before the check, so a trampoline that fails validation still
                // stays stored in M.
                controller.M = trampoline
                val completionUrl = event.completionUrl
                val sdkConfig = event.sdkConfig
                val impressionUrls = event.impressionUrls

                if (trampoline.completionUrls.isNotEmpty() &&
                    trampoline.impressionUrl.isNotEmpty() &&
                    trampoline.id.isNotEmpty() &&
                    trampoline.token.isNotEmpty()) {
                    controller.M = trampoline
                    // If completionUrl is a?id=1, B becomes
                    // a?id=1&do_completion=1&phase=thank_you&recovery=1. The leading & assumes a
                    // query is already present.
                    controller.B = "$completionUrl&do_completion=1&phase=thank_you&recovery=1"
                    controller.launch { controller.trackingImpressionCoroutine(impressionUrls) }
                    controller.P(sdkConfig)
                } else {
                    HyprMXLog.e("Error with call to catalog frame for WebTraffic Ad with ad id: ${controller.P.adId.get()}")
                    controller.S.report(
                        ErrorType.HYPRErrorTypeWebTrafficEmptyResponse,
                        "Error with call to catalog frame for WebTraffic Ad with ad id: ${controller.P.adId.get()}",
                        3
                    )

                    controller.c0()
                }
            }
            is TrampolineEvent.Error -> {
                HyprMXLog.e("Error with call to catalog frame for WebTraffic Ad with ad id: ${controller.P.adId.get()}")
                controller.S.report(ErrorType.HYPRErrorTypeWebTrafficEmptyResponse, "Error with call to catalog frame for WebTraffic Ad with ad id: ${controller.P.adId.get()}", 3)

                controller.c0()
            }
        }
    }
}
