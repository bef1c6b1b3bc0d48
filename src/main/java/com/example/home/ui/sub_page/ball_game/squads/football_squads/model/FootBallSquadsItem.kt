/*
 * A squad entry that is both Parcelable and a BattleArrayCellModel, so it can be passed in a
 * Parcel and drawn as a cell on the formation view. The cell methods derive display values such as
 * name, rating, shirt number, card flag, colours and pitch location from the nested player, the
 * stats detail and the item's own fields. The places status and the scored mode are filled with
 * defaults on first access when null. writeToParcel and CREATOR must keep the same field order,
 * with a 0 or 1 int marker ahead of each nullable nested object.
 */
package com.example.home.ui.sub_page.ball_game.squads.football_squads.model

import android.os.Parcel
import android.os.Parcelable
import com.example.arouter.R
import com.example.home.ui.sub_page.ball_game.widgets.battle_array.BattleArrayCellModel
import com.example.home.ui.sub_page.ball_game.widgets.battle_array.CardFlagModel
import com.example.home.ui.sub_page.ball_game.match_outs.football.model.PlayerStatsDetail
import com.example.home.ui.sub_page.ball_game.widgets.battle_array.Location
import com.example.home.ui.sub_page.ball_game.widgets.battle_array.PlacesStatus
import com.example.home.ui.sub_page.ball_game.widgets.battle_array.ScoredMode

data class FootBallSquadsItem(
    val nationalLogo: String,
    val first: Int,
    val id: Int,
    val logo: String,
    val name: String,
    val player: Player,
    val playerStatsDetail: PlayerStatsDetail,
    val position: String,
    val rating: String,
    val shirtNumber: Int,
    val teamId: Int,
    val x: Int,
    val y: Int,
    var homeTeam: Boolean,
    var mPlacesStatus: PlacesStatus? = PlacesStatus(-1, ""),
    var isLast: Boolean,
    private var nScoredMode: ScoredMode? = ScoredMode()
) : Parcelable, BattleArrayCellModel {
    /**
     * Creates a ScoredMode only when the stored one is null and returns that same instance
     * afterwards, so changes made to it stay in the item.
     */
    fun getScoredMode(): ScoredMode {
        if (nScoredMode == null) {
            nScoredMode = ScoredMode()
        }
        return nScoredMode!!
    }


    /**
     * Maps the one-letter position code to a Chinese label; any other code, including an empty
     * string, gives an empty label.
     */
    fun positionName(): String {
        return when (position) {
            D -> "后卫"
            M -> "中场"
            F -> "前锋"
            G -> "守门员"
            else -> ""
        }
    }

    /**
     * True only when first equals firstOne, which is 1; a value of 0 or 2 gives false.
     */
    fun isFirst(): Boolean {
        return first == firstOne
    }

    override fun playerName(): String = player.shortNameZh
    override fun playerRadio(): String = rating
    override fun ballNum(): String = shirtNumber.toString()
    override fun playerAvatar(): String = player.logo
    override fun cardFlag(): CardFlagModel {
        // Order matters. One red plus one yellow gives yellow_red, not yellow. A yellowCards value
        // other than 1, such as 2, skips both yellow branches. No card gives card_None.
        when {
            playerStatsDetail.redCards == 1 && playerStatsDetail.yellowCards == 1 -> {
                return CardFlagModel(CardFlagModel.yellow_red)
            }
            playerStatsDetail.yellowCards == 1 -> {
                return CardFlagModel(CardFlagModel.yellow)
            }
            // Reached only when yellowCards is not 1. For example, 2 yellows and a yellow2redCards
            // of 1 give red here, before redCards is checked.
            playerStatsDetail.yellow2redCards > 0 -> {
                return CardFlagModel(CardFlagModel.red)
            }
            playerStatsDetail.redCards > 0 -> {
                return CardFlagModel(CardFlagModel.red)
            }
            else -> return CardFlagModel(CardFlagModel.card_None)
        }
    }

    override fun assistanceTime(): Int {
        return playerStatsDetail.assists
    }

    /**
     * Same lazy default as getScoredMode: a null status is replaced and stored as PlacesStatus(-1,
     * ""), so this returns a non-null value despite the nullable type.
     */
    override fun placesStatus(): PlacesStatus? {
        if (mPlacesStatus==null) {
            mPlacesStatus=PlacesStatus(-1, "")
        }
        return mPlacesStatus
    }

    override fun isHomeTeam(): Boolean = homeTeam

    /**
     * A goalkeeper gets the orange background on either side; other positions use red for home and
     * blue for away.
     */
    override fun bgColor(): Int {
        return if (position == G) android.R.color.holo_orange_light else if (isHomeTeam()) R.color.color_deep_red else R.color.color_deep_blued
    }

    /**
     * All three branches give white, so the border colour does not depend on position or side.
     */
    override fun bgBordColor(): Int {
        return if (position == G) android.R.color.white else if (isHomeTeam()) android.R.color.white else android.R.color.white

    }

    override fun onScored(): ScoredMode {
        return getScoredMode()
    }

    /**
     * Turns the integer pitch coordinates into floats, for example x 3 and y 7 give Location(3f,
     * 7f).
     */
    override fun location(): Location {
        return Location(x * 1f, y * 1f)
    }

    override fun setIsLast(last: Boolean) {
        isLast = last
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order here must match createFromParcel exactly. Player and stats detail are written
     * inline with no null marker, because they are non-null, and are read back by their own
     * CREATORs at the same point.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(nationalLogo)
        parcel.writeInt(first)
        parcel.writeInt(id)
        parcel.writeString(logo)
        parcel.writeString(name)
        player.writeToParcel(parcel, flags)
        playerStatsDetail.writeToParcel(parcel, flags)
        parcel.writeString(position)
        parcel.writeString(rating)
        parcel.writeInt(shirtNumber)
        parcel.writeInt(teamId)
        parcel.writeInt(x)
        parcel.writeInt(y)
        parcel.writeInt(if (homeTeam) 1 else 0)
        // A 0 marker means null and nothing follows; a 1 means the status's own data follows.
        // CREATOR reads this int first to decide.
        if (mPlacesStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            mPlacesStatus!!.writeToParcel(parcel, flags)
        }
        // Booleans are written as 1 or 0 and read back as nonzero equals true.
        parcel.writeInt(if (isLast) 1 else 0)
        if (nScoredMode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            nScoredMode!!.writeToParcel(parcel, flags)
        }
    }

    companion object {
        const val firstOne = 1  //1是首发
        const val G = "G"
        const val D = "D"
        const val M = "M"
        const val F = "F"

        @JvmField
        val CREATOR =
            object : Parcelable.Creator<FootBallSquadsItem> {
                // Reads fields in the same order as writeToParcel. Each readString()!! expects a
                // string to have been written, which holds because those properties are non-null
                // Strings.
                override fun createFromParcel(parcel: Parcel): FootBallSquadsItem {
                    return FootBallSquadsItem(
                        nationalLogo = parcel.readString()!!,
                        first = parcel.readInt(),
                        id = parcel.readInt(),
                        logo = parcel.readString()!!,
                        name = parcel.readString()!!,
                        player = Player.CREATOR.createFromParcel(
                            parcel
                        ),
                        playerStatsDetail = PlayerStatsDetail.CREATOR.createFromParcel(
                            parcel
                        ),
                        position = parcel.readString()!!,
                        rating = parcel.readString()!!,
                        shirtNumber = parcel.readInt(),
                        teamId = parcel.readInt(),
                        x = parcel.readInt(),
                        y = parcel.readInt(),
                        homeTeam = (parcel.readInt() != 0),
                        mPlacesStatus = if (parcel.readInt() == 0) null else PlacesStatus.CREATOR.createFromParcel(
                            parcel
                        ),
                        isLast = parcel.readInt() != 0,
                        nScoredMode = if (parcel.readInt() == 0) null else ScoredMode.CREATOR.createFromParcel(
                            parcel
                        )
                    )
                }

                override fun newArray(size: Int): Array<FootBallSquadsItem?> {
                    return arrayOfNulls(size)
                }

            }
    }
}
