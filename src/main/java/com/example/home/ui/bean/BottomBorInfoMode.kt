/*
 * Describes one home bottom-bar menu entry through BottomBorInfo and makes it Parcelable by hand;
 * the property getters are renamed titleRes and iconRes so they don't clash with the getTitle and
 * getIcon overrides.
 */
package com.example.home.ui.bean

import android.os.Parcel
import android.os.Parcelable

import com.example.framework.widget.bottombar.BottomBorInfo

/*
* 首页菜单
* */
data class BottomBorInfoMode
    (@get:JvmName("titleRes") val title: Int,
           @get:JvmName("iconRes") val icon: Int,
           override var showText: Boolean = true,
           override var channel: Int,
           override var showMaxIcon: Boolean = false) : BottomBorInfo , Parcelable {

    override fun getTitle(): Int = title

    override fun getIcon(): Int = icon

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        // Field order here must match the constructor order read back in createFromParcel;
        // booleans are stored as 1 or 0.
        parcel.writeInt(title)
        parcel.writeInt(icon)
        parcel.writeInt(if (showText) 1 else 0)
        parcel.writeInt(channel)
        parcel.writeInt(if (showMaxIcon) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<BottomBorInfoMode> {
        override fun createFromParcel(parcel: Parcel): BottomBorInfoMode {
            // Any nonzero Int reads back as true.
            return BottomBorInfoMode(parcel.readInt(), parcel.readInt(), parcel.readInt() != 0,parcel.readInt(),parcel.readInt()!=0)

        }

        override fun newArray(size: Int): Array<BottomBorInfoMode?> {

            return arrayOfNulls(size)
        }
    }
}
