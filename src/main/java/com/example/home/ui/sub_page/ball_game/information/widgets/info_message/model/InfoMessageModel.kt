/*
 * Data holder with one mutable name string that defaults to empty.
 */
package com.example.home.ui.sub_page.ball_game.information.widgets.info_message.model

data class InfoMessageModel(
    var name: String = ""
)
