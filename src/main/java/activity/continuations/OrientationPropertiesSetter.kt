/*
 * Picks a screen orientation from a mode string and a rotation flag, then applies it through the
 * view controller's orientation setter. When rotation is not allowed and the mode is neither
 * "portrait" nor "landscape", it locks to the orientation derived from the current display
 * rotation and size.
 */
package activity.continuations

import android.app.Activity
import android.content.pm.ActivityInfo
import android.util.DisplayMetrics
import android.view.Surface
import com.hyprmx.android.sdk.activity.HyprMXBaseViewController
import com.hyprmx.android.sdk.utility.HyprMXLog

internal fun OrientationPropertiesSetter(
    mode: String?,
    viewController: HyprMXBaseViewController,
    allowAutoRotation: Boolean
) {
    // Branch order matters: an explicit "portrait" or "landscape" wins even when rotation is
    // disallowed, so only other modes, null included, reach the lock branch.
    val orientation = when {
        mode == "portrait" -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        mode == "landscape" -> ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        // Rotation not allowed: lock to the orientation the screen currently has
        !allowAutoRotation -> defaultScreenOrientation(viewController.activity)
        // Reached only with rotation allowed; any mode other than "none", including null, returns
        // without touching the orientation.
        mode == "none" -> ActivityInfo.SCREEN_ORIENTATION_SENSOR
        else -> return
    }

    viewController.orientationSetter.setOrientation(orientation)
}

/**
 * Maps the current display rotation to a fixed screen orientation, taking into account
 * whether the device's natural orientation is portrait or landscape.
 */
@Suppress("DEPRECATION")
private fun defaultScreenOrientation(activity: Activity): Int {
    val rotation: Int = activity.windowManager.defaultDisplay.rotation
    val displayMetrics = DisplayMetrics()
    activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
    val width = displayMetrics.widthPixels
    val height = displayMetrics.heightPixels

    // A display whose width equals its height yields false and so uses the landscape table; e.g.
    // 1080x1920 at ROTATION_0 yields true.
    val naturalPortrait = (rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180) && height > width ||
        (rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270) && width > height

    // Example: a natural-portrait phone at ROTATION_90 showing 1920x1080 maps to LANDSCAPE.
    return if (naturalPortrait) {
        when (rotation) {
            Surface.ROTATION_0 -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            Surface.ROTATION_90 -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            Surface.ROTATION_180 -> ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
            Surface.ROTATION_270 -> ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
            else -> {
                HyprMXLog.e("Unknown screen orientation. Defaulting to portrait.")
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        }
    } else {
        // Example: a natural-landscape tablet at ROTATION_90 showing 800x1280 maps to PORTRAIT.
        when (rotation) {
            Surface.ROTATION_0 -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            Surface.ROTATION_90 -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            Surface.ROTATION_180 -> ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
            Surface.ROTATION_270 -> ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
            else -> {
                HyprMXLog.e("Unknown screen orientation. Defaulting to landscape.")
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }
        }
    }
}
