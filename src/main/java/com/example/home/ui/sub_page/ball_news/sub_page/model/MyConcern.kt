/*
 * Builds the 关注 tab entry through a companion factory: id MyConcernColumn, an empty creator, and
 * indexNo and status both zero.
 */
package com.example.home.ui.sub_page.ball_news.sub_page.model

class MyConcern {
    companion object{
        fun createMyConcern():BallNewsLabChildModel{
            val time  = System.currentTimeMillis().toString()
            // createTime holds current epoch milliseconds.
            return  BallNewsLabChildModel("关注","关注",time,"",BallNewsLabChildModel.MyConcernColumn,0,0)
        }
    }
}
