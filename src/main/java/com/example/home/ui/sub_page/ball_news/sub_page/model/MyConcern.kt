package com.example.home.ui.sub_page.ball_news.sub_page.model

class MyConcern {
    companion object{
        fun createMyConcern():BallNewsLabChildModel{
            val time  = System.currentTimeMillis().toString()
            // Id -100 matches MyConcernColumn; createTime holds current epoch milliseconds.
            return  BallNewsLabChildModel("关注","关注",time,"",-100,0,0)
        }
    }
}
