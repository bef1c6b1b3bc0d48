/*
 * Makes a list of AppConfigBeanItem passable as a Parcelable. The collection members are
 * overridden only to call the ArrayList versions, so list behaviour is unchanged.
 */
package com.example.framework.bean

import android.os.Parcel
import android.os.Parcelable

class AppConfigBean : ArrayList<AppConfigBeanItem>(), Parcelable {
    /**
     * Each of these overrides forwards its argument unchanged to ArrayList.
     */
    override fun contains(element: AppConfigBeanItem) = super.contains(element)

    override val size: Int
        get() = super.size

    override fun indexOf(element: AppConfigBeanItem) = super.indexOf(element)

    override fun lastIndexOf(element: AppConfigBeanItem) = super.lastIndexOf(element)

    override fun remove(element: AppConfigBeanItem) = super.remove(element)

    override fun removeAt(index: Int) = super.removeAt(index)

    override fun describeContents(): Int {
        return 0
    }

    // Only a marker value is written; the list items are not parcelled.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<AppConfigBean> {
        override fun createFromParcel(parcel: Parcel): AppConfigBean {
            // Reads the one int written by writeToParcel so the parcel position stays aligned. The
            // result is always a new, empty bean, whatever items were in the written list.
            parcel.readInt()
            return AppConfigBean()
        }

        override fun newArray(size: Int): Array<out AppConfigBean?> {
            return arrayOfNulls(size)
        }
    }

}
