/*
 * Contract for a page that reports a table name as a string.
 */
package com.example.home.ui.sub_page.ball_game.ball_game_details.controller

interface BallGameDetailsV2Controller {

    fun tableName(): String
}
