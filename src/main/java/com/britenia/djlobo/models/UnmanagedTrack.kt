/*
 * Holds one track's ids, text, start position and cover art location as a plain object that can
 * pass through a Parcel. Unlike UnmanagedPlayable, equality and hashing cover all six fields.
 * Nullable numbers are written with writeValue, so a null id or position comes back as null after
 * the round trip.
 */
package com.britenia.djlobo.models

import android.os.Parcel
import android.os.Parcelable

class UnmanagedTrack(
    val trackId: Int?,
    val songId: Int?,
    val title: String?,
    val caption: String?,
    val startPosition: Long?,
    val largeCoverArt: String?
) : Parcelable {
    /**
     * The read order mirrors writeToParcel exactly: trackId, songId, title, caption,
     * startPosition, largeCoverArt. readValue returns the boxed type or null, which is what the
     * casts expect.
     */
    constructor(source: Parcel) : this(
        source.readValue(Int::class.java.classLoader) as Int?,
        source.readValue(Int::class.java.classLoader) as Int?,
        source.readString(),
        source.readString(),
        source.readValue(Long::class.java.classLoader) as Long?,
        source.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(trackId)
        dest.writeValue(songId)
        dest.writeString(title)
        dest.writeString(caption)
        dest.writeValue(startPosition)
        dest.writeString(largeCoverArt)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UnmanagedTrack) return false

        if (trackId != other.trackId) return false
        if (songId != other.songId) return false
        if (title != other.title) return false
        if (caption != other.caption) return false
        if (startPosition != other.startPosition) return false
        if (largeCoverArt != other.largeCoverArt) return false

        return true
    }

    override fun hashCode(): Int {
        // Fields are combined with a multiplier of 31, and each null field adds 0. For example,
        // trackId 2 with every other field null gives 2 * 31^5 = 57258302.
        var result = trackId?.hashCode() ?: 0
        result = 31 * result + (songId?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (caption?.hashCode() ?: 0)
        result = 31 * result + (startPosition?.hashCode() ?: 0)
        result = 31 * result + (largeCoverArt?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "UnmanagedTrack(trackId=$trackId, songId=$songId, title=$title, caption=$caption, startPosition=$startPosition, largeCoverArt=$largeCoverArt)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UnmanagedTrack> = object : Parcelable.Creator<UnmanagedTrack> {
            override fun createFromParcel(source: Parcel): UnmanagedTrack {
                return UnmanagedTrack(source)
            }

            override fun newArray(size: Int): Array<UnmanagedTrack?> {
                return arrayOfNulls(size)
            }
        }
    }
}
