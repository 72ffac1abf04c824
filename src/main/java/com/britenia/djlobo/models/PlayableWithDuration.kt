/*
 * Pairs a playable with a start position so the two can travel together through an Android Parcel.
 * create() takes the position from the playable's own startPosition. The parcel constructor must
 * read fields in the same order that writeToParcel writes them. Equality combines the playable's
 * URL-only equality with the position.
 */
package com.britenia.djlobo.models

import android.os.Parcel
import android.os.Parcelable

class PlayableWithDuration(
    val song: UnmanagedPlayable,
    val startPosition: Long?
) : Parcelable {
    /**
     * Fields are read in write order: song first, then the boxed position. readValue gives back
     * null for a null position.
     */
    constructor(source: Parcel) : this(
        source.readValue(UnmanagedPlayable::class.java.classLoader) as UnmanagedPlayable,
        source.readValue(Long::class.java.classLoader) as Long?
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(song)
        dest.writeValue(startPosition)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlayableWithDuration) return false

        // UnmanagedPlayable equality checks only the URL, so two entries for the same URL with
        // different titles count as equal here if their positions match.
        if (song != other.song) return false
        if (startPosition != other.startPosition) return false

        return true
    }

    override fun hashCode(): Int {
        var result = song.hashCode()
        result = 31 * result + (startPosition?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PlayableWithDuration(song=$song, startPosition=$startPosition)"
    }

    companion object {
        fun create(playable: UnmanagedPlayable): PlayableWithDuration {
            return PlayableWithDuration(playable, playable.startPosition)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<PlayableWithDuration> = object : Parcelable.Creator<PlayableWithDuration> {
            override fun createFromParcel(source: Parcel): PlayableWithDuration {
                return PlayableWithDuration(source)
            }

            override fun newArray(size: Int): Array<PlayableWithDuration?> {
                return arrayOfNulls(size)
            }
        }
    }
}
