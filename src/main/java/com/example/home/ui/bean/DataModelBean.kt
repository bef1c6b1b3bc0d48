/*
 * Holds one page of match records with the paging flags and counts that came with it. Each record
 * can turn its color string into an Android color int for display.
 */
package com.example.home.ui.bean

import android.graphics.Color

import androidx.core.content.ContextCompat

import com.example.arouter.R
import com.example.framework.global.AppGlobals

/**
 * The paging flags and counts are stored as received; nothing here checks them against pageNum,
 * pages or the list size.
 */
data class DataModelBean(
    val isFirstPage: Boolean,
    val isLastPage: Boolean,
    val isNextPage: Boolean,
    val isPreviousPage: Boolean,
    val list: List<Data>,
    val navigatePageNumbers: List<Int>,
    val navigatePages: Int,
    val pageNum: Int,
    val pageSize: Int,
    val pages: Int,
    val total: Int
) {
    /**
     * userId is the only var, so it can be changed after construction, and that also changes
     * equals and hashCode.
     */
    data class Data(
        val awayLogo: String,
        val awayNameZh: String,
        val awayRanking: String,
        val awayScores: String,
        val awayShortNameZh: String,
        val awayTeamId: Int,
        val competitionId: Int,
        val homeLogo: String,
        val homeNameZh: String,
        val homeRanking: String,
        val homeScores: String,
        val homeShortNameZh: String,
        val homeTeamId: Int,
        val id: Int,
        val isAiGoals: Int,
        val isAiHalfRes: Int,
        val isAiRes: Int,
        val isAiScore: Int,
        val isCounts: Int,
        val matchStatusCode: Int,
        val matchTime: String,
        val matchTimeLong: String,
        val matchingBcount: Int,
        val numBd: String,
        val numJc: String,
        val numSf: String,
        val otherMatchId: Int,
        val primaryColor: String,
        val res: String,
        val score: String,
        val shortNameZh: String,
        val type: Int,
        val value: String,
        val userCounts:Int,
        val bdRq:String,
        var userId:String
    ){
        // Falls back to the app's main color when no team color is given
        fun primaryColorValue(): Int {
            return if(primaryColor.isNotEmpty()){
                // Any non-empty string reaches Color.parseColor, which throws
                // IllegalArgumentException for formats it does not accept; "#FF0000" yields opaque
                // red.
                Color.parseColor(primaryColor)
            }else{
                // Uses the application context from AppGlobals, so no Activity is needed.
                ContextCompat.getColor(AppGlobals.getApplication(), R.color.app_main_color)
            }
        }
    }
}
