/*
 * Holds a team's names, logo, coach name and nested FootballTeamInfo, and makes it Parcelable.
 * writeToParcel writes nameZh, then lets footballTeamInfo write its own fields inline with no
 * length or marker, then writes the rest. createFromParcel mirrors this order and calls
 * FootballTeamInfo.CREATOR at the same position. A change to either order, or to
 * FootballTeamInfo's own format, shifts every later read.
 */
package com.example.home.ui.sub_page.ball_game.squads.football_squads.model

import android.os.Parcel
import android.os.Parcelable

data class TeamInfo(
    val nameZh: String,
    val footballTeamInfo: FootballTeamInfo,
    val id: Int,
    val logo: String,
    val manageNameZh: String,
    val nameEn:String,
    val nameZht:String,
    val shortNameZh:String
) : Parcelable {
    fun manageNameZhStr():String{
        // An empty manageNameZh yields the fixed fallback label; otherwise the name is appended to
        // the same prefix, so "X" gives "主教练:X".
        return if (manageNameZh.isEmpty()){
            "主教练:未知"
        }else{
            "主教练:"+this.manageNameZh
        }
    }
    fun onLogo(): String {
        return this.logo
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.nameZh)
        // The nested object is written with no null marker, so footballTeamInfo must be non-null
        // here.
        this.footballTeamInfo.writeToParcel(out, flags)
        out.writeInt(this.id)
        out.writeString(this.logo)
        out.writeString(this.manageNameZh)
        out.writeString(this.nameEn)
        out.writeString(this.nameZht)
        out.writeString(this.shortNameZh)
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<TeamInfo> {
        override fun createFromParcel(parcel: Parcel): TeamInfo = TeamInfo(
            parcel.readString()!!,
            FootballTeamInfo.CREATOR.createFromParcel(parcel),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<TeamInfo?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * Exposed as a static field so the Android framework can find the Creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TeamInfo> = Creator()
    }
}
