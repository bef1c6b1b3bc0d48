package com.example.arouter.arouter

// 首页事件类型
interface HomPageTag {
    companion object {
       const val HomPageEventShow = "HomPageEventShow"//提醒刷新首页数据
        /**
         * Tab codes are Ints 1 to 6 and then 10, apart from the string event name above.
         */
        const val ball_show = 1//首页推荐
        const val ball_AI = 2//AI 入口
        const val ball_game = 3//赛事列表
        const val profile = 4 //专家二级
        const val ball_lei = 5 //我的雷
        const val user_Center = 6 //个人中心
        const val ball_news = 10 //资讯
    }
}
