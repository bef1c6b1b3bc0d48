/*
 * Writes company, matchType, matchId and panelType to a Parcel and rebuilds them through CREATOR;
 * the companion also holds panel-type and match-type constants and a key string.
 */
package com.example.home.ui.sub_page.ball_game.exponentv2.detail.model

import android.os.Parcel
import android.os.Parcelable

data class PageModelModel(
    var company:String,
    var matchType:Int = 1,
    var matchId:String = "",
    var panelType:String = OuPanel,
): Parcelable{
    companion object {
        const val OuPanel = "ou"
        const val PageParamsKey = "PageParamsKey"
        const val YaPanel = "ya"
        const val SizePanel = "big"
        const val football = 1
        const val basketball = 2

        @JvmField
        val CREATOR: Parcelable.Creator<PageModelModel> = Creator()
    }

    class Creator : Parcelable.Creator<PageModelModel> {
        override fun createFromParcel(parcel: Parcel): PageModelModel {
            // Reads the values in the same order writeToParcel writes them; each !! throws if a
            // string slot held null.
            return PageModelModel(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PageModelModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The order here must match createFromParcel: string, int, string, string; changing only one
     * side makes the fields read back wrong.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(company)
        parcel.writeInt(matchType)
        parcel.writeString(matchId)
        parcel.writeString(panelType)
    }

    override fun describeContents(): Int {
        return 0
    }
}
