/*
 * Shows the best-rated player of each side of a football match, one column per team, taken from
 * FootballOutsInfo. The constructor inflates the layout and caches its child views once. upData
 * then fills in each side's avatar, short name, rating and assist marker, or hides the whole frame
 * when neither player is present. Either side may be null on its own; its text fields are then
 * cleared and its avatar is loaded from an empty URL with the default player placeholder.
 */
package com.example.home.ui.sub_page.ball_game.match_outs.football.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView

import com.example.arouter.globle_data.UserInfoManger
import com.example.framework.extentions.gone
import com.example.framework.extentions.visible
import com.example.framework.glidmodule.GlideApp
import com.example.framework.widget.JsViewFrame
import com.example.home.R
import com.example.home.ui.sub_page.ball_game.match_outs.football.model.FootballOutsInfo

class MatchOutsBestPlayer
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : JsViewFrame(context, attrs, defStyle) {

    private val mHomeAvatar: ImageView
    private val mAwayAvatar: ImageView

    private val mHomeName: TextView
    private val mAwayName: TextView

    private val mHomeScored: TextView
    private val mAwayScored: TextView

    private val mHomePlaceStatus: ImageView
    private val mHomeGoalLevel: ImageView
    private val mHomeAssistance: ImageView
    private val mHomeCardFlag: ImageView

    private val mAwayPlaceStatus: ImageView
    private val mAwayGoalLevel: ImageView
    private val mAwayAssistance: ImageView
    private val mAwayCardFlag: ImageView

    init {
        inflate(context, R.layout.match_outs_best_player, this)
        mHomeAvatar = findViewById(R.id.mHomeAvatar)
        mAwayAvatar = findViewById(R.id.mAwayAvatar)

        mHomeName = findViewById(R.id.mHomeName)
        mAwayName = findViewById(R.id.mAwayName)

        mHomeScored = findViewById(R.id.mHomeScored)
        mAwayScored = findViewById(R.id.mAwayScored)

        mHomePlaceStatus  = findViewById(R.id.mHomePlaceStatus)
        mHomeGoalLevel    = findViewById(R.id.mHomeGoalLevel)
        mHomeAssistance   = findViewById(R.id.mHomeAssistance)
        mHomeCardFlag     = findViewById(R.id.mHomeCardFlag)

        mAwayPlaceStatus = findViewById(R.id.mAwayPlaceStatus)
        mAwayGoalLevel   = findViewById(R.id.mAwayGoalLevel)
        mAwayAssistance  = findViewById(R.id.mAwayAssistance)
        mAwayCardFlag    = findViewById(R.id.mAwayCardFlag)
    }

    fun upData(mOutsInfo: FootballOutsInfo) {
        // The section is hidden only when both players are missing; if just one side is missing,
        // the frame is still shown.
        if (mOutsInfo.homePlayer == null && mOutsInfo.awayPlayer == null) {
            gone()
            return
        }
        visible()

        // A null logo is replaced by an empty string, so every call starts a load for both
        // avatars, each with the default player avatar placeholder.
        GlideApp.with(this).load(mOutsInfo.homePlayer?.player?.logo ?: "").placeholder(UserInfoManger.matchPlayerAvatarDefault()).into(mHomeAvatar)
        GlideApp.with(this).load(mOutsInfo.awayPlayer?.player?.logo ?: "").placeholder(UserInfoManger.matchPlayerAvatarDefault()).into(mAwayAvatar)

        // When a player is missing, the null-safe chain assigns null, which clears the TextView.
        mAwayName.text = mOutsInfo.awayPlayer?.player?.shortNameZh
        mHomeName.text = mOutsInfo.homePlayer?.player?.shortNameZh

        mHomeScored.text = mOutsInfo.homePlayer?.rating
        mAwayScored.text = mOutsInfo.awayPlayer?.rating

        // A missing player or missing stats count as 0 assists and hide the marker, while one or
        // more assists shows it. The marker is set both ways on every call, so a repeated upData
        // never keeps an earlier state.
        if ((mOutsInfo.homePlayer?.playerStatsDetail?.assists ?: 0) > 0) {
            mHomeAssistance.visible()
        }else {
            mHomeAssistance.gone()
        }

        if ((mOutsInfo.awayPlayer?.playerStatsDetail?.assists ?: 0) > 0) {
            mAwayAssistance.visible()
        }else {
            mAwayAssistance.gone()
        }
    }
}
