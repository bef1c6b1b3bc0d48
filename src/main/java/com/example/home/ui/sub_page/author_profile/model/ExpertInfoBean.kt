/*
 * Holds one expert's profile record, mostly strings and ints that default to empty or zero, and
 * turns its encoded text fields into display-ready values. The achievement strings are
 * comma-separated "key:value" entries, possibly quoted, that are parsed into AchievementModel
 * items. competitionIds is split into its non-empty ids, and the nullable win-rate fields become
 * floats paired with match-count labels. Every method only reads fields and builds a fresh result
 * on each call, so no call order is required.
 */
package com.example.home.ui.sub_page.author_profile.model

import android.text.TextUtils

/**
 * The eight tagWinning* fields have no defaults, so every constructor call must pass them
 * explicitly, though each may be null.
 */
data class ExpertInfoBean(
    val competitionIds: String = "",
    val id: Int = 0,
    val recentAchievement: String = "",
    val resume: String = "",
    val sportType: Int = 0,
    val tagAchievement: String = "",
    val tagAchievementMultiple: String = "",
    val tagAchievementSingle: String = "",
    val tagAchievementRj: String = "",
    val tagContinuity: String = "",
    val tagWinningMultiple2: String?,
    val tagWinningMultiple5: String?,
    val tagWinningMultiple7: String?,
    val tagWinningMultiple10: String?,
    val tagWinningSingle2: String?,
    val tagWinningSingle5: String?,
    val tagWinningSingle7: String?,
    val tagWinningSingle10: String?,
    val userId: String = "",
    val tagAchievement10: String = "",
    val winningMultiple: String = "",
    val winningSingle: String = "",
    val bugTotal: Int = 0,
    val competitionIdsV2: String = "",
    val createTime: String = "",
    val isFollow: Int = 0,
    val isHot: Int = 0,
    val rateReturn: Int = 0,
    val recentlyHitFourteen: String = "",
    val recentlyHitMultiple: String = "",
    val recentlyHitNine: String = "",
    val recentlyHitSingle: String = "",
    val recentlyHitTwo: String = "",
    val saleCount: Int = 0,
    val status: Int = 0,
    val tagContinuityFourteen: String = "",
    val tagContinuityMultiple: String = "",
    val tagContinuityNine: String = "",
    val tagContinuityTwo: String = "",
    val winningFourteen: String = "",
    val winningNine: String = "",
    val winningSingleRate:String="",
    val winningTwo: String = "",

    val tagContinuityHistory: String="",
    val tagContinuityTwoHistory: String="",
    val tagContinuityNineHistory: String=""
){

    fun continuityName(): String {
        return  "连红"
    }

    // An empty tagAchievement is replaced by a fixed placeholder string, so callers always get
    // text to show.
    fun tagAchievement(): String {
        if (tagAchievement.isEmpty()) {
            return "近0中0"
        }
        return tagAchievement
    }

    // An empty tagContinuity falls back to "0" rather than an empty string.
    fun continuity(): String {
        if (tagContinuity.isEmpty()) {
            return "0"
        }
        return tagContinuity
    }

    /**
     * 单关
     */
    fun singleAchievement(): MutableList<AchievementModel> {
        val achievements = mutableListOf<AchievementModel>()
        var singleAchievement = tagAchievementSingle
        if (singleAchievement.isEmpty()) {
            return achievements
        }
        // Stripping double quotes turns quoted input such as "a":"1","b":"2" into a:1,b:2 before
        // it is split.
        if (singleAchievement.contains("\"")) {
            singleAchievement = singleAchievement.replace("\"", "")
        }
        // A lone "a:1" entry gets a trailing comma, as in achievement(), so one entry still parses.
        singleAchievement = if (!singleAchievement.contains(",")) "$singleAchievement," else singleAchievement
        if (singleAchievement.contains(",")) {
            // For "a:1," the split gives ["a:1", ""]; the empty trailing piece has no colon and is
            // skipped, so one model is added.
            val singleList = singleAchievement.split(",")
            singleList.forEach {
                if (it.contains(":")) {
                    val split = it.split(":")
                    // Only the first two parts are used, so "a:1:2" yields key a and value 1. An
                    // entry like "a:" splits to ["a", ""] and is still added with an empty value.
                    if (split.size >= 2) {
                        achievements.add(
                            AchievementModel(split[0], split[1])
                        )
                    }
                }
            }
        }
        return achievements
    }

    /**
     * 串关
     */
    fun chainAchievement(): MutableList<AchievementModel> {
        val achievements = mutableListOf<AchievementModel>()
        // Parses tagAchievementMultiple with the same quote stripping, padding and key:value rules
        // as singleAchievement().
        var value = tagAchievementMultiple
        if (value.isEmpty()) {
            return achievements
        }
        if (value.contains("\"")) {
            value = value.replace("\"", "")
        }
        // As in singleAchievement(), a lone entry gets a trailing comma so it still parses.
        value = if (!value.contains(",")) "$value," else value
        if (value.contains(",")) {
            val singleList = value.split(",")
            singleList.forEach {
                if (it.contains(":")) {
                    val split = it.split(":")
                    if (split.size >= 2) {
                        achievements.add(
                            AchievementModel(split[0], split[1])
                        )
                    }
                }
            }
        }
        return achievements
    }

    fun competitions():MutableList<String>{
        val list = mutableListOf<String>()
        if (competitionIds.isNotEmpty()) {
            // Empty pieces are dropped, so "1,,2," yields ["1", "2"]. An empty competitionIds
            // yields an empty list.
            competitionIds.split(",").forEach {
                if (it.isNotEmpty()) {
                    list.add(it)
                }
            }
        }
        return list
    }
    
    // Applies the same parsing as singleAchievement() to any caller-supplied string instead of a
    // fixed field.
    fun achievement(str: String): MutableList<AchievementModel> {
        val achievements = mutableListOf<AchievementModel>()
        if (str.isEmpty()) {
            return achievements
        }
        var mAchievementStr = str
        if (mAchievementStr.contains("\"")) {
            mAchievementStr = mAchievementStr.replace("\"", "")
        }
        // a single "key:value" entry gets a trailing comma so it is split like a list
        mAchievementStr = if (!mAchievementStr.contains(","))  "$mAchievementStr," else mAchievementStr
        if (mAchievementStr.contains(",")) {
            val singleList = mAchievementStr.split(",")
            singleList.forEach {
                if (it.contains(":")) {
                    val split = it.split(":")
                    if (split.size >= 2) {
                        achievements.add(
                            AchievementModel(split[0], split[1])
                        )
                    }
                }
            }
        }
        return achievements
    }

    // Only strings made entirely of digits are parsed, so "12.5" or "-3" return 0f. The isNotEmpty
    // check is needed because TextUtils.isDigitsOnly returns true for an empty string, and
    // "".toFloat() would throw.
    private fun toFloat(string: String?): Float {
        if (string == null) {
            return 0.0f
        }
        if (TextUtils.isDigitsOnly(string) && string.isNotEmpty()) {
            return string.toFloat()
        }else{
            return 0.0f
        }
    }

    // Always returns four pairs in the fixed order 2, 5, 7, 10, built from the tagWinningMultiple
    // fields. A null or non-numeric field becomes 0f rather than dropping its entry.
    fun chainRadioS():MutableList<Pair<String,Float>>{
        val data = mutableListOf<Pair<String,Float>>()
        data.add("2场" to toFloat(tagWinningMultiple2))
        data.add("5场" to toFloat(tagWinningMultiple5))
        data.add("7场" to toFloat(tagWinningMultiple7))
        data.add("10场" to toFloat(tagWinningMultiple10))
        return data
    }
    // Mirrors chainRadioS() using the tagWinningSingle fields, again always four entries with 0f
    // for null or non-numeric values.
    fun singleRadioS():MutableList<Pair<String,Float>>{
        val data = mutableListOf<Pair<String,Float>>()
        data.add("2场" to toFloat(tagWinningSingle2))
        data.add("5场" to toFloat(tagWinningSingle5))
        data.add("7场" to toFloat(tagWinningSingle7))
        data.add("10场" to toFloat(tagWinningSingle10))
        return data
    }

}
