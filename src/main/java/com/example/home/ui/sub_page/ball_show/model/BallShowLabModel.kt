/*
 * Holds one section entry of the ball show page, including its template code, and passes it
 * between Android components through a Parcel. writeToParcel writes the six fields in declaration
 * order, and CREATOR reads them back in that same order into the primary constructor, so the two
 * must change together. The companion supplies marker values for id and templateCode, plus a
 * factory for the concern entry. Equality and hashing are spelled out over all six fields, and
 * toString renders the model as JSON with GsonUtils.
 */
package com.example.home.ui.sub_page.ball_show.model

import android.os.Parcel
import android.os.Parcelable

import com.blankj.utilcode.util.GsonUtils

/**
 * 球秀页面-球秀分区
 * */
data class BallShowLabModel(
    val createTime: String = "",
    val id: String = "",
    val sort: Int = 0,
    val typeName: String = "",
    val updateTime: String = "",

    var templateCode: String = general
) : Parcelable {

    companion object {
        const val MyConcerned = "Concerned"

        const val Advise = "UnConcerned"

        const val onConcern = "-1000"
        const val general = "general"
        const val miniVideo = "mini_video"

        /**
         * Builds an entry whose id is the onConcern marker and whose templateCode is Advise;
         * createTime and updateTime stay empty and sort stays zero.
         */
        fun createConcern(): BallShowLabModel {
            return BallShowLabModel(
                id = onConcern,
                typeName = "关注",
                templateCode = Advise
            )
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<BallShowLabModel> {
            override fun createFromParcel(parcel: Parcel): BallShowLabModel {
                // Arguments are positional, so their order must match writeToParcel; a null string
                // read here throws.
                return BallShowLabModel(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<BallShowLabModel?> {
                return arrayOfNulls(size)
            }
        }

    }

    override fun toString(): String = GsonUtils.toJson(this)

    override fun equals(other: Any?): Boolean {

        if (this === other) return true

        if (other !is BallShowLabModel) return false

        if (createTime != other.createTime) return false
        if (id != other.id) return false
        if (sort != other.sort) return false
        if (typeName != other.typeName) return false
        if (updateTime != other.updateTime) return false
        if (templateCode != other.templateCode) return false

        return true
    }

    override fun hashCode(): Int {
        var result = createTime.hashCode()
        result = 31 * result + id.hashCode()
        // sort is an Int, so it is added directly without a hashCode call.
        result = 31 * result + sort
        result = 31 * result + typeName.hashCode()
        result = 31 * result + updateTime.hashCode()
        result = 31 * result + templateCode.hashCode()
        return result
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(createTime)
        dest.writeString(id)
        dest.writeInt(sort)
        dest.writeString(typeName)
        dest.writeString(updateTime)
        dest.writeString(templateCode)
    }

}
