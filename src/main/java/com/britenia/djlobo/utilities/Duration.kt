/*
 * Holds whole minutes and seconds, converts to and from milliseconds, and parcels itself as two
 * ints, minutes then seconds.
 */
package com.britenia.djlobo.utilities

import android.os.Parcel
import android.os.Parcelable

/**
 * A time of whole minutes and seconds, shown as "m:ss".
 */
data class Duration(val minutes: Int, val seconds: Int) : Parcelable {
    constructor(source: Parcel) : this(source.readInt(), source.readInt())

    /**
     * For example, Duration(1, 30) gives (60 + 30) * 1000 = 90000; the 60L widens to Long before
     * multiplying.
     */
    fun toMillis(): Long = (minutes * 60L + seconds) * 1000L

    fun toLong(): Long = toMillis()

    override fun toString() = "%d:%02d".format(minutes, seconds)

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(minutes)
        dest.writeInt(seconds)
    }

    companion object {
        /**
         * Minutes are not capped at 59 and leftover milliseconds are dropped. For example, 3725500
         * gives minutes 62 and seconds 3725 % 60 = 5, shown as "62:05".
         */
        fun fromMillis(millis: Long) = Duration((millis / 60000).toInt(), (millis / 1000 % 60).toInt())
        fun from(millis: Long) = fromMillis(millis)
        fun of(millis: Long) = fromMillis(millis)

        @JvmField
        val CREATOR = object : Parcelable.Creator<Duration> {
            override fun createFromParcel(source: Parcel) = Duration(source)
            override fun newArray(size: Int) = arrayOfNulls<Duration>(size)
        }
    }
}
