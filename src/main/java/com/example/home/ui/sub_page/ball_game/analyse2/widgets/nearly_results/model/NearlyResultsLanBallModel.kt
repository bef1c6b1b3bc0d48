/*
 * Holds the handicap cell's text and colour plus an up, down or draw status that maps to an icon;
 * with() sets only the text.
 */
package com.example.home.ui.sub_page.ball_game.analyse2.widgets.nearly_results.model

import com.example.home.R
import com.example.home.ui.sub_page.ball_game.analyse2.model.FootballMatchLastResults
import com.example.home.ui.sub_page.ball_game.analyse2.model.MatchLastResults

data class NearlyResultsLanBallModel(
    var mTag: String = "",//下盘信息
    var status: Int = draw,// d状态 ， 默认在中间
    val textColor:Int //字体颜色
 ) {

    /**
     * Status 0 picks the up icon and status 1 the down icon; the default 3 and any other value
     * show the empty icon.
     */
    fun statusFlagIcon(): Int = when (status) {
            up -> {
                R.mipmap.up_leve
            }
            down -> {
                R.mipmap.down_leve
            }
            else -> {
                R.mipmap.leve_empty
            }

        }
companion object{
    const val up = 0
    const val down = 1
    const val draw = 3

}
    fun textColors(): Int = textColor


    fun with(mResults: MatchLastResults?): NearlyResultsLanBallModel {

        // Results of any other type leave mTag empty. A dash appears only when both values are
        // empty; otherwise the two are joined by a newline even if one is blank.
        if (mResults is FootballMatchLastResults){
            mTag = if (mResults.differenceE.isEmpty() && mResults.totalGoalE.isEmpty()){
                "-"
            }else {
                mResults.differenceE + "\n" + mResults.totalGoalE
            }
        }

        return this
    }



}
