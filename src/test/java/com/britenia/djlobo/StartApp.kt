/*
 * Runs the app's start in Robolectric as one test that prints what it sees. First it starts a
 * local BackendServer, creates the startup content provider and binds PlaybackService. Then it
 * builds SplashScreenActivity and, if the intro video shows, completes it. The activity the splash
 * started is built from that intent, and the main looper runs for set times. report prints the top
 * activity, the visible fragment tree with each fragment's container, and a PNG of the window.
 * MainActivityTest also uses bindPlaybackService.
 */
package com.britenia.djlobo

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.widget.VideoView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import androidx.media.MediaBrowserServiceCompat
import androidx.startup.InitializationProvider
import backend.BackendServer
import com.britenia.djlobo.services.PlaybackService
import com.britenia.djlobo.activities.MainActivity
import com.britenia.djlobo.activities.SplashScreenActivity
import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

// Robolectric binds no service by itself: the player screen's media browser gets the running
// PlaybackService's binder, as on a device.
fun bindPlaybackService(app: Application): PlaybackService {
    // Creates the service in this process, so the binder returned below is one the test can hand
    // out.
    val service = Robolectric.buildService(PlaybackService::class.java).create().get()
    val binder = service.onBind(Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE))
    // Registers the binder under the service's component, so any later bindService for
    // PlaybackService connects to this instance.
    shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, PlaybackService::class.java), binder)
    return service
}

// The README's start command: the app from its launcher activity with the stand-in backend running.
// It reports the activity on top, the fragments on screen and writes a screenshot to target/start.png.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-xhdpi")
class StartApp {
    /**
     * Advances the main looper's clock in 100 ms steps and sleeps 20 ms of wall time between
     * steps, for the given seconds of wall time, so work on other threads can post back in
     * between.
     */
    private fun idle(seconds: Long) {
        val end = System.currentTimeMillis() + seconds * 1000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
    }

    // The nearest enclosing view with an id of the app, e.g. content_main.
    private fun container(view: View?): String {
        var v = view?.parent as? View
        // A view without an id has id -1, and -1 ushr 24 is 0xff, so such views are skipped too.
        // The walk ends at the root, and then "-" is returned.
        while (v != null && v.id ushr 24 != 0x7f) v = v.parent as? View
        return v?.let { it.resources.getResourceEntryName(it.id) } ?: "-"
    }

    /**
     * Each fragment appears with its container, indented two spaces per depth, followed by its
     * visible child fragments, depth first.
     */
    private fun fragments(fragment: Fragment, depth: Int): List<String> =
        listOf("  ".repeat(depth) + "${fragment.javaClass.simpleName} in ${container(fragment.view)}") +
            fragment.childFragmentManager.fragments.filter { it.isVisible }.flatMap { fragments(it, depth + 1) }

    private fun report(activity: FragmentActivity) {
        println("Activity on top: ${activity.javaClass.name}")
        println("Fragments on screen:")
        activity.supportFragmentManager.fragments.filter { it.isVisible }.flatMap { fragments(it, 1) }.forEach(::println)
        val root = activity.window.decorView
        // The bitmap takes the decor view's laid-out size, which the @Config qualifiers set.
        // createBitmap throws if the width or height is zero.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path is relative to the working directory, and outputStream throws if the target
        // directory does not exist.
        val png = File("target/start.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${png.absolutePath} (${bitmap.width}x${bitmap.height})")
    }

    @Test
    fun start() {
        val server = BackendServer().start()
        // The finally block stops the server even when a step throws.
        try {
            val app = RuntimeEnvironment.getApplication()
            // The system creates the manifest's startup provider as the app starts; Robolectric does not.
            Robolectric.setupContentProvider(InitializationProvider::class.java, "com.britenia.djlobo.androidx-startup")
            bindPlaybackService(app)
            val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
            val video = splash.findViewById<VideoView>(R.id.introVideoView)!!
            // The splash shows the video only on a first launch. Calling the completion listener
            // by hand replaces waiting for the video to end.
            if (video.visibility == View.VISIBLE) {
                println("Splash: first launch, the intro video plays; it is run to its end here")
                shadowOf(video).onCompletionListener.onCompletion(null)
            } else {
                println("Splash: the splash image shows")
            }
            idle(1)
            // nextStartedActivity removes the intent from the shadow's list. The same intent is
            // used to build MainActivity.
            val next = shadowOf(app).nextStartedActivity
            println("Splash finished: ${splash.isFinishing}; it started ${next?.component?.className}")
            val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
            // Three seconds of looper time pass before the report, so posted work can settle.
            idle(3)
            report(main)
        } finally {
            server.stop()
        }
    }
}
