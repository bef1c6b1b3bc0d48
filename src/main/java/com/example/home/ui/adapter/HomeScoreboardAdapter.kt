/*
 * Shows standings groups as selectable tabs. Each tab's label is the group name with "组" appended,
 * and its selected state mirrors the item's select flag.
 */
package com.example.home.ui.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.arouter.model.WorldCupModel
import com.example.home.R

class HomeScoreboardAdapter : BaseQuickAdapter<WorldCupModel.PointRank.SeasonTableGroup, BaseViewHolder>(R.layout.item_home_scoreboard){

    override fun convert(
        holder: BaseViewHolder,
        item: WorldCupModel.PointRank.SeasonTableGroup
    ) {
        holder.getView<TextView>(R.id.tvName).run {
            this.isSelected = item.select
            // For a groupName of "A", the tab reads "A组".
            text = item.groupName + "组"
        }
    }
}
