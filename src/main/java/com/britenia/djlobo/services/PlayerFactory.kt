/*
 * Chooses the playback backend for the service: a Cast receiver when a connected cast session
 * exists, and the local player otherwise. At construction it hooks a session listener into the
 * Cast session manager, but only when Google Play Services is available. On each call,
 * currentPlayer re-attaches the remote-client listener so that finished remote items advance the
 * shared queue.
 */
package com.britenia.djlobo.services

import app.model2.PlaybackQueue
import app.playback.LocalPlayer
import app.playback.PlaybackControls
import app.playback.PlaybackNotifier
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.SessionManager
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import io.realm.Realm

class PlayerFactory(
    val context: PlaybackService,
    playQueue: PlaybackQueue,
    val realm: Realm,
    private val localMediaPlayer: LocalPlayer
) {
    private var castSessionManager : SessionManager? = null
    private val notificationHelper = PlaybackNotifier(context)
    private val listener = RemoteMediaClientListener(this, playQueue, notificationHelper)
    private val castSessionManagerListener = CastSessionManagerListener(context, notificationHelper, playQueue, localMediaPlayer, realm)

    init {
        (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS).also { hasPlayServices ->
            if(hasPlayServices){
                try {
                    // getSharedInstance can throw; the manager then stays null, no session
                    // listener is added, and currentPlayer always returns the local player.
                    castSessionManager = CastContext.getSharedInstance(context).sessionManager
                } catch (e: Exception) {
                    // Casting stays disabled
                }

                if(castSessionManager != null) {
                    castSessionManager?.addSessionManagerListener(castSessionManagerListener, CastSession::class.java)
                }
            }
        }
    }

    fun currentPlayer() : PlaybackControls {
        castSessionManager?.currentCastSession?.let { session ->
            session.remoteMediaClient?.let { client ->
                // If we're connected to a cast session, use it for playback
                if (session.isConnected) {
                    // Removing the listener before adding it keeps repeated currentPlayer calls
                    // from registering it twice on the same client.
                    client.removeListener(listener)
                    client.addListener(listener).also {
                        listener.addPlayer(client)
                        if(session.isConnected){
                            // Each call wraps the client in a new RemoteMediaPlayer rather than
                            // reusing an earlier one.
                            return RemoteMediaPlayer(client, context, localMediaPlayer, realm)
                        }
                    }
                }
            }
        }

        // Otherwise, use the LocalPlayer
        return localMediaPlayer
    }
}
