package com.example.home.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.arouter.database.ballgame.BallGameTitleBean
import com.example.home.R

/**
 * The row of leagues picked on the filter page: one chip a league, whose close button (ivClose)
 * reaches the page's child-click listener.
 */
class GameTitleCheckedAdapter :
    BaseQuickAdapter<BallGameTitleBean, BaseViewHolder>(R.layout.item_game_title_checked) {

    init {
        addChildClickViewIds(R.id.ivClose)
    }

    override fun convert(holder: BaseViewHolder, item: BallGameTitleBean) {
        holder.setText(R.id.tvName, item.titleName)
    }
}
