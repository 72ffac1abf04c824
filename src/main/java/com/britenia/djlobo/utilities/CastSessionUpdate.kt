package com.britenia.djlobo.utilities

import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import com.britenia.djlobo.models.UnmanagedPlayable

/**
 * What a cast session reports to the player screen: the time bar, whether it plays, and the item.
 */
class CastSessionUpdate(val timerBarState: TimerBarState, val isPlaying: Boolean, val playable: UnmanagedPlayable) : Parcelable {
    constructor(source: Parcel) : this(
        TimerBarState(source),
        source.readInt() == 1,
        UnmanagedPlayable(source)
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        timerBarState.writeToParcel(dest, flags)
        dest.writeInt(if (isPlaying) 1 else 0)
        playable.writeToParcel(dest, flags)
    }

    companion object {
        /** The update PlaybackNotifier put in the intent, or null when it holds none. */
        fun fromIntent(intent: Intent): CastSessionUpdate? =
            intent.getParcelableExtra("com.britenia.djlobo.NOTIFICATION_PAYLOAD")

        @JvmField
        val CREATOR = object : Parcelable.Creator<CastSessionUpdate> {
            override fun createFromParcel(source: Parcel) = CastSessionUpdate(source)
            override fun newArray(size: Int) = arrayOfNulls<CastSessionUpdate>(size)
        }
    }
}
