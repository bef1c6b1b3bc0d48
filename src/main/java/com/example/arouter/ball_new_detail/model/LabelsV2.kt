/*
 * Describes one related-event label with optional AI and match data; every field has a default, so
 * it builds without arguments.
 */
package com.example.arouter.ball_new_detail.model

import com.example.arouter.ball_new_detail.about_match.model.AboutMatch

/**
 * 相关赛事
 */
data class LabelsV2(
    val aiResult: String? = "",
    val expertRecommendInfoCount: Int = 0,
    val haveArena: Int = 0,
    val id: String = "",
    val labelName: String = "",       //标签名称
    val labelObjectId: Int = 0,
    val labelType: Int = 0,
    val otherMatchId: Int = 0,
    val sportType: Int = 0,
    var aiType: Int = 0,
    val match: AboutMatch? = null
){

    /**
     * 是否是队员信息（labelType == 4）
     */
    fun isTeamMateInfo(): Boolean {
        // Any other labelType, including the default 0, returns false.
        if (labelType == 4) {
            return true
        }
        return false
    }

}
