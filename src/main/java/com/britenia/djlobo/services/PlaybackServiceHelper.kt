/*
 * Sends playback commands to PlaybackService as intents through startService and receives the
 * service's answers as local broadcasts. Most controls carry only an action, while starting a
 * queue and seeking add extras. startQueue turns Realm tracks into PlayableWithDuration items and
 * then calls startQueueWithDuration. Metadata requests pair each intent with a one-shot
 * PlaybackStateReceiver keyed by a caller id. Notification observers must be registered before
 * NOTIFICATION broadcasts can reach them, and deregistered through the same instance so the stored
 * receiver can be removed.
 */
package com.britenia.djlobo.services

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.model2.Config2
import app.model2.RealmTrack
import com.britenia.djlobo.models.PlayableWithDuration
import com.britenia.djlobo.models.PlaybackMetadata
import com.britenia.djlobo.models.UnmanagedPlayable
import com.britenia.djlobo.services.PlaybackService.Companion.CMD_FETCH_METADATA
import com.britenia.djlobo.services.PlaybackService.Companion.CMD_NEXT
import com.britenia.djlobo.services.PlaybackService.Companion.CMD_PAUSE
import com.britenia.djlobo.services.PlaybackService.Companion.CMD_PLAY
import com.britenia.djlobo.services.PlaybackService.Companion.CMD_PREVIOUS
import com.britenia.djlobo.services.PlaybackService.Companion.CMD_RESUME
import com.britenia.djlobo.services.PlaybackService.Companion.CMD_SEEK
import com.britenia.djlobo.services.PlaybackService.Companion.CMD_STOP
import com.britenia.djlobo.services.PlaybackService.Companion.CMD_TOGGLE_RADIO
import com.britenia.djlobo.services.PlaybackService.Companion.CMD_UPDATE_SHUFFLE_STATE
import com.britenia.djlobo.services.PlaybackService.Companion.FETCH_META_DATA_CALLER_ID
import com.britenia.djlobo.services.PlaybackService.Companion.NOTIFICATION
import com.britenia.djlobo.services.PlaybackService.Companion.PLAYBACK_EXTRAS
import com.britenia.djlobo.services.PlaybackService.Companion.PLAYBACK_SOURCE
import com.britenia.djlobo.services.PlaybackService.Companion.PLAYBACK_STATE_METADATA
import com.britenia.djlobo.services.PlaybackService.Companion.PLAY_PARAM_PLAYABLES
import com.britenia.djlobo.services.PlaybackService.Companion.PLAY_POSITION
import com.britenia.djlobo.services.PlaybackService.Companion.PLAY_WHILE_SHUFFLE
import com.britenia.djlobo.services.PlaybackService.Companion.SEEK_POSITION
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.realm.Realm
import org.json.JSONObject
import java.util.Calendar

class PlaybackServiceHelper(val context: Context, val realm: Realm?) {
    private val localBroadcastManager = LocalBroadcastManager.getInstance(context)
    private var notificationBroadcastReceiver: NotificationBroadcastReceiver? = null
    var isPlayingArtist = false

    fun registerNotificationObservers(observer: PlayerNotificationObserver) {
        // The receiver is kept in a field so deregisterNotificationObserver can unregister the
        // same instance later; it forwards NOTIFICATION broadcasts to the given observer.
        notificationBroadcastReceiver = NotificationBroadcastReceiver(observer)
                .also { LocalBroadcastManager.getInstance(context).registerReceiver(it, IntentFilter(NOTIFICATION)) }
    }

    fun deregisterNotificationObserver() {
        // Does nothing when no receiver is held, and clearing the field makes a repeated call
        // harmless.
        notificationBroadcastReceiver?.let {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(it)
            notificationBroadcastReceiver = null
        }
    }

    fun startQueue(position: Int, songs: List<RealmTrack?>, source: String, playArtist: Boolean = false, vararg extras: Pair<String, String>){
        // Null tracks are dropped, and position is shifted back by the nulls before it, so it
        // indexes the filtered list.
        val unmanagedSongs : MutableList<PlayableWithDuration> = songs.mapNotNull { realmTrack ->
            realmTrack?.let { PlayableWithDuration(UnmanagedPlayable.fromRealm(it), it.durationValue) }
        }.toMutableList()

        // Example: position 3 with songs [a, null, b, c] counts one null in [a, null, b], so the
        // adjusted position is 2, which still points at c in the filtered list [a, b, c].
        val adjustedPosition = position - songs.take(position).count { it == null }

        startQueueWithDuration(adjustedPosition, unmanagedSongs, source, playArtist, *extras)
    }

    fun startQueueWithDuration(
        position: Int,
        playables: List<PlayableWithDuration>,
        source: String,
        playArtist: Boolean = false,
        vararg extras: Pair<String, String>
    ) {
        // The flag is public state, set before the intent is sent whether or not the service later
        // accepts it.
        isPlayingArtist = playArtist

        Intent(context, PlaybackService::class.java).also {
            it.action = CMD_PLAY
            it.putExtra(PLAY_PARAM_PLAYABLES, playables.toTypedArray())
            it.putExtra(PLAY_POSITION, position)
            it.putExtra(PLAYBACK_SOURCE, source)
            // Extras are sent as one JSON string; with duplicate keys the last pair wins, and with
            // no extras the string is an empty JSON object.
            it.putExtra(PLAYBACK_EXTRAS, JSONObject(mapOf(*extras)).toString())
            // True only when a realm is present and Config2 reports shuffle state 2; without a
            // realm it is always false.
            it.putExtra(PLAY_WHILE_SHUFFLE, realm != null && Config2.getShuffleState(realm) == 2)

            context.startService(it)
        }
    }

    fun pausePlaying(){
        processCommand(CMD_PAUSE)
    }

    fun resumePlaying(){
        processCommand(CMD_RESUME)
    }

    fun stopPlaying(){
        processCommand(CMD_STOP)
    }

    fun playPrevious(){
        processCommand(CMD_PREVIOUS)
    }

    fun playNext(){
        processCommand(CMD_NEXT)
    }

    fun toggleRadio(){
        processCommand(CMD_TOGGLE_RADIO)
    }

    fun updateShuffleState(){
        processCommand(CMD_UPDATE_SHUFFLE_STATE)
    }

    /**
     * The seek target travels in milliseconds under SEEK_POSITION.
     */
    fun seekTo(positionMs: Long){
        Intent(context, PlaybackService::class.java).also {
            it.action = CMD_SEEK
            it.putExtra(SEEK_POSITION, positionMs)

            context.startService(it)
        }
    }

    fun fetchPlayerMetadata(responseListener: (PlaybackMetadata) -> Unit){
        // The current time in milliseconds serves as the caller id, and the receiver registered
        // below acts only on metadata broadcasts that echo this id.
        val fetchMetadataId = Calendar.getInstance().timeInMillis.toString()

        Intent(context, PlaybackService::class.java).also {
            it.action = CMD_FETCH_METADATA
            it.putExtra(FETCH_META_DATA_CALLER_ID, fetchMetadataId)

            // The service is started before the receiver is registered; if startService throws
            // IllegalStateException, no receiver is registered, the listener is never called, and
            // the exception is only recorded in Crashlytics.
            try {
                context.startService(it)
                localBroadcastManager.registerReceiver(PlaybackStateReceiver(localBroadcastManager, responseListener, fetchMetadataId), IntentFilter(PLAYBACK_STATE_METADATA))
            } catch (e: IllegalStateException){
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    /**
     * Shared by the argument-free controls: the intent carries only the action.
     */
    private fun processCommand(action: String) {
        Intent(context, PlaybackService::class.java).also{
            it.action = action

            context.startService(it)
        }
    }
}
