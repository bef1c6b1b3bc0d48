/*
 * Sealed marker interface with no members; its direct implementations must share this package and
 * module.
 */
package com.example.home.ui.sub_page.ball_game.match_outs.football.model

sealed interface OutsInfoController
