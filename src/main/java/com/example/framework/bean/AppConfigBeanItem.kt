/*
 * Holds one configuration entry of thirteen non-null fields and moves it across Parcel boundaries.
 * Parcel values are positional and unnamed, so writeToParcel and createFromParcel must handle the
 * fields in exactly the same order.
 */
package com.example.framework.bean

import android.os.Parcel
import android.os.Parcelable

data class AppConfigBeanItem(

    val content: String, val extend: String, val group: String,
    val id: Int, val name: String, val rule: String, val setting: String,
    val tip: String, val title: String, val type: String, val value: String,
    val valueJson: String, val valueJsonArray: MutableList<String>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order here is the wire format. Adding, removing or reordering a write needs
        // the matching change in createFromParcel, or every later field is read into the wrong
        // slot.
        parcel.writeString(content)
        parcel.writeString(extend)
        parcel.writeString(group)
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(rule)
        parcel.writeString(setting)
        parcel.writeString(tip)
        parcel.writeString(title)
        parcel.writeString(type)
        parcel.writeString(value)
        parcel.writeString(valueJson)
        // The list is written as a count followed by each string; createStringArrayList reads it
        // back as an ArrayList.
        parcel.writeStringList(valueJsonArray)
    }

    companion object CREATOR : Parcelable.Creator<AppConfigBeanItem> {
        override fun createFromParcel(parcel: Parcel): AppConfigBeanItem {
            // Reads follow the write order, with readInt fourth for id. Each !! throws
            // NullPointerException if a string position holds null.
            return AppConfigBeanItem(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(), parcel.readString()!!,
                parcel.readString()!!, parcel.readString()!!,
                parcel.readString()!!, parcel.readString()!!,
                parcel.readString()!!, parcel.readString()!!,
                parcel.readString()!!,
                parcel.createStringArrayList()!!
            )
        }

        /**
         * Parcel calls this to allocate typed arrays and then fills in the null slots.
         */
        override fun newArray(size: Int): Array<out AppConfigBeanItem?> {
            return arrayOfNulls(size)
        }

    }

}
