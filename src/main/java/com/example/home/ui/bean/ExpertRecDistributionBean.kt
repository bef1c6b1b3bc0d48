/*
 * Data class holding six string values named for win, tie and loss outcomes.
 */
package com.example.home.ui.bean

data class ExpertRecDistributionBean(
    val loss: String,
    val rqLoss: String,
    val rqWTie: String,
    val rqWin: String,
    val tie: String,
    val win: String
)
