/*
 * Packs three Durations into a Parcelable, with each Duration writing its two ints straight into
 * the same parcel rather than as a nested parcelable.
 */
package com.britenia.djlobo.utilities

import android.os.Parcel
import android.os.Parcelable

/**
 * The player's time bar: position, length and buffered position.
 */
data class TimerBarState(val position: Duration, val duration: Duration, val bufferedPosition: Duration) : Parcelable {
    /**
     * Reads position, length and buffered position in the order writeToParcel writes them, six
     * ints in all. Changing one order without the other would swap the values.
     */
    constructor(source: Parcel) : this(Duration(source), Duration(source), Duration(source))

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        position.writeToParcel(dest, flags)
        duration.writeToParcel(dest, flags)
        bufferedPosition.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TimerBarState> {
            override fun createFromParcel(source: Parcel) = TimerBarState(source)
            override fun newArray(size: Int) = arrayOfNulls<TimerBarState>(size)
        }
    }
}
