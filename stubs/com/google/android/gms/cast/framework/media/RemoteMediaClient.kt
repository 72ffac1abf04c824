// Stand-in for Google Cast (not served here): the media player of the stand-in cast device. It
// plays a loaded item on the clock, pauses, seeks and stops, and reports the item finished when
// its position reaches the stream duration.
package com.google.android.gms.cast.framework.media

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaStatus
import org.json.JSONObject

class RemoteMediaClient internal constructor() {
    interface Listener {
        fun onStatusUpdated()
        fun onMetadataUpdated()
        fun onQueueStatusUpdated()
        fun onPreloadStatusUpdated()
        fun onSendingRemoteMediaRequest()
        fun onAdBreakStatusUpdated()
    }

    private val listeners = mutableListOf<Listener>()
    private val handler = Handler(Looper.getMainLooper())
    private val finishCheck = Runnable { finishIfAtEnd() }
    private var position = 0L
    private var since = 0L

    var mediaInfo: MediaInfo? = null
        private set
    var isPlaying = false
        private set
    var idleReason = MediaStatus.IDLE_REASON_NONE
        private set

    val streamDuration: Long get() = mediaInfo?.streamDuration ?: MediaInfo.UNKNOWN_DURATION

    val approximateStreamPosition: Long
        get() {
            val now = if (isPlaying) position + (SystemClock.uptimeMillis() - since) else position
            return if (isFinite()) minOf(now, streamDuration) else now
        }

    fun addListener(listener: Listener) {
        listeners.add(listener)
    }

    fun removeListener(listener: Listener) {
        listeners.remove(listener)
    }

    /**
     * Unlike the real client, whose load returns a PendingResult and takes effect once the cast
     * device answers, this one applies at once, calls listeners synchronously and ignores
     * customData.
     */
    fun load(info: MediaInfo, autoplay: Boolean, playPosition: Long, customData: JSONObject?) {
        listeners.toList().forEach { it.onSendingRemoteMediaRequest() }
        mediaInfo = info
        idleReason = MediaStatus.IDLE_REASON_NONE
        moveTo(playPosition, autoplay)
        listeners.toList().forEach { it.onMetadataUpdated() }
    }

    /**
     * play, pause and seek likewise act at once and return nothing, where the real ones return a
     * PendingResult.
     */
    fun play() {
        if (mediaInfo != null && !isPlaying) moveTo(position, true)
    }

    fun pause() {
        if (isPlaying) moveTo(approximateStreamPosition, false)
    }

    fun seek(position: Long) {
        if (mediaInfo != null) moveTo(position, isPlaying)
    }

    fun stop() {
        if (mediaInfo == null) return
        mediaInfo = null
        idleReason = MediaStatus.IDLE_REASON_CANCELED
        moveTo(0L, false)
    }

    private fun isFinite() = mediaInfo?.streamType == MediaInfo.STREAM_TYPE_BUFFERED && streamDuration > 0

    private fun moveTo(newPosition: Long, playing: Boolean) {
        position = newPosition
        since = SystemClock.uptimeMillis()
        isPlaying = playing
        handler.removeCallbacks(finishCheck)
        if (playing && isFinite()) handler.postDelayed(finishCheck, maxOf(0L, streamDuration - position))
        listeners.toList().forEach { it.onStatusUpdated() }
    }

    private fun finishIfAtEnd() {
        if (!isPlaying || !isFinite() || approximateStreamPosition < streamDuration) return
        idleReason = MediaStatus.IDLE_REASON_FINISHED
        moveTo(streamDuration, false)
    }
}
