/*
 * Holds three goal records (own goal, penalty, regular goal), each a ScoredModeInfo pairing a time
 * with a type code, and maps type codes to drawable icons. By default each record has time 0 and
 * its matching type constant. The reset methods swap in a new record and force its type to match
 * its slot. writeToParcel writes the records in the order own, penalty, scored, and CREATOR reads
 * them back in that same order, so the two must stay aligned.
 */
package com.example.home.ui.sub_page.ball_game.widgets.battle_array

import android.os.Parcel
import android.os.Parcelable

import com.example.arouter.R

/**
 * @describe：射门类型信息，仅有3种
 *              乌龙球
 *              点球
 *              进球
 */
class ScoredMode(
    ownGoal: ScoredModeInfo = ScoredModeInfo(0, own_goal),
    punishGoal: ScoredModeInfo = ScoredModeInfo(0, punish_goal),
    scoredGoal: ScoredModeInfo = ScoredModeInfo(0, scored_goal)
) : Parcelable {

    private var ownGoal: ScoredModeInfo = ownGoal
    private var punishGoal: ScoredModeInfo = punishGoal
    private var scoredGoal: ScoredModeInfo = scoredGoal

    /**
     * Builds a new list on each call in the fixed order own, penalty, scored, using whatever
     * records are current at that moment.
     */
    fun createInfo(): List<ScoredModeInfo> {
        return listOf(ownGoal, punishGoal, scoredGoal)
    }

    /**
     * 根据进球类型返回对应图标
     */
    fun onScoredImg(scoredType: Int): Int {
        // Any other code, including scored_none (100), falls through to the empty drawable; for
        // example, onScoredImg(60) returns ic_punish_goal.
        return when (scoredType) {
            own_goal -> R.drawable.ic_own_goal
            punish_goal -> R.drawable.ic_punish_goal
            scored_goal -> R.drawable.ic_scored_goal
            else -> R.drawable.empty_v
        }

    }

    fun ownGoal(): ScoredModeInfo {
        return ownGoal
    }

    fun punishGoal(): ScoredModeInfo {
        return punishGoal
    }

    fun scoredGoal(): ScoredModeInfo {
        return scoredGoal
    }

    /**
     * A null argument leaves the old record in place. The caller's instance itself is stored and
     * its type is overwritten, so the caller's object changes too.
     */
    fun resetScoredGoal(info: ScoredModeInfo?) {
        if (null == info) return
        scoredGoal = info
        info.type = scored_goal
    }

    /**
     * Same as resetScoredGoal, but the stored record's type is forced to punish_goal (60).
     */
    fun resetPunishGoal(info: ScoredModeInfo?) {
        if (null == info) return
        punishGoal = info
        info.type = punish_goal
    }

    /**
     * Same as resetScoredGoal, but the stored record's type is forced to own_goal (10).
     */
    fun resetOwnGoal(info: ScoredModeInfo?) {
        if (null == info) return
        ownGoal = info
        info.type = own_goal

    }

    /**
     * These values go into ScoredModeInfo.type and are matched by onScoredImg, so they must stay
     * distinct.
     */
    companion object {
        const val own_goal = 10
        const val punish_goal = 60
        const val scored_goal = 90

        /**
         * 无事发生
         */
        const val scored_none = 100

        @JvmField
        val CREATOR: Parcelable.Creator<ScoredMode> = object : Parcelable.Creator<ScoredMode> {
            override fun createFromParcel(parcel: Parcel): ScoredMode {
                // Three records are read back to back in the order writeToParcel wrote them, and
                // Kotlin evaluates the arguments left to right.
                return ScoredMode(
                    ScoredModeInfo.CREATOR.createFromParcel(parcel),
                    ScoredModeInfo.CREATOR.createFromParcel(parcel),
                    ScoredModeInfo.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<ScoredMode?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, p1: Int) {
        ownGoal.writeToParcel(parcel, p1)
        punishGoal.writeToParcel(parcel, p1)
        scoredGoal.writeToParcel(parcel, p1)
    }
}
