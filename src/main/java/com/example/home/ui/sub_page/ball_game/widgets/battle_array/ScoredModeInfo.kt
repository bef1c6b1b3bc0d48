/*
 * Records one goal event as a scoring time plus a type code taken from ScoredMode's constants, and
 * parcels them as two ints.
 */
package com.example.home.ui.sub_page.ball_game.widgets.battle_array

import android.os.Parcel
import android.os.Parcelable

data class ScoredModeInfo(var scoredTime: Int, var type: Int) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, p1: Int) {
        // The time is written before the type, and createFromParcel reads them in that same order,
        // so the two must not be swapped.
        parcel.writeInt(scoredTime)
        parcel.writeInt(type)
    }

    companion object CREATOR : Parcelable.Creator<ScoredModeInfo> {
        override fun createFromParcel(parcel: Parcel): ScoredModeInfo {
            return ScoredModeInfo(parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<ScoredModeInfo?> {
            return arrayOfNulls(size)
        }
    }
}
