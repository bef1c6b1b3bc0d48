/*
 * Model for one grid row; DataInfo's adapters never read its name.
 */
package com.example.home.ui.sub_page.ball_game.information.widgets.data_info.model

data class DataInfoModel(
    var name: String = ""
)
