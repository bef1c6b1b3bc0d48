/*
 * Holds four string fields and makes them Parcelable by hand. writeToParcel writes the fields in
 * declaration order, and the Parcel constructor reads them back in that same order, so changing
 * the order on one side shifts the values. A null string read back throws at the !! assertion.
 */
package com.example.arouter.helper

import android.os.Parcel
import android.os.Parcelable

data class Body(
    val after_open: String,
    val text: String,
    val ticker: String,
    val title: String
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(after_open)
        parcel.writeString(text)
        parcel.writeString(ticker)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Body> {
        override fun createFromParcel(parcel: Parcel): Body {
            return Body(parcel)
        }

        override fun newArray(size: Int): Array<Body?> {
            return arrayOfNulls(size)
        }
    }
}
