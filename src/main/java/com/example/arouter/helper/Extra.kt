/*
 * Wraps a single PushData and parcels it by delegating directly to PushData's own writeToParcel
 * and CREATOR. It adds no bytes of its own, so the parcel layout of Extra is exactly that of
 * PushData.
 */
package com.example.arouter.helper

import android.os.Parcel
import android.os.Parcelable

data class Extra(
    val push_data: PushData
) : Parcelable {
    constructor(parcel: Parcel) : this(
        PushData.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        push_data.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Extra> {
        override fun createFromParcel(parcel: Parcel): Extra {
            return Extra(parcel)
        }

        override fun newArray(size: Int): Array<Extra?> {
            return arrayOfNulls(size)
        }
    }
}
