package com.example.arouter.bean

import android.graphics.Color
import androidx.core.content.ContextCompat
import com.example.arouter.R
import com.example.framework.global.AppGlobals

/**
 * A page of the match list (getMatchList and the follow / hot / world-cup lists), and the match
 * card sent into a group chat (custom message event "1").
 */
data class BallGameBean(
    val list: List<Data> = listOf()
) {
    /**
     * One match. The have* flags are "1" when the match has that content; football or basketball
     * holds the details of its sport (matchSportType 1 or 2).
     */
    data class Data(
        var id: Int = 0,
        var matchSportType: Int = 0,
        var matchTimeStamp: String = "",
        var haveAi: String = "",
        var haveIntelligence: String = "",
        var haveExpertPlan: String = "",
        var haveLineup: String = "",
        var haveMlive: String = "",
        var haveFollow: Int = 0,
        var locationStatus: Int = 0,
        var football: Football? = null,
        var basketball: Basketball? = null
    ) {

        /**
         * The league colour of the match's sport, or the app's main colour when it has none.
         */
        fun primaryColorValue(): Int {
            val color = if (matchSportType == 2) basketball?.primaryColor else football?.primaryColor
            return if (!color.isNullOrEmpty()) Color.parseColor(color)
            else ContextCompat.getColor(AppGlobals.getApplication(), R.color.app_main_color)
        }

        data class Football(
            var competitioName: String = "",
            var round: String = "",
            var primaryColor: String = "",
            var matchTimeStamp: String = "",
            var matchTime: Long = 0,
            var numJc: String = "",
            var numBd: String = "",
            var numSf: String = "",
            var datesBd: String = "",
            var datesSf: String = "",
            var homeLogo: String = "",
            var homeName: String = "",
            var homePosition: String = "",
            var homeScores: String = "",
            var awayLogo: String = "",
            var awayName: String = "",
            var awayPosition: String = "",
            var awayScores: String = "",
            var statusId: Int = 0,
            var firstTime: String = "",
            var sedTime: String = "",
            var homePoint: String = "",
            var difference: String = "",
            var awayPoint: String = "",
            var bigE: String = "",
            var totalGoalE: String = "",
            var smallE: String = "",
            // Live values pushed over MQTT ("football" topic)
            var homeScoresMqtt: String? = null,
            var awayScoreMqtt: String? = null,
            var matchTimeMqtt: String? = null
        )

        data class Basketball(
            var competitioName: String = "",
            var primaryColor: String = "",
            var matchTimeStamp: String = "",
            var homeLogo: String = "",
            var homeName: String = "",
            var homePosition: String = "",
            var homeScores: String = "",
            var awayLogo: String = "",
            var awayName: String = "",
            var awayPosition: String = "",
            var awayScores: String = "",
            var statusId: Int = 0,
            var homePoint: String = "",
            var difference: String = "",
            var awayPoint: String = "",
            var bigE: String = "",
            var totalGoalE: String = "",
            var smallE: String = ""
        )
    }
}
