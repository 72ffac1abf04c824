/*
 * Describes one playable item, either a stored track or the live radio stream, as an object held
 * outside Realm that can pass through parcels and be turned into Cast media. fromRealm builds
 * instances for stored tracks and radioFromPreferences builds the stream entry. toMediaInfo builds
 * the Cast MediaInfo, and findById and findTrack look the item back up in a Realm that the caller
 * supplies. Identity is the URL alone, and both equals and hashCode follow it.
 */
package com.britenia.djlobo.models

import android.content.SharedPreferences
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import app.api.ApiClient
import app.model2.Promo
import app.model2.RealmTrack
import app.model2.Song
import com.britenia.djlobo.client.Config
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.common.images.WebImage
import io.realm.Realm

class UnmanagedPlayable(
    val id: Int?,
    val title: String?,
    val subTitle: String?,
    val url: String?,
    val category: String?,
    val startPosition: Long?,
    val isAllowInterstitial: Boolean,
    val duration: Int?,
    val isRadio: Boolean = false
) : Parcelable {
    /**
     * Fields are read in the order writeToParcel writes them. Ids, positions and durations come
     * back as plain numbers, so a null that was written as 0 returns as 0, not null. A flag is
     * true only when its byte equals Byte.MAX_VALUE.
     */
    constructor(source: Parcel) : this(
        source.readInt(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readLong(),
        source.readByte() == Byte.MAX_VALUE,
        source.readInt(),
        source.readByte() == Byte.MAX_VALUE
    )

    // Two playables are considered the same when they point to the same URL
    override fun equals(other: Any?): Boolean {
        if (other !is UnmanagedPlayable) {
            return false
        }
        return url == other.url
    }

    override fun hashCode(): Int {
        return url?.hashCode() ?: 0
    }

    fun toMediaInfo(realm: Realm): MediaInfo {
        val metadata = MediaMetadata(MediaMetadata.MEDIA_TYPE_MUSIC_TRACK)
        metadata.putString(MediaMetadata.KEY_SUBTITLE, subTitle ?: "")
        metadata.putString(MediaMetadata.KEY_TITLE, title ?: "")
        // Every promo stored in the Realm is attached as an image, whichever item is being built.
        Promo.queryAllPromos(realm).forEach {
            metadata.addImage(WebImage(Uri.parse(it.image)))
        }

        // A null URL becomes an empty content id.
        val builder = MediaInfo.Builder(url ?: "")
            .setContentType("audio/mpeg")
            .setMetadata(metadata)

        // A null duration or the radio marks a live stream. Any other value gives a buffered stream
        // with that value (seconds) as its duration, handed to Cast in milliseconds.
        if (duration == null || isRadio) {
            builder.setStreamType(MediaInfo.STREAM_TYPE_LIVE)
        }

        // This check is the exact complement of the live branch, so only one stream type is set.
        // For example, duration 215 gives a buffered stream with a duration of 215000 ms.
        if (duration != null && !isRadio) {
            val intValue = duration
            builder.setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
            builder.setStreamDuration(intValue * 1000L)
        }

        return builder.build()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nulls are flattened to 0 because writeInt and writeLong take primitives. Booleans are
        // written as Byte.MAX_VALUE for true and Byte.MIN_VALUE for false.
        parcel?.writeInt(id ?: 0)
        parcel?.writeString(title)
        parcel?.writeString(subTitle)
        parcel?.writeString(url)
        parcel?.writeString(category)
        parcel?.writeLong(startPosition ?: 0L)
        parcel?.writeByte(if (isAllowInterstitial) Byte.MAX_VALUE else Byte.MIN_VALUE)
        parcel?.writeInt(duration ?: 0)
        parcel.writeByte(if (isRadio) Byte.MAX_VALUE else Byte.MIN_VALUE)
    }

    override fun describeContents() = 0

    /**
     * Looks up the Song whose id field equals this item's id, and returns null when none matches.
     */
    fun findById(realm: Realm): Song? {
        return realm.where(Song::class.java)
            .equalTo("id", id)
            .findFirst()
    }

    fun findTrack(realm: Realm): RealmTrack? {
        return Song.findById(id, realm)
    }

    override fun toString(): String {
        return "UnmanagedPlayable(id=$id, title=$title, subTitle=$subTitle, url=$url, category=$category, startPosition=$startPosition, allowInterstitial=$isAllowInterstitial, duration=$duration, isRadio=$isRadio)"
    }

    companion object {
        /**
         * Copies the Realm track's values into a new instance that no longer depends on the Realm,
         * always with isRadio false.
         */
        fun fromRealm(playable: RealmTrack): UnmanagedPlayable {
            return UnmanagedPlayable(
                id = playable.id(),
                title = playable.album,
                subTitle = playable.artist,
                url = playable.urlValue,
                category = playable.artist,
                startPosition = playable.durationValue,
                isAllowInterstitial = playable.isFavorite(),
                duration = playable.trackNumber,
                isRadio = false
            )
        }

        /**
         * Builds the radio entry from the stream name and URL stored in preferences under their
         * config paths, using built-in fallbacks when a key is missing. Duration 0 with isRadio
         * true makes toMediaInfo treat it as a live stream.
         */
        fun radioFromPreferences(preferences: SharedPreferences): UnmanagedPlayable {
            val streamName = preferences
                .getString(ApiClient.configPath(Config.ConfigKey.LIVE_STREAM_NAME), "Example App Radio")
            val streamUrl = preferences
                .getString(ApiClient.configPath(Config.ConfigKey.LIVE_STREAM_URL), "http://live.radio.example/proxy/station?mp=/stream")

            return UnmanagedPlayable(
                id = null,
                title = streamName,
                subTitle = "",
                url = streamUrl,
                category = "",
                startPosition = 0,
                isAllowInterstitial = true,
                duration = 0,
                isRadio = true
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<UnmanagedPlayable> = object : Parcelable.Creator<UnmanagedPlayable> {
            override fun createFromParcel(source: Parcel): UnmanagedPlayable {
                return UnmanagedPlayable(source)
            }

            override fun newArray(size: Int): Array<UnmanagedPlayable?> {
                return arrayOfNulls(size)
            }
        }
    }
}
