/*
 * Carries the track and the playable involved in a track change through a Parcel, and either one
 * may be null. The parcel holds track first and then song, and the constructor reads them back in
 * that order using each class's own loader.
 */
package com.britenia.djlobo.models

import android.os.Parcel
import android.os.Parcelable

class TrackChangeMetadata(
    val track: UnmanagedTrack?,
    val song: UnmanagedPlayable?
) : Parcelable {
    constructor(source: Parcel) : this(
        source.readParcelable<UnmanagedTrack>(UnmanagedTrack::class.java.classLoader),
        source.readParcelable<UnmanagedPlayable>(UnmanagedPlayable::class.java.classLoader)
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeParcelable writes a null marker for a null value, so readParcelable gives null
        // back.
        dest.writeParcelable(track, 0)
        dest.writeParcelable(song, 0)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TrackChangeMetadata) return false

        if (track != other.track) return false
        // This comparison uses UnmanagedPlayable's URL-only equality.
        if (song != other.song) return false

        return true
    }

    override fun hashCode(): Int {
        var result = track?.hashCode() ?: 0
        result = 31 * result + (song?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TrackChangeMetadata(track=$track, song=$song)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TrackChangeMetadata> = object : Parcelable.Creator<TrackChangeMetadata> {
            override fun createFromParcel(source: Parcel): TrackChangeMetadata {
                return TrackChangeMetadata(source)
            }

            override fun newArray(size: Int): Array<TrackChangeMetadata?> {
                return arrayOfNulls(size)
            }
        }
    }
}
