/*
 * Holds one football team's profile as an immutable data class and makes it Parcelable so it can
 * be passed between Android components. writeToParcel writes the 22 fields as ints and strings in
 * constructor order. CREATOR.createFromParcel reads them back by position in that same order, so
 * the two lists must always change together. onMarketValue builds a display label from marketValue
 * and its currency.
 */
package com.example.home.ui.sub_page.ball_game.squads.football_squads.model

import android.os.Parcel
import android.os.Parcelable

import com.example.arouter.utils.Num2CN

/**
 * 球队信息
 */
data class FootballTeamInfo(
    val competitionId: Int,
    val countryId: Int,
    val countryLogo: String,
    val foreignPlayers: Int,
    val foundationTime: String,
    val id: Int,
    val logo: String,
    val managerId: Int,
    val marketValue: Int,
    val marketValueCurrency: String,
    val nameEn: String,
    val nameZh: String,
    val nameZht: String,
    val national: Int,
    val nationalPlayers: Int,
    val shortNameEn: String,
    val shortNameZh: String,
    val shortNameZht: String,
    val totalPlayers: Int,
    val updatedAt: String,
    val venueId: Int,
    val website: String
) : Parcelable {

    /**
     * Returns the literal 身价, then marketValue as converted by Num2CN.numberOfConversion2, then
     * marketValueCurrency appended unchanged.
     */
    fun onMarketValue() :String{
        return "身价" + Num2CN.numberOfConversion2(marketValue) + marketValueCurrency
    }

    /**
     * Parcel stores no field names, so each write is identified only by its position. Adding or
     * reordering a line here without the same change in createFromParcel shifts every later read
     * onto the wrong field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(competitionId)
        parcel.writeInt(countryId)
        parcel.writeString(countryLogo)
        parcel.writeInt(foreignPlayers)
        parcel.writeString(foundationTime)
        parcel.writeInt(id)
        parcel.writeString(logo)
        parcel.writeInt(managerId)
        parcel.writeInt(marketValue)
        parcel.writeString(marketValueCurrency)
        parcel.writeString(nameEn)
        parcel.writeString(nameZh)
        parcel.writeString(nameZht)
        parcel.writeInt(national)
        parcel.writeInt(nationalPlayers)
        parcel.writeString(shortNameEn)
        parcel.writeString(shortNameZh)
        parcel.writeString(shortNameZht)
        parcel.writeInt(totalPlayers)
        parcel.writeString(updatedAt)
        parcel.writeInt(venueId)
        parcel.writeString(website)
    }

    /**
     * Returns 0 because none of the fields is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion object CREATOR exposes it as the static CREATOR field that the
     * Parcelable framework looks up.
     */
    companion object CREATOR : Parcelable.Creator<FootballTeamInfo> {
        /**
         * Reads in the exact order writeToParcel wrote. Each readString()!! throws
         * NullPointerException if the parcel holds null in that slot, but writeToParcel never
         * writes null because every String property is non-null.
         */
        override fun createFromParcel(parcel: Parcel): FootballTeamInfo {
            return FootballTeamInfo(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        /**
         * Returns an array of nulls of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<FootballTeamInfo?> {
            return arrayOfNulls(size)
        }
    }
}
