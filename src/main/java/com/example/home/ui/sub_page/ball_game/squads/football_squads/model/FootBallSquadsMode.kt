/*
 * Holds one football match lineup for both sides: formations, a confirmation flag, player lists,
 * injury lists and team group info, with helpers that format formations as display labels. It is
 * Parcelable so it can be passed between Android components. writeToParcel writes the fields in a
 * fixed order, and each list goes as its size followed by its elements. Creator reads them back in
 * that same order, and the CREATOR field exposes it to Android.
 */
package com.example.home.ui.sub_page.ball_game.squads.football_squads.model

import android.os.Parcel
import android.os.Parcelable
import com.example.home.R

data class FootBallSquadsMode @JvmOverloads constructor(
    /**
     * 主队阵型
     */
     val homeFormation: String,
    /**
     * 客队阵型
     */
     val awayFormation: String,
    /**
     * 阵容是否确认
     */
     val confirmed: Int,
    /**
     * 主队阵容
     */
     val home: MutableList<FootBallSquadsItem>,
    /**
     * 客队阵容
     */
     val away: MutableList<FootBallSquadsItem>,
    /**
     * 主队伤病
     */
     val homeInjury: MutableList<InjuryItem>,
    /**
     * 客队伤病
     */
     val awayInjury: MutableList<InjuryItem>,
    /**
     * 主队分组信息
     */
     val homeTeamInfo: TeamInfo,
    /**
     * 客队分组信息
     */
     val awayTeamInfo: TeamInfo
) : Parcelable {

    /**
     * Returns the same mipmap resource for every instance, whatever the team data holds.
     */
    fun defaultGroupImg(): Int {
        return R.mipmap.team_group
    }

    /**
     * An empty formation falls back to the "无" label, so "4-3-3" becomes "阵型:4-3-3" and "" becomes
     * "阵型:无"; awayFormation() follows the same rule.
     */
    fun homeFormation(): String {
        return if (homeFormation.isEmpty()) "阵型:无" else "阵型:$homeFormation"
    }

    fun awayFormation(): String {
        return if (awayFormation.isEmpty())  "阵型:无" else "阵型:$awayFormation"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match Creator exactly, because a parcel has no field names and any
     * reordering shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(homeFormation)
        parcel.writeString(awayFormation)
        parcel.writeInt(confirmed)
        parcel.writeInt(home.size)
        for (item in home) {
            item.writeToParcel(parcel, flags)
        }
        parcel.writeInt(away.size)
        for (item in away) {
            item.writeToParcel(parcel, flags)
        }
        parcel.writeInt(homeInjury.size)
        for (injuryItem in homeInjury) {
            injuryItem.writeToParcel(parcel, flags)
        }
        parcel.writeInt(awayInjury.size)
        for (injuryItem2 in awayInjury) {
            injuryItem2.writeToParcel(parcel, flags)
        }
        // The two TeamInfo values are written last and without a length prefix, so Creator reads
        // them after all four lists.
        homeTeamInfo.writeToParcel(parcel, flags)
        awayTeamInfo.writeToParcel(parcel, flags)
    }

    /**
     * 按 writeToParcel 的写入顺序读取，每个列表先读长度再读元素
     */
    class Creator : Parcelable.Creator<FootBallSquadsMode> {
        override fun createFromParcel(parcel: Parcel): FootBallSquadsMode {
            return FootBallSquadsMode(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                MutableList(parcel.readInt()){
                    FootBallSquadsItem.CREATOR.createFromParcel(parcel)
                },
                MutableList(parcel.readInt()){
                    FootBallSquadsItem.CREATOR.createFromParcel(parcel)
                },
                MutableList(parcel.readInt()){
                    InjuryItem.CREATOR.createFromParcel(parcel)
                },
                MutableList(parcel.readInt()){
                    InjuryItem.CREATOR.createFromParcel(parcel)
                },
                TeamInfo.CREATOR.createFromParcel(parcel),
                TeamInfo.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<FootBallSquadsMode?> {
            return arrayOfNulls(size)
        }

    }

    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<FootBallSquadsMode> = Creator()
    }
}
