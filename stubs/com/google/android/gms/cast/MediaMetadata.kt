// Stand-in for Google Cast (not served here): the metadata of a media item sent to the cast device.
package com.google.android.gms.cast

import com.google.android.gms.common.images.WebImage

class MediaMetadata(mediaType: Int) {
    private val values = mutableMapOf<String, String>()
    private val images = mutableListOf<WebImage>()

    fun putString(key: String, value: String) {
        values[key] = value
    }

    fun addImage(image: WebImage) {
        images.add(image)
    }

    companion object {
        const val MEDIA_TYPE_MUSIC_TRACK = 3
        const val KEY_TITLE = "com.google.android.gms.cast.metadata.TITLE"
        const val KEY_SUBTITLE = "com.google.android.gms.cast.metadata.SUBTITLE"
    }
}
