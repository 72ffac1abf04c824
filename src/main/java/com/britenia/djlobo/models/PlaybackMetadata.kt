/*
 * Snapshots the player's state so it can pass through a Parcel: the current playable and track,
 * four playback flags and the timer bar state. The parcel constructor must read in exactly the
 * order writeToParcel writes: song, track, isPlaying, isRadio, hasNext, hasPrevious, timeBarState.
 * equals, hashCode and toString are written out by hand over all seven fields, the same set a data
 * class would use.
 */
package com.britenia.djlobo.models

import android.os.Parcel
import android.os.Parcelable
import app.core.ZeroDuration
import com.britenia.djlobo.utilities.TimerBarState

data class PlaybackMetadata(
    val song: UnmanagedPlayable?,
    val track: UnmanagedTrack?,
    val isPlaying: Boolean,
    val isRadio: Boolean,
    val hasNext: Boolean,
    val hasPrevious: Boolean,
    val timeBarState: TimerBarState
) : Parcelable {
    /**
     * Each flag is read as an int, and only 1 means true. If the parcel holds a null timer bar
     * state, it is replaced with one built from three zero durations, so the non-null property
     * always has a value.
     */
    constructor(source: Parcel) : this(
        source.readParcelable<UnmanagedPlayable>(UnmanagedPlayable::class.java.classLoader),
        source.readParcelable<UnmanagedTrack>(UnmanagedTrack::class.java.classLoader),
        source.readInt() == 1,
        source.readInt() == 1,
        source.readInt() == 1,
        source.readInt() == 1,
        source.readParcelable<TimerBarState>(TimerBarState::class.java.classLoader)
            ?: TimerBarState(ZeroDuration.zeroDuration, ZeroDuration.zeroDuration, ZeroDuration.zeroDuration)
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(song, 0)
        dest.writeParcelable(track, 0)
        // Booleans are written as 1 or 0 to match the == 1 checks on the reading side.
        dest.writeInt((if (isPlaying) 1 else 0))
        dest.writeInt((if (isRadio) 1 else 0))
        dest.writeInt((if (hasNext) 1 else 0))
        dest.writeInt((if (hasPrevious) 1 else 0))
        dest.writeParcelable(timeBarState, 0)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlaybackMetadata) return false

        if (song != other.song) return false
        if (track != other.track) return false
        if (isPlaying != other.isPlaying) return false
        if (isRadio != other.isRadio) return false
        if (hasNext != other.hasNext) return false
        if (hasPrevious != other.hasPrevious) return false
        if (timeBarState != other.timeBarState) return false

        return true
    }

    override fun hashCode(): Int {
        // A null song or track contributes 0, and each flag adds 1 or 0 before the next multiply
        // by 31. For example, with null song and track and isPlaying true, the running value after
        // the isPlaying step is 31 * (31 * 0 + 0) + 1 = 1.
        var result = song?.hashCode() ?: 0
        result = 31 * result + (track?.hashCode() ?: 0)
        result = 31 * result + (if (isPlaying) 1 else 0)
        result = 31 * result + (if (isRadio) 1 else 0)
        result = 31 * result + (if (hasNext) 1 else 0)
        result = 31 * result + (if (hasPrevious) 1 else 0)
        result = 31 * result + timeBarState.hashCode()
        return result
    }

    override fun toString(): String {
        return "PlaybackMetadata(song=$song, track=$track, isPlaying=$isPlaying, isRadio=$isRadio, hasNext=$hasNext, hasPrevious=$hasPrevious, timeBarState=$timeBarState)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlaybackMetadata> = object : Parcelable.Creator<PlaybackMetadata> {
            override fun createFromParcel(source: Parcel): PlaybackMetadata {
                return PlaybackMetadata(source)
            }

            override fun newArray(size: Int): Array<PlaybackMetadata?> {
                return arrayOfNulls(size)
            }
        }
    }
}
