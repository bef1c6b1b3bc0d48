/*
 * Describes one result option of a match, with its amount, odds, payout, hot value and bettor
 * share. It turns the option code into a display label and the hot value into a color resource.
 */
package com.example.home.ui.sub_page.ball_game.information.model

import androidx.annotation.ColorRes
import com.example.arouter.R

data class MatchResponses(
    // 代表金额数
    var amount: Int,
    // 热门
    var hot: Float,
    // 被查赛事
    var matchId: Int,
    // 请求赔率
    var odds: Float,
    // 选项 0:胜HomeWin ,1:平Draw ,2:负 AwayWin
    var opt: Int,
    var payout: Float,
    // 下注人数显示
    var per: Float
){

    companion object{
        /**
         * 胜
         */
        const val HomeWin=0

        /**
         * 平
         */
        const val Draw=1

        /**
         * 负
         */
        const val AwayWin=2
    }

    /**
     * Maps opt 0, 1 and 2 to the labels for home win, draw and away win, and any other code to an
     * empty string.
     */
    fun text(): String {
        return when(opt){
            HomeWin -> "主胜"
            AwayWin -> "客胜"
            Draw -> "平局"
            else -> ""
        }
    }

    @ColorRes
    fun textColor(): Int {
         // Any positive hot picks the red color, and zero or less picks the blue one: hot 0.5
         // gives red, 0.0 gives blue.
         return if(hot>0){
            R.color.color_deep_red5
        }else{
            R.color.color_deep_blued0
        }
    }
}
