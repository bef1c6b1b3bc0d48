/*
 * Binds hot game titles into text cells, showing each item's shortNameZh. Selection is driven by
 * the item's select flag: a selected cell turns green and takes the selected state, and any other
 * cell is reset to dark text.
 */
package com.example.home.ui.adapter

import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.home.R
import com.example.home.ui.bean.GameTitleHotBeanItem

class GameTitleHotAdapter :
    BaseQuickAdapter<GameTitleHotBeanItem, BaseViewHolder>(R.layout.item_game_title_hot) {


    override fun convert(holder: BaseViewHolder, item: GameTitleHotBeanItem) {

        val tvName = holder.getView<TextView>(R.id.tvName)
        tvName.text = item.shortNameZh
        // Each branch resets both the selected state and the color, so a recycled cell never shows
        // the previous row's highlight.
        if (item.select) {
            tvName.isSelected = true
            tvName.setTextColor(
                ContextCompat.getColor(
                    context,
                    com.example.arouter.R.color.color_green
                )
            )
        } else {
            tvName.isSelected = false
            tvName.setTextColor(
                ContextCompat.getColor(
                    context,
                    com.example.arouter.R.color.color_333333
                )
            )
        }
    }
}
