/*
 * Parcelable push payload: a code name plus a list of Data entries, where Gson fills the list from
 * the JSON key "data".
 */
package com.example.arouter.helper

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PushData(
    val android_code_name: String,
    @SerializedName("data")
    val mData: List<Data>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the name, then the entry count, then each entry inline; createFromParcel reads in the
     * same order, so with two entries the parcel holds the name, 2, the first entry and the second
     * entry.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(android_code_name)
            writeInt(mData.size)
            mData.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<PushData> {
        override fun createFromParcel(parcel: Parcel): PushData {
            val androidCodeName = parcel.readString()!!
            val size = parcel.readInt()
            val list = mutableListOf<Data>().apply {
                // The count read before the list sets how many Data records are read back, so
                // reading and writing have to stay in step.
                repeat(size) {
                    add(Data.CREATOR.createFromParcel(parcel))
                }
            }

            return PushData(androidCodeName, list)
        }

        override fun newArray(size: Int): Array<PushData?> {
            return arrayOfNulls(size)
        }
    }
}
