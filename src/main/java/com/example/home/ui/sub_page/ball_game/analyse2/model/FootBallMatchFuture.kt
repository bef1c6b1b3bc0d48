package com.example.home.ui.sub_page.ball_game.analyse2.model

//未来比赛
data class FootBallMatchFuture(var mFuture: String = "") : MatchFuture()
