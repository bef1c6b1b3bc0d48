package com.example.home.ui.sub_page.ball_world_v2.model

/**
 * The failed answer of the plan list: the view model posts it instead of a frame.
 */
data class BallWordV2ModelError(val msg: String) : BallWordV2ModelIdeal
