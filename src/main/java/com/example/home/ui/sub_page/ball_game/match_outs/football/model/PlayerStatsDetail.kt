/*
 * Holds one player's per-match statistics as integer counters and lets them travel between Android
 * components as a Parcelable. The parcel format is positional: writeToParcel emits every property
 * as an Int, and CREATOR.createFromParcel reads the same number of Ints back and passes them
 * positionally to the primary constructor. Nothing labels the values, so the write list, the read
 * list and the constructor parameter list must keep the same order and length. Adding, removing or
 * reordering a property means editing all three.
 */
package com.example.home.ui.sub_page.ball_game.match_outs.football.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Four counters (assists, redCards, yellow2redCards, yellowCards) are var, so they can change
 * after creation. Because they are data class properties, changing them also changes the results
 * of equals, hashCode and copy. The parcel carries whatever values they hold at write time.
 */
data class PlayerStatsDetail(
    var assists: Int,
    val blockedShots: Int,
    val clearances: Int,
    val crosses: Int,
    val crossesAccuracy: Int,
    val dispossessed: Int,
    val dribble: Int,
    val dribbleSucc: Int,
    val duels: Int,
    val duelsWon: Int,
    val first: Int,
    val fouls: Int,
    val goals: Int,
    val goodHighClaim: Int,
    val id: Int,
    val interceptions: Int,
    val keyPasses: Int,
    val longBalls: Int,
    val longBallsAccuracy: Int,
    val matchId: Int,
    val minutesPlayed: Int,
    val offsides: Int,
    val passes: Int,
    val passesAccuracy: Int,
    val penalty: Int,
    val playerId: Int,
    val punches: Int,
    val rating: Int,
    var redCards: Int,
    val runsOut: Int,
    val runsOutSucc: Int,
    val saves: Int,
    val shots: Int,
    val shotsOnTarget: Int,
    val tackles: Int,
    val teamId: Int,
    val wasFouled: Int,
    var yellow2redCards: Int,
    var yellowCards: Int
) : Parcelable {
    /**
     * The squad cell (FootBallSquadsItem) writes this inline; fields go in declaration order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // A slot mismatch fails silently: if goals and fouls were written in swapped positions, a
        // record with 3 goals and 1 foul would be read back as 1 goal and 3 fouls.
        out.writeInt(assists)
        out.writeInt(blockedShots)
        out.writeInt(clearances)
        out.writeInt(crosses)
        out.writeInt(crossesAccuracy)
        out.writeInt(dispossessed)
        out.writeInt(dribble)
        out.writeInt(dribbleSucc)
        out.writeInt(duels)
        out.writeInt(duelsWon)
        out.writeInt(first)
        out.writeInt(fouls)
        out.writeInt(goals)
        out.writeInt(goodHighClaim)
        out.writeInt(id)
        out.writeInt(interceptions)
        out.writeInt(keyPasses)
        out.writeInt(longBalls)
        out.writeInt(longBallsAccuracy)
        out.writeInt(matchId)
        out.writeInt(minutesPlayed)
        out.writeInt(offsides)
        out.writeInt(passes)
        out.writeInt(passesAccuracy)
        out.writeInt(penalty)
        out.writeInt(playerId)
        out.writeInt(punches)
        out.writeInt(rating)
        out.writeInt(redCards)
        out.writeInt(runsOut)
        out.writeInt(runsOutSucc)
        out.writeInt(saves)
        out.writeInt(shots)
        out.writeInt(shotsOnTarget)
        out.writeInt(tackles)
        out.writeInt(teamId)
        out.writeInt(wasFouled)
        out.writeInt(yellow2redCards)
        out.writeInt(yellowCards)
    }

    /**
     * Returns 0 because only plain Ints are written, so the contents hold no file descriptors.
     */
    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PlayerStatsDetail> {
            // Kotlin evaluates these arguments left to right, so the first readInt fills assists
            // and the last fills yellowCards, mirroring the write sequence.
            override fun createFromParcel(parcel: Parcel) = PlayerStatsDetail(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )

            // Returns a null-filled array of the requested size for the framework to populate when
            // it unparcels arrays of this type.
            override fun newArray(size: Int): Array<PlayerStatsDetail?> = arrayOfNulls(size)
        }
    }
}
