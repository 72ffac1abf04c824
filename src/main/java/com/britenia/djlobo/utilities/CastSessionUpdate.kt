/*
 * Bundles the time-bar state, a playing flag and the current playable into a Parcelable so it can
 * travel as an Intent extra. fromIntent reads it back from the NOTIFICATION_PAYLOAD extra and
 * gives null when that extra is absent.
 */
package com.britenia.djlobo.utilities

import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import com.britenia.djlobo.models.UnmanagedPlayable

/**
 * A cast position update, sent by PlaybackNotifier as the payload of a cast-session broadcast.
 */
class CastSessionUpdate(
    val timerBarState: TimerBarState,
    val isPlaying: Boolean,
    val playable: UnmanagedPlayable
) : Parcelable {
    /**
     * Fields are read in the same order writeToParcel writes them. The Boolean travels as an Int,
     * 1 for true, and the !! turn a null parcelable into a failure here.
     */
    constructor(source: Parcel) : this(
        source.readParcelable<TimerBarState>(TimerBarState::class.java.classLoader)!!,
        source.readInt() == 1,
        source.readParcelable<UnmanagedPlayable>(UnmanagedPlayable::class.java.classLoader)!!
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(timerBarState, 0)
        dest.writeInt(if (isPlaying) 1 else 0)
        dest.writeParcelable(playable, 0)
    }

    companion object {
        fun fromIntent(intent: Intent): CastSessionUpdate? =
            intent.getParcelableExtra("com.britenia.djlobo.NOTIFICATION_PAYLOAD")

        @JvmField
        val CREATOR: Parcelable.Creator<CastSessionUpdate> = object : Parcelable.Creator<CastSessionUpdate> {
            override fun createFromParcel(source: Parcel) = CastSessionUpdate(source)

            override fun newArray(size: Int): Array<CastSessionUpdate?> = arrayOfNulls(size)
        }
    }
}
