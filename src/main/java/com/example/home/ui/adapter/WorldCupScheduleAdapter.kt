/*
 * Binds each BallGameBean.Data entry to a World Cup schedule row from its football payload. The
 * row shows the round, the kick-off time as HH:mm, team logos with a default image, team names and
 * a status label. The remind icon follows haveFollow, and flRemind taps go to the adapter's child
 * click listener. The status id group chooses the score text and the colors of the score and
 * status.
 */
package com.example.home.ui.adapter

import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.arouter.bean.BallGameBean
import com.example.arouter.ext.showNormalImage
import com.example.arouter.utils.AppCommonUtils
import com.example.arouter.utils.MyDateUtils
import com.example.home.R

import org.json.JSONArray

class WorldCupScheduleAdapter: BaseQuickAdapter<BallGameBean.Data, BaseViewHolder>(R.layout.item_world_cup_schedule) {

    init {
        // Registering flRemind sends its taps to the adapter's child click listener, not to the
        // row click.
        addChildClickViewIds(R.id.flRemind)
    }

    override fun convert(holder: BaseViewHolder, item: BallGameBean.Data) {
        // Each item must carry a football payload, because a null one throws here.
        val ball = item.football!!
        holder.getView<TextView>(R.id.tvGameRound).text = ball.round
        val matchTime = MyDateUtils.millis2String(ball.matchTimeStamp.toLong(), "HH:mm")
        holder.getView<TextView>(R.id.tvGameTime).text = matchTime
        holder.getView<ImageView>(R.id.ivHomeHead).showNormalImage(ball.homeLogo, R.drawable.ic_world_cup_default)
        holder.getView<TextView>(R.id.tvHomeName).text = ball.homeName
        holder.getView<ImageView>(R.id.ivAwayHead).showNormalImage(ball.awayLogo, R.drawable.ic_world_cup_default)
        holder.getView<TextView>(R.id.tvAwayName).text = ball.awayName
        val gameStatus = holder.getView<TextView>(R.id.tvGameStatus).apply {
            text = AppCommonUtils.gameStatus(ball.statusId)
        }
        val tvGameScore = holder.getView<TextView>(R.id.tvGameScore)
        val ivRemind = holder.getView<ImageView>(R.id.ivRemind)
        // A haveFollow of 1 shows the first remind icon, and any other value shows the alternative
        // icon.
        if (item.haveFollow == 1){
           ivRemind.showNormalImage(com.example.arouter.R.drawable.ic_foot_game_remind)
        } else {
            ivRemind.showNormalImage(com.example.arouter.R.drawable.ic_foot_game_remind1)
        }
        // homeScores and awayScores are parsed as JSON arrays before the status check, so they are
        // parsed even for rows that show VS.
        val jObjectHomeScores = JSONArray(ball.homeScores)
        val jObjectAwayScores = JSONArray(ball.awayScores)
        // Status ids group into: no score shown, match in progress, match finished
        when(ball.statusId) {
            0, 1, 9, 12, 13 -> {
                tvGameScore.text = "VS"
                tvGameScore.setTextColor(ContextCompat.getColor(context, android.R.color.black))
                gameStatus.setTextColor(
                    ContextCompat.getColor(
                        context, com.example.arouter.R.color.color_666666
                    )
                )
            }
            2, 3, 4, 5, 6, 7 -> {
                tvGameScore.setTextColor(ContextCompat.getColor(context, com.example.arouter.R.color.color_green))
                // Only the first array element is shown. For example, homeScores "[2,0]" and
                // awayScores "[1,0]" display "2 - 1".
                tvGameScore.text = "${jObjectHomeScores[0].toString()} - ${jObjectAwayScores[0].toString()}"
                gameStatus.setTextColor(ContextCompat.getColor(context, com.example.arouter.R.color.color_green))
            }
            8, 10, 11 -> {
                tvGameScore.setTextColor(ContextCompat.getColor(context, com.example.arouter.R.color.color_FF5959))
                gameStatus.setTextColor(ContextCompat.getColor(context, com.example.arouter.R.color.color_FF5959))
                // This is the same first-element score as the in-progress group, shown in the
                // finished-match color.
                tvGameScore.text = "${jObjectHomeScores[0]}" + " - " + "${jObjectAwayScores[0]}"
            }
        }
    }
}
