/*
 * Mirrors a Cast session into the app's playback notifications and foreground state. When a
 * session starts and local playback has a positive total duration and a current playable, it hands
 * that playable and the local position to a RemoteMediaPlayer queue. It then starts a two-second
 * timer that, on the UI thread, reports the remote client's position, duration and playing flag,
 * or a stopped state when there is no client. Resuming a session starts the same timer without
 * requeuing. The timer and notification fields let session end cancel polling, leave the
 * foreground and report playback as stopped.
 */
package com.britenia.djlobo.services

import android.app.Notification
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.britenia.djlobo.R
import com.britenia.djlobo.models.PlayableWithDuration
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.SessionManagerListener
import app.core.runOnUiThread
import io.realm.Realm
import app.model2.PlaybackQueue
import app.playback.LocalPlayer
import app.playback.PlaybackNotifier
import java.util.Timer
import kotlin.concurrent.timer

/**
 * Listener that updates the cast media session status with the cast media client.
 */
class CastSessionManagerListener(
        val context: PlaybackService,
        private val notificationHelper: PlaybackNotifier,
        private val playQueue: PlaybackQueue,
        private val localMediaPlayer: LocalPlayer,
        val realm: Realm) : SessionManagerListener<CastSession> {

    private val notificationManager = NotificationManagerCompat.from(context)

    /**
     * Null means no polling is active; the null checks keep at most one timer per listener, and
     * onSessionEnded resets it so a later session can start a new one.
     */
    private var sessionUpdateTimer: Timer? = null
    /**
     * Non-null while this session's ongoing notification is shown.
     */
    private var notification: Notification? = null

    override fun onSessionEnding(castSession: CastSession) {}

    override fun onSessionResumed(castSession: CastSession, wasSuspended: Boolean) {
        // Skips when onSessionStarted or an earlier resume already started polling.
        if (sessionUpdateTimer != null) return
        // A non-daemon timer that fires at once and then every 2000 ms until cancelled in
        // onSessionEnded.
        sessionUpdateTimer = timer(
                daemon = false,
                initialDelay = 0,
                period = 2000) {
            // Timer ticks run on the timer's own thread, so the remote client and notifier are
            // used only after posting to the UI thread.
            context.runOnUiThread {
                // The client is read again on each tick, so a client that has gone away is
                // reported as stopped.
                with(castSession?.remoteMediaClient) {
                    if (this == null) {
                        notificationHelper.sendPlayStateChange(false)
                        return@with
                    }
                    notificationHelper.sendCastSessionUpdate(
                            this.approximateStreamPosition,
                            this.streamDuration,
                            this.isPlaying,
                            playQueue.currentPlayable)
                }
            }
        }
    }

    override fun onSessionResumeFailed(castSession: CastSession, error: Int) {
    }

    override fun onSessionResuming(castSession: CastSession, sessionId: String) {}

    override fun onSessionStarted(castSession: CastSession, sessionId: String) {
        // Returns from the whole method, so without a positive local duration neither the timer
        // nor the notification is set up here.
        if (localMediaPlayer.totalDuration() <= 0) return
        castSession.remoteMediaClient?.run {
            // run is inline, so this return also exits onSessionStarted, skipping the timer and
            // notification when nothing is current.
            val currPlayable = playQueue.currentPlayable ?: return
            // Playback continues on the receiver from the local player's current position.
            RemoteMediaPlayer(
                    player = this,
                    context = context,
                    localMediaPlayer = localMediaPlayer,
                    realm = realm).startQueue(
                    PlayableWithDuration(
                            currPlayable,
                            localMediaPlayer.currentDuration()))
        }

        if (sessionUpdateTimer == null) {
            sessionUpdateTimer = timer(
                    daemon = false,
                    initialDelay = 0,
                    period = 2000) {
                context.runOnUiThread {
                    with(castSession.remoteMediaClient) {
                        if (this == null) {
                            notificationHelper.sendPlayStateChange(false)
                            return@with
                        }
                        notificationHelper.sendCastSessionUpdate(
                                this.approximateStreamPosition,
                                this.streamDuration,
                                this.isPlaying,
                                playQueue.currentPlayable)
                    }
                }
            }
        }
        // The notification is built only once per session.
        if (notification != null) return

        notification = NotificationCompat.Builder(context, "music-player")
                .setSmallIcon(R.drawable.ic_music_note_white_24dp)
                .setOngoing(true)
                .build()
        // The same id 1 is used for the posted notification and the foreground service, so both
        // refer to a single entry.
        notification?.let {
            notificationManager?.notify(1, it)
            context.startForeground(1, it)
        }
    }

    override fun onSessionStarting(castSession: CastSession) {}

    override fun onSessionEnded(castSession: CastSession, error: Int) {
        // cancel stops further ticks; a tick already posted to the UI thread can still run once.
        sessionUpdateTimer?.purge()
        sessionUpdateTimer?.cancel()
        sessionUpdateTimer = null
        // Clearing lets the next onSessionStarted build and post a notification again.
        notification = null
        // Passing true also removes the foreground notification.
        context.stopForeground(true)
        notificationHelper.sendPlayStateChange(false)
    }

    override fun onSessionSuspended(castSession: CastSession, error: Int) {}

    override fun onSessionStartFailed(castSession: CastSession, error: Int) {}
}
