package com.example.home.ui.sub_page.ball_game.analyse2.widgets.spot_control.model

/**
 * 让球大小Item
 * */
data class SpotControlItemModel constructor(
    var leftTag: String = "", val centerTag: String = "", var rightTag: String = "",
    var leftRadio: Float = 0f, var rightRadio: Float = 0f
)
