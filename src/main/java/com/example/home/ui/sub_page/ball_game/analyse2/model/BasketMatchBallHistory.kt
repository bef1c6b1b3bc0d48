package com.example.home.ui.sub_page.ball_game.analyse2.model

//历史战绩
data class BasketMatchBallHistory(val flag: String = "") : MatchHistory()
