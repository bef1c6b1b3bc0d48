/*
 * Binds scorer category titles into tab cells that show titleName and take the selected state from
 * each item's select flag.
 */
package com.example.home.ui.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.home.R
import com.example.home.ui.bean.HomeScorerTitleBean

class HomeScorerTitleAdapter :
    BaseQuickAdapter<HomeScorerTitleBean, BaseViewHolder>(R.layout.item_home_scorer_title) {
    override fun convert(
        holder: BaseViewHolder,
        item: HomeScorerTitleBean
    ) {
        holder.getView<TextView>(R.id.tvName).run {
            // Writing isSelected from the flag in both cases clears the highlight on reused cells.
            this.isSelected = item.select
            text = item.titleName
        }
    }
}
