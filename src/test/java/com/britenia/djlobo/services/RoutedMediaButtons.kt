/*
 * Robolectric shadows that carry a MediaController's media button to its session's callback. Each
 * MediaSession built while the session shadow is active is recorded in the companion's shared
 * list. The controller's dispatch finds the recorded session with the controller's token and hands
 * its callback an ACTION_MEDIA_BUTTON intent.
 */
package com.britenia.djlobo.services

import android.content.Context
import android.content.Intent
import android.media.session.MediaController
import android.media.session.MediaSession
import android.os.Bundle
import android.view.KeyEvent
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowMediaController
import org.robolectric.shadows.ShadowMediaSession
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector

/** Robolectric has no media session service; these shadows route a controller's media button to its session's callback, as the system does. */
@Implements(MediaSession::class)
class RoutedMediaSession : ShadowMediaSession() {
    @RealObject
    private lateinit var session: MediaSession

    @ForType(MediaSession::class)
    interface Constructor {
        @Direct
        fun __constructor__(context: Context, tag: String, sessionInfo: Bundle?)
    }

    fun __constructor__(context: Context, tag: String, sessionInfo: Bundle?) {
        // The real constructor runs first through the @Direct reflector call, which bypasses this
        // shadow, so the session is fully built before it is recorded.
        reflector(Constructor::class.java, session).__constructor__(context, tag, sessionInfo)
        sessions.add(session)
    }

    companion object {
        val sessions = mutableListOf<MediaSession>()
    }
}

@Implements(MediaController::class)
class RoutedMediaController : ShadowMediaController() {
    @RealObject
    private lateinit var controller: MediaController

    @Implementation
    fun dispatchMediaButtonEvent(event: KeyEvent): Boolean {
        // lastOrNull picks the most recently built session with the controller's token. With no
        // match, the event is reported as not handled (false).
        val session = RoutedMediaSession.sessions.lastOrNull { it.sessionToken == controller.sessionToken } ?: return false
        // Reflectively reads the object in the session's private mCallback field, which itself
        // holds the callback in its own mCallback. While that field is null, false is returned.
        val handler = MediaSession::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(session) ?: return false
        val callback = handler.javaClass.getDeclaredField("mCallback").apply { isAccessible = true }.get(handler) as MediaSession.Callback
        // The key event travels in EXTRA_KEY_EVENT, as in a media button broadcast, and the
        // callback's answer is returned.
        return callback.onMediaButtonEvent(Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT, event))
    }
}
