/*
 * Sealed marker with no members; HeatBeatModel implements it.
 */
package com.example.home.ui.sub_page.ball_game.match_outs.football.model

sealed interface HeatBeatController
