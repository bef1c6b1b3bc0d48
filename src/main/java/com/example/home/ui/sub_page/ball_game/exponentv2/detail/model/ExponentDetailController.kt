/*
 * Marker interface for odds detail row models. Its companion maps each odds type key to the
 * football or basketball model class and reformats change-time strings for display.
 */
package com.example.home.ui.sub_page.ball_game.exponentv2.detail.model

import com.blankj.utilcode.util.TimeUtils

interface ExponentDetailController {
    companion object{
        // Maps each odds type key to its model class.
        fun footBallClassModel(): Map<String, Class<out ExponentDetailController>> =
            mapOf(
                "ou" to FootBallExponentDetailOuPanel::class.java,
                "ya" to FootBallExponentDetailYaPanel::class.java,
                "big" to FootBallExponentDetailBig::class.java
            )

        /**
         * Uses the same three keys as the football map, so one key finds the matching class for
         * either sport.
         */
        fun basketBallClassModel(): Map<String, Class<out ExponentDetailController>> =
            mapOf(
                "ou" to BasketBallExponentDetailLOuPanel::class.java,
                "big" to BasketBallExponentDetailBig::class.java,
                "ya" to BasketBallExponentDetailYaPanel::class.java
            )

        /**
         * Empty input returns an empty string without any parsing.
         */
        fun timeFormat(str:String):String{
            if(str.isEmpty()){
                return ""
            }
            // Parses the full "yyyy-MM-dd HH:mm:ss" form and outputs only month, day, hour and
            // minute, dropping the year and the seconds.
            return TimeUtils.millis2String(
                TimeUtils.string2Millis(str, "yyyy-MM-dd HH:mm:ss"),
                "MM-dd HH:mm"
            )
        }
    }

}
