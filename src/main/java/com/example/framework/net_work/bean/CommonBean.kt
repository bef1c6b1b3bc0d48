/*
 * Holds the top-level code, extend, success and msg of a response envelope and can travel through
 * a Parcel. Parceling writes and reads the four fields in the same order, storing success as the
 * int 1 or 0.
 */
package com.example.framework.net_work.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * @describe
 * 定义并实现了 Parcelable 接口，这使得它可以被包装在一个 Intent
 * 或 Bundle 中进行传递。
 * 这种做法通常用于数据在不同的 Android 组件之间传递，比如从一个 Activity 到另一个
 * Activity，或者将数据保存到系统的 onSaveInstanceState 方法中。
 */
data class CommonBean(
    var code: Int,
    val extend: String,
    val success: Boolean,
    val msg: String = "数据异常"
) : Parcelable {

    companion object {
        /**
         * The code 200 that both callback classes treat as a successful envelope; it shares its
         * name with the success property.
         */
        const val success = 200

        @JvmField
        val CREATOR: Parcelable.Creator<CommonBean> = object : Parcelable.Creator<CommonBean> {
            override fun createFromParcel(parcel: Parcel): CommonBean {
                return with(parcel) {
                    CommonBean(
                        readInt(),
                        readString()!!,
                        readInt() != 0,
                        readString()!!
                    )
                }
            }

            override fun newArray(size: Int): Array<CommonBean?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the read order in createFromParcel, or values land in the wrong
     * fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(code)
        dest.writeString(extend)
        dest.writeInt(if(success) 1 else 0)
        dest.writeString(msg)
    }
}
