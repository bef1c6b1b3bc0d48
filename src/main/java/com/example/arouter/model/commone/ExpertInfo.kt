/*
 * Holds one expert's profile as flat fields, nearly all strings. Every field has a default, so
 * missing values fall back to empty or zero. The achievement method turns a comma-separated
 * "name:value" string into a list of AchievementModelV2 pairs.
 */
package com.example.arouter.model.commone

data class ExpertInfo(
    val competitionIds : String = "",
    val id : Int          = 0,
    val isHot : Int       = 0,
    val resume: String    = "",
    val sportType : Int   = 0,
    val status : Int      = 0,
    val tagAchievement : String = "",
    val tagAchievement10 : String = "",
    val tagAchievementMultiple : String = "",
    val tagAchievementSingle : String = "",
    val tagAchievementRj : String = "",
    val tagContinuity : String = "",
    val tagContinuityTwo : String = "",
    val tagContinuityMultiple : String = "",
    val tagContinuityNine : String = "",
    val recentlyHitSingle : String = "",
    val recentlyHitMultiple : String = "",
    val recentlyHitTwo : String = "",
    val recentlyHitNine : String = "",
    val tagWinningMultiple10 : String = "",
    val tagWinningMultiple2 : String = "",
    val tagWinningMultiple5 : String = "",
    val tagWinningMultiple7 : String = "",
    val tagWinningSingle10 : String = "",
    val tagWinningSingle2 : String = "",
    val tagWinningSingle5 : String = "",
    val tagWinningSingle7 : String = "",
    val userId               : String = "",
    val winningSingle         : String = "",
    val winningTwo         : String = "",
    val winningMultiple      : String = "",
    val winningNine      : String = "",
    val tagContinuityHistory : String = "",
    val tagContinuityTwoHistory : String = "",
    val tagContinuityNineHistory : String = "",
    val thisMonthNineBonus   : String = "",
    val thisMonthTwoBonus   : String = "",
    val thisWeekNineBonus   : String = "",
    val thisWeekTwoBonus   : String = ""
){
    // Parses a "name:value,name:value" string into achievement entries; quotes are stripped first.
    fun achievement(str : String): List<AchievementModelV2> {
        // The parameter is read-only, so a local copy is needed before quotes can be stripped or a
        // comma appended.
        var achievement = str

        val tempList = mutableListOf<AchievementModelV2>()
        // Empty input returns an empty list rather than null.
        if (achievement.isNullOrEmpty()) {
            return tempList
        }

        if (achievement.contains("\"")) {
            achievement = achievement.replace("\"", "")
        }
        // The trailing comma lets a single pair go through the same split loop; for example "a:1"
        // becomes "a:1," and splits into "a:1" and "", and the empty part is then skipped because
        // it has no colon.
        if (!achievement.contains(",")) {
            achievement += ","
        }
        if (achievement.contains(",")){
            val azVer = achievement.split(",")
            for (achievement in azVer){
                if (!achievement.contains(":")){
                    continue
                }
                // Only the first two pieces are used, so "a:1:2" yields name "a" and value "1".
                val azHor = achievement.split(":")
                if (azHor.size < 2){
                    continue
                }
                val shiji = AchievementModelV2(azHor[0], azHor[1])
                tempList.add(shiji)
            }
        }

        // Entries keep their input order, and duplicate names are kept as separate entries.
        return  tempList
    }

}
