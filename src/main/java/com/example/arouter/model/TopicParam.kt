/*
 * Parcelable carrier for a topic and a columnId. writeToParcel and Creator handle the two strings
 * in the same order.
 */
package com.example.arouter.model

import android.os.Parcel
import android.os.Parcelable

data class TopicParam(var topic:String = "",var columnId:String = ""): Parcelable{

    companion object {
        const val TopicParam = "TopicParam"

        fun createParam(topic: String, columnId: String) = TopicParam(topic, columnId)

        @JvmField
        val CREATOR: Parcelable.Creator<TopicParam> = Creator()
    }

    class Creator : Parcelable.Creator<TopicParam> {
        override fun createFromParcel(parcel: Parcel): TopicParam {
            // The read order must match writeToParcel. The !! relies on both fields having been
            // written from non-null String properties.
            return TopicParam(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<TopicParam?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, p1: Int) {
        parcel.writeString(this.topic)
        parcel.writeString(this.columnId)
    }
}
