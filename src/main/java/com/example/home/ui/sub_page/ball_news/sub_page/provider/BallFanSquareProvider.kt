/*
 * Registers the ball fan square item type with its layout for the multi-type news list. convert
 * only casts the entity to BallFanSquareModel and sets no views.
 */
package com.example.home.ui.sub_page.ball_news.sub_page.provider

import com.example.arouter.model.commone.BallFanSquareModel
import com.example.arouter.model.commone.FootballNewsEntity
import com.example.arouter.model.commone.FootballNewsEntityWrapper
import com.example.framework.ui.recycler.JssBaseViewHolder
import com.example.framework.ui.recycler.multi22.basic.JssBaseItemProvider
import com.example.home.R

class BallFanSquareProvider :
    JssBaseItemProvider<FootballNewsEntityWrapper<FootballNewsEntity>, JssBaseViewHolder>() {
    override fun getItemViewType(): Int {
        return BallFanSquareModel.onItemType()
    }

    override fun getLayoutId(): Int {
        return R.layout.ball_fan_square_provider
    }

    override fun convert(
        helper: JssBaseViewHolder?,
        item: FootballNewsEntityWrapper<FootballNewsEntity>
    ) {
        // The cast throws ClassCastException if an item of another type reaches this provider.
        val model = item.entity as BallFanSquareModel
    }
}
