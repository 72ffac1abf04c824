// Stand-in for Google Cast's CastButtonFactory (not served here): it makes the cast button show, as the
// real one does once it has given the button the app's route selector.
package com.google.android.gms.cast.framework

import android.content.Context
import android.view.View
import androidx.mediarouter.app.MediaRouteButton

object CastButtonFactory {
    @JvmStatic
    fun setUpMediaRouteButton(context: Context, mediaRouteButton: MediaRouteButton) {
        CastContext.getSharedInstance(context)
        mediaRouteButton.visibility = View.VISIBLE
    }
}
