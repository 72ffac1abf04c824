/*
 * When the media browser connects, builds a MediaControllerCompat from its session token and
 * registers it on the activity, so the activity's media controls reach the service's session.
 */
package com.britenia.djlobo.services

import android.app.Activity
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.session.MediaControllerCompat

class MediaBrowserConnectionCallback(
        var mediaBrowser: MediaBrowserCompat?,
        val activity: Activity?): MediaBrowserCompat.ConnectionCallback() {

    override fun onConnected() {
        super.onConnected()
        // A null activity, browser or token ends the callback without registering anything.
        val context = activity ?: return
        val browser = mediaBrowser ?: return
        val sessionToken = browser.sessionToken ?: return
        MediaControllerCompat(context, sessionToken).let {
            MediaControllerCompat.setMediaController(context, it)
        }
    }
}
