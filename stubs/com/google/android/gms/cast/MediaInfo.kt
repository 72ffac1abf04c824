// Stand-in for Google Cast (not served here): a media item as loaded on the cast device.
package com.google.android.gms.cast

class MediaInfo private constructor(
    val contentId: String,
    private val contentType: String?,
    private val metadata: MediaMetadata?,
    val streamType: Int,
    val streamDuration: Long
) {
    /**
     * Unlike the real builder, which throws IllegalArgumentException for an empty content id, this
     * one accepts it.
     */
    class Builder(private val contentId: String) {
        private var contentType: String? = null
        private var metadata: MediaMetadata? = null
        private var streamType = STREAM_TYPE_BUFFERED
        private var streamDuration = UNKNOWN_DURATION

        fun setContentType(type: String) = apply { contentType = type }
        fun setMetadata(data: MediaMetadata) = apply { metadata = data }
        fun setStreamType(type: Int) = apply { streamType = type }
        fun setStreamDuration(duration: Long) = apply { streamDuration = duration }
        fun build() = MediaInfo(contentId, contentType, metadata, streamType, streamDuration)
    }

    companion object {
        const val STREAM_TYPE_BUFFERED = 1
        const val STREAM_TYPE_LIVE = 2
        const val UNKNOWN_DURATION = -1L
    }
}
