/*
 * Renders one standings table row per team: logo, position, short name, games played,
 * win/draw/loss record, goals for and against, and points. Rows alternate background colors by
 * their index in the list, giving a striped table.
 */
package com.example.home.ui.adapter

import android.widget.ImageView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.arouter.ext.showNormalImage
import com.example.arouter.model.WorldCupModel
import com.example.home.R

class HomeMonthlyAdapter :
    BaseQuickAdapter<WorldCupModel.PointRank.SeasonTableGroup.SeasonTableDetail, BaseViewHolder>(
        R.layout.item_home_monthly
    ) {

    override fun convert(
        holder: BaseViewHolder,
        item: WorldCupModel.PointRank.SeasonTableGroup.SeasonTableDetail
    ) {

        holder.getView<ImageView>(R.id.ivHead).showNormalImage(item.logo)

        // Results and goals are joined into one string each. For example, won 3, draw 1, loss 2
        // shows "3/1/2", and goals 7 against 4 shows "7/4".
        holder.setText(R.id.tvRaking, item.position.toString())
            .setText(R.id.tvName, item.teamShortName)
            .setText(R.id.tvGameRound, item.total.toString())
            .setText(R.id.tvGameResult, "${item.won}/${item.draw}/${item.loss}")
            .setText(R.id.tvScore, "${item.goals}/${item.goalsAgainst}")
            .setText(R.id.tvIntegral, item.points)


        // Stripe color comes from the row's index in the data, not the holder. Index 0 and 2 get
        // color_gray5, index 1 gets white. Both branches set a color so reused rows never keep the
        // wrong one.
        if (getItemPosition(item) % 2 == 0) {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(context, com.example.arouter.R.color.color_gray5))
        } else {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(context, com.example.arouter.R.color.white))
        }
    }
}
