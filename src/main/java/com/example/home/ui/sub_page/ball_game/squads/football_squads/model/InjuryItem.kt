/*
 * Describes one injury or suspension entry for a player and makes it Parcelable. Its type code
 * selects an icon resource through mTypeFlag. The nested Player is written and read inline in the
 * same parcel, between type and isLast. isLast is the only mutable property, so it can be set
 * after construction.
 */
package com.example.home.ui.sub_page.ball_game.squads.football_squads.model

import android.os.Parcel
import android.os.Parcelable

import com.example.home.R

data class InjuryItem(
    val competitionId: Int,
    val endTime: Int,
    val missedMatches: Int,
    val playerId: Int,
    val reason: String,
    val startTime: Int,
    val type: Int,
    val player: Player,
    var isLast: Boolean
) : Parcelable {

    /**
     * type  1 伤病 2 停赛
     */
    fun mTypeFlag(): Int {
        // For example, type 1 yields the medical icon and 2 the red_card icon from the arouter
        // module's resources. Any other value, such as 0, falls back to unknow.
        return when (type) {
            1 -> injuryImg
            2 -> stopMatch
            else -> unknow
        }
    }

    companion object {

        val injuryImg = R.mipmap.medical
        val stopMatch = com.example.arouter.R.mipmap.red_card
        val unknow = R.mipmap.unknow

        @JvmField
        val CREATOR: Parcelable.Creator<InjuryItem> = object : Parcelable.Creator<InjuryItem> {
            // Reads by position in writeToParcel's order. Player.CREATOR consumes exactly what
            // player.writeToParcel produced, so that read must stay between type and isLast.
            override fun createFromParcel(parcel: Parcel): InjuryItem {
                return InjuryItem(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    Player.CREATOR.createFromParcel(parcel),
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<InjuryItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(competitionId)
        parcel.writeInt(endTime)
        parcel.writeInt(missedMatches)
        parcel.writeInt(playerId)
        parcel.writeString(reason)
        parcel.writeInt(startTime)
        parcel.writeInt(type)
        player.writeToParcel(parcel, flags)
        // The Boolean is stored as an int, 1 or 0, and read back as readInt() != 0.
        parcel.writeInt(if (isLast) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }
}
