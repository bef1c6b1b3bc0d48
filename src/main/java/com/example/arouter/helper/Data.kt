/*
 * Carries one string value through a Parcel, written and read back as a single string.
 */
package com.example.arouter.helper

import android.os.Parcel
import android.os.Parcelable

/**
 * One parameter of a push payload's "data" array: {"value": ...}.
 */
data class Data(
    val value: String
) : Parcelable {
    /**
     * A null read from the parcel becomes an empty string, so value stays non-null, and the read
     * must mirror the single writeString in writeToParcel.
     */
    constructor(parcel: Parcel) : this(parcel.readString() ?: "")

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(value)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Data> {
        override fun createFromParcel(parcel: Parcel): Data = Data(parcel)

        override fun newArray(size: Int): Array<Data?> = arrayOfNulls(size)
    }
}
