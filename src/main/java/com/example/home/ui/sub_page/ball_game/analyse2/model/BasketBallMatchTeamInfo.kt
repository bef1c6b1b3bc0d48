/*
 * Team record mapped by Gson, where the Basketball data is read from the JSON key
 * footballTeamInfo.
 */
package com.example.home.ui.sub_page.ball_game.analyse2.model

import com.example.arouter.model.commone.Basketball
import com.google.gson.annotations.SerializedName

/**
 * All other properties map from keys of the same name.
 */
data class BasketBallMatchTeamInfo(
    @SerializedName("footballTeamInfo")
    val mBasketball: Basketball,
    val id: Int,
    val logo: String,
    val manageNameZh: String,
    val nameEn: String,
    val nameZh: String,
    val nameZht: String,
    //球队身价
    val playerMarketValue: Int,
    val shortNameZh: String
)
