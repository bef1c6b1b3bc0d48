package com.example.home.ui.sub_page.ball_game.match_outs.football.model

/** The heartbeat request failed; msg is the server's text or a fixed one. */
data class HeatBeatError(val msg: String) : HeatBeatController
