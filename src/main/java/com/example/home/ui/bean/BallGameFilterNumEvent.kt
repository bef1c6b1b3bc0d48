/*
 * Immutable event bundling a boolean status and an integer type with a BallGameTitleBean.
 */
package com.example.home.ui.bean

import com.example.arouter.database.ballgame.BallGameTitleBean

data class BallGameFilterNumEvent(
    val status: Boolean,
    val bean: BallGameTitleBean,
    val type: Int
)
