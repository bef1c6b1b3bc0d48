/*
 * Holds one squad player's data and makes it Parcelable so it can be passed through Android
 * Bundles and Intents. writeToParcel writes three ints and then six strings in constructor order,
 * and Creator.createFromParcel reads them back in that same order, so both sides must change
 * together. The companion exposes the Creator as CREATOR.
 */
package com.example.home.ui.sub_page.ball_game.squads.football_squads.model

import android.os.Parcel
import android.os.Parcelable

data class Player(val age: Int, val countryId: Int, val id: Int, val logo: String,
                  val nameZh: String,
                  val nationalLogo: String, val nationality: String, val position: String, val shortNameZh: String):Parcelable
{
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(this.age)
        out.writeInt(this.countryId)
        out.writeInt(this.id)
        out.writeString(this.logo)
        out.writeString(this.nameZh)
        out.writeString(this.nationalLogo)
        out.writeString(this.nationality)
        out.writeString(this.position)
        out.writeString(this.shortNameZh)
    }
    override fun describeContents() = 0

    class Creator : Parcelable.Creator<Player> {
        /**
         * Each !! holds because every string field is non-null when written; a parcel holding a
         * null string at one of these positions would throw here.
         */
        override fun createFromParcel(parcel: Parcel): Player = Player(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )
        override fun newArray(size: Int): Array<Player?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Player> = Creator()
    }
}
