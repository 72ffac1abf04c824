/*
 * Runs an endless loop that, every 200 ms, refreshes the remaining-time text from c0()'s duration
 * and position. When the c0 view is attached, it also updates that view's countdown text,
 * clickability and visibility. The loop ends only when the calling coroutine is cancelled. The
 * flags countdownFinished and hidden keep their values across ticks, so onCountdownFinished and
 * onHidden fire at most once.
 */
package activity.continuations

import android.view.View
import com.hyprmx.android.sdk.activity.HyprMXVastViewController
import kotlinx.coroutines.delay
import resources.Strings

class DurationUpdateContinuation(
    private val controller: HyprMXVastViewController
) {
    suspend fun updateDuration() {
        // update the displayed times, then wait 200ms
        while (true) {
            with(controller) {
                this.Z().run {
                    val duration = c0().duration
                    val currentPositionTime = c0().currentPosition

                    // display the remaining time of the video
                    val currentDuration = duration - currentPositionTime
                    // A negative difference, with the position past the duration, is skipped, and
                    // the previous text stays.
                    if (currentDuration >= 0) {
                        val elapsedString = timeFormat.format(currentDuration)
                        timeText.text = elapsedString
                    }
                }

                this.c0.run {
                    // The countdown view updates only while attached to a parent; a null c0 also
                    // skips this block.
                    if (this?.parent != null) {

                        val currentPositionTime = c0().currentPosition
                        val remainingDuration = c0().duration - c0().currentPosition

                        this?.run {
                            threadAssert.runningOnMainThread()
                            playbackPosition = currentPositionTime
                            timeRemaining = remainingDuration

                            // time left until the countdown ends
                            var videoPlayingTime = offset - currentPositionTime
                            // Example: offset 5000 and position 3200 give 1800, which rounds up to
                            // 2000 before formatting.
                            if (videoPlayingTime > 0) {
                                // round up to whole seconds
                                videoPlayingTime += 999
                                // Integer division truncates, so adding 999 first turns this into
                                // a round-up to the next 1000.
                                videoPlayingTime = videoPlayingTime / 1000 * 1000
                                val timeInMillisFromMilliseconds = countdownFormat.format(videoPlayingTime)
                                countdownText.text = context.getString(
                                    Strings.countdownMessage,
                                    timeInMillisFromMilliseconds
                                )
                            } else {
                                countdownText.text =
                                    context.getString(Strings.countdownDoneMessage)
                                isClickable = true
                                if (!countdownFinished) {
                                    countdownFinished = true
                                    // With an offset of 0, the countdown is finished from the
                                    // first tick, and onCountdownFinished is not called.
                                    if (offset != 0) {
                                        listener?.onCountdownFinished()
                                    }
                                    // If the view is visible when the countdown ends, keepVisible
                                    // blocks the later hide step.
                                    if (visibility == View.VISIBLE) {
                                        keepVisible = true
                                    }
                                }
                            }

                            // show the view during the first three seconds after the offset
                            val startTime = currentPositionTime - offset
                            // Example: offset 5000 and position 6500 give 1500, inside the window,
                            // so the view is shown. onShown runs on every tick in this range, not
                            // once.
                            if (startTime in 0..2999) {
                                visibility = View.VISIBLE
                                listener!!.onShown()
                            }

                            // hide the view once past that window or in the last second of the video
                            if (currentPositionTime - offset > 3000 || remainingDuration in 1..999) {
                                // hidden stops a second hide; keepVisible prevents hiding
                                // altogether, even in the final second.
                                if (!hidden) {

                                    if (!keepVisible) {
                                        visibility = View.GONE
                                        listener!!.onHidden()
                                        hidden = true
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Cancellation of the loop takes effect while suspended here.
            delay(200)
        }
    }
}
