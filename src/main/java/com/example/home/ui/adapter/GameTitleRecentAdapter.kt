/*
 * Lists recently used game titles from GameTitleRecentBean records, showing titleName. A cell is
 * highlighted green and marked selected when its select flag is set, and reset to dark text
 * otherwise.
 */
package com.example.home.ui.adapter

import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.arouter.database.ballgame.GameTitleRecentBean
import com.example.home.R

class GameTitleRecentAdapter :
    BaseQuickAdapter<GameTitleRecentBean, BaseViewHolder>(R.layout.item_game_title_recent) {


    override fun convert(holder: BaseViewHolder, item: GameTitleRecentBean) {
        val tvName = holder.getView<TextView>(R.id.tvName)
        tvName.text = item.titleName
        // Both branches write isSelected and the text color, since cell views are reused across
        // rows and would otherwise keep stale highlighting.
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
