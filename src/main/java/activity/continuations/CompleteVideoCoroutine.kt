/*
 * Runs the steps that follow the end of a video on a HyprMXVastViewController, using only that
 * controller's members. run first reports completion, then hides three views. If B holds a URL,
 * run loads it into h and launches LoadCatalogFrameCoroutine. If B is null, run shows a toast and
 * launches ThankYouUrlCoroutine. Both follow-up coroutines are launched in the controller's own
 * scope, so run does not wait for them to finish.
 */
package activity.continuations

import android.view.View
import android.widget.Toast
import com.hyprmx.android.sdk.activity.HyprMXVastViewController
import com.hyprmx.android.sdk.utility.HyprMXLog
import kotlinx.coroutines.launch

class CompleteVideoCoroutine (
    private val hyprMXVastViewController: HyprMXVastViewController,
    private val showThankYou: Boolean
) {

    @Suppress("NestedBlockDepth")
    suspend fun run() {
        hyprMXVastViewController.u0(false)

        hyprMXVastViewController.h0()
        hyprMXVastViewController.i?.beginVideoCompletion()
        hyprMXVastViewController.S.trackVideoCompleted(
            hyprMXVastViewController.c0().duration,
            hyprMXVastViewController.c0().currentPosition
        )
        // trackCompletion is sent only when showThankYou is true, while trackVideoCompleted above
        // is sent in every case.
        if (showThankYou) {
            hyprMXVastViewController.S.trackCompletion()
        }
        hyprMXVastViewController.i?.endVideoCompletion()
        hyprMXVastViewController.Z().visibility = View.GONE
        hyprMXVastViewController.c0?.visibility = View.GONE
        hyprMXVastViewController.d0?.visibility = View.GONE
        hyprMXVastViewController.k.runningOnMainThread()

        // B is copied to a local so that the null check smart-casts. When B is null and
        // a.isFinishing is true, neither branch runs and no follow-up coroutine starts.
        val catalogFrameUrl = hyprMXVastViewController.B
        if (catalogFrameUrl != null) {
            hyprMXVastViewController.h.visibility = View.VISIBLE
            hyprMXVastViewController.h.loadWebUrl(catalogFrameUrl)

            // This Job is stored in p0. The Job from the ThankYouUrlCoroutine launch below is not
            // kept.
            hyprMXVastViewController.p0 = hyprMXVastViewController.launch {
                LoadCatalogFrameCoroutine(
                    hyprMXVastViewController
                ).run()
            }
        } else if (!hyprMXVastViewController.a.isFinishing) {
            // No catalog frame to show: notify the user and run the fallback.
            Toast.makeText(
                hyprMXVastViewController.a.applicationContext,
                "There was a problem with the network call.",
                Toast.LENGTH_LONG
            ).show()
            HyprMXLog.d("Error with call to catalog frame for vast")
            hyprMXVastViewController.launch {
                ThankYouUrlCoroutine(
                    hyprMXVastViewController
                ).run()
            }
        }

        // This runs after either branch. When H is null, the safe call skips dismiss.
        hyprMXVastViewController.H?.dismiss()
        if (hyprMXVastViewController.c0().visibility == View.VISIBLE) {
            hyprMXVastViewController.c0().visibility = View.GONE
        }
    }
}
