/*
 * Tests SplashScreenActivity under the HAS_INTRO_VIDEO_PLAYED preference: unset shows the intro
 * video, set shows the image. The shared check advances the main looper 999 ms and sees no started
 * activity. After 1 ms more it expects MainActivity to have started and the splash to be
 * finishing, which pins the delay to exactly one second from where the check begins.
 */
package com.britenia.djlobo.activities

import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.VideoView
import androidx.preference.PreferenceManager
import com.britenia.djlobo.R
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowVideoView

// The start: intro video on the first launch, the splash image later, MainActivity after 1 s.
@RunWith(RobolectricTestRunner::class)
class SplashScreenActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = PreferenceManager.getDefaultSharedPreferences(app)

    private fun assertMainActivityFollowsAfterOneSecond(splash: SplashScreenActivity) {
        shadowOf(Looper.getMainLooper()).idleFor(999, TimeUnit.MILLISECONDS)
        // peekNextStartedActivity leaves the intent in place, so the nextStartedActivity below
        // still finds it.
        assertNull(shadowOf(app).peekNextStartedActivity())
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.MILLISECONDS)
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun firstLaunchPlaysTheIntroAndSetsTheFlagWhenItEnds() {
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        val video = splash.findViewById<VideoView>(R.id.introVideoView)!!
        assertEquals(View.VISIBLE, video.visibility)
        assertEquals(View.GONE, splash.findViewById<ImageView>(R.id.splashImageView)!!.visibility)
        assertEquals(ShadowVideoView.START, shadowOf(video).currentVideoState)

        // Until the video ends, the flag stays unset and nothing else opens.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS)
        // Two seconds of looper time pass without a start, which shows the wait depends on the
        // video ending rather than on a timer from launch.
        assertFalse(prefs.getBoolean("HAS_INTRO_VIDEO_PLAYED", false))
        assertNull(shadowOf(app).peekNextStartedActivity())

        // Fires completion through the listener that the activity set on the video.
        shadowOf(video).onCompletionListener.onCompletion(null)
        assertTrue(prefs.getBoolean("HAS_INTRO_VIDEO_PLAYED", false))
        assertMainActivityFollowsAfterOneSecond(splash)
    }

    @Test
    fun laterLaunchShowsTheSplashImage() {
        // commit writes synchronously, so the activity built next reads the flag.
        prefs.edit().putBoolean("HAS_INTRO_VIDEO_PLAYED", true).commit()
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        assertEquals(View.VISIBLE, splash.findViewById<ImageView>(R.id.splashImageView)!!.visibility)
        // A null video URI shows the video was never set up on a later launch.
        assertNull(shadowOf(splash.findViewById<VideoView>(R.id.introVideoView)!!).videoURIString)
        assertMainActivityFollowsAfterOneSecond(splash)
    }

    @Test
    fun leavingAndComingBackOpensTheMainScreenOnce() {
        prefs.edit().putBoolean("HAS_INTRO_VIDEO_PLAYED", true).commit()
        // A pause and resume before the delay must not schedule a second start of MainActivity.
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().pause().resume().get()
        assertMainActivityFollowsAfterOneSecond(splash)
        // One more second with nothing started shows no second MainActivity was queued.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        assertNull(shadowOf(app).peekNextStartedActivity())
    }
}
