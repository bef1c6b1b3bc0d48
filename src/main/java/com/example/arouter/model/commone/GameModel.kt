/*
 * Holds one match for either sport and exposes display getters that pick the basketball or
 * football sub-model by matchSportType. Every getter treats only the value 2 as basketball, so any
 * other value, including the default 0, reads the football model. Getters that return text fall
 * back to an empty string when the chosen sub-model is absent. Times are formatted as hours and
 * minutes.
 */
package com.example.arouter.model.commone

import android.text.TextUtils
import com.blankj.utilcode.util.TimeUtils
import com.example.arouter.utils.AppCommonUtils
import com.example.arouter.utils.MyDateUtils

data class GameModel(
    val buyTime: String = "",
    val haveAi: Int = 0,
    val haveIntelligence: Int = 0,
    val haveLineup: Int = 0,
    val haveLive: Int = 0,
    val haveMlive: Int = 0,
    val id: Int = 0,
    val matchSportType: Int = 0, //1=足球，2=篮球
    val matchTimeStamp: String = "",
    val basketball: Basketball? = null,
    val football: Football? = null,
    val isSelected: Int = 0,
    val ishot: Int = 0,
) : FootballNewsEntity {
    /**
     * These constants are the codes compared with matchSportType, and onItemType lets callers read
     * the item type without an instance, so it must stay equal to getItemType.
     */
    companion object {
        const val basketballType = 2
        const val footballType = 1

        fun onItemType(): Int = 102
    }

    override fun getItemType(): Int = 102

    /**
     * Builds the competition name and round separated by a tab, then a dash and the sport-specific
     * status text, which is looked up with status id 0 when the sub-model is absent.
     */
    fun competition(): String {
        return if (matchSportType == basketballType) {
            "${basketball?.competitioName}\t${basketball?.round}-${AppCommonUtils.gameBasketBallStatus(basketball?.statusId ?: 0)}"
        } else {
            "${football?.competitioName}\t${football?.round}-${AppCommonUtils.gameStatus(football?.statusId ?: 0)}"
        }
    }

    /**
     * Same as competition but without the status suffix, for layouts that show status separately
     * via gameStatusV2.
     */
    fun competitionV2(): String {
        return if (matchSportType == basketballType) {
            "${basketball?.competitioName}\t${basketball?.round}"
        } else {
            "${football?.competitioName}\t${football?.round}"
        }
    }

    fun gameStatusV2(): String {
        return if (matchSportType == basketballType) {
            AppCommonUtils.gameBasketBallStatus(basketball?.statusId ?: 0)
        } else {
            AppCommonUtils.gameStatus(football?.statusId ?: 0)
        }
    }

    /**
     * Returns null when the chosen sub-model is absent, unlike gameStatusV2, which then looks up
     * status id 0.
     */
    fun gameStatusValue(): Int? {
        return if (matchSportType == basketballType) {
            basketball?.statusId
        } else {
            football?.statusId
        }
    }

    fun matchTimer(): Long {
        return if (matchSportType == basketballType) {
            basketball?.matchTimer() ?: 0
        } else {
            football?.matchTimer() ?: 0
        }
    }

    fun startStatus(): String {
        // The empty and digits-only checks run before toLong so a blank or non-numeric timestamp
        // yields "" instead of a parse exception.
        if (matchTimeStamp.isEmpty() || !TextUtils.isDigitsOnly(matchTimeStamp)) return ""
        return TimeUtils.millis2String(matchTimeStamp.toLong(), "HH:mm")
    }

    fun homeScore(): String {
        return if (matchSportType == basketballType) {
            basketball?.homeScore() ?: ""
        } else {
            football?.homeScore() ?: ""
        }
    }

    fun homeName(): String {
        return if (matchSportType == basketballType) {
            basketball?.homeName ?: ""
        } else {
            football?.homeName ?: ""
        }
    }

    fun homeLogo(): String {
        return if (matchSportType == basketballType) {
            basketball?.homeLogo ?: ""
        } else {
            football?.homeLogo ?: ""
        }
    }

    fun awayLogo(): String {
        return if (matchSportType == basketballType) {
            basketball?.awayLogo ?: ""
        } else {
            football?.awayLogo ?: ""
        }
    }

    /**
     * Returns the away team name; wayScore below is its score counterpart.
     */
    fun wayName(): String {
        return if (matchSportType == basketballType) {
            basketball?.awayName ?: ""
        } else {
            football?.awayName ?: ""
        }
    }

    fun matchTimeShort(): String {
        return if (matchSportType == basketballType) {
            // The elvis return leaves the whole function with "" when the sub-model or its
            // timestamp is null, skipping the formatting call.
            MyDateUtils.millis2String((basketball?.matchTimeStamp ?: return "").toLong(), "HH:mm")
        } else {
            MyDateUtils.millis2String((football?.matchTimeStamp ?: return "").toLong(), "HH:mm")
        }
    }

    fun wayScore(): String {
        return if (matchSportType == basketballType) {
            basketball?.wayScore() ?: ""
        } else {
            football?.wayScore() ?: ""
        }
    }
}
