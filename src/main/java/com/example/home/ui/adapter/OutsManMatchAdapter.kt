/*
 * Binds one player card in the man-of-the-match list. Each card uses a home or away layout chosen
 * by the bean's itemType. Both layouts are bound by the same code, so each must contain
 * ivPlayerHead, tvPlayerName and tvPlayerScore.
 */
package com.example.home.ui.adapter

import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.arouter.ext.showNormalImage
import com.example.home.R
import com.example.home.ui.bean.OutsManMatchBean
import com.ruffian.library.widget.RTextView

class OutsManMatchAdapter : BaseMultiItemQuickAdapter<OutsManMatchBean, BaseViewHolder>() {

    init {
        // Layouts are keyed by the bean's itemType: 1 is the home layout and 2 is the away layout.
        addItemType(HOME_TYPE,R.layout.item_home_man_match)
        addItemType(AWAY_TYPE,R.layout.item_away_man_match)
    }

    companion object{
        //主队
        const val HOME_TYPE= 1
        //客队
        const val AWAY_TYPE=2
    }

    override fun convert(holder: BaseViewHolder, item: OutsManMatchBean) {

        // Every field shown in the card is read from this nested data object.
        val data=item.data

        val ivPlayerHead=holder.getView<ImageView>(R.id.ivPlayerHead)
        val tvPlayerName=holder.getView<TextView>(R.id.tvPlayerName)
        val tvPlayerScore=holder.getView<RTextView>(R.id.tvPlayerScore)

        // The avatar address is a fixed player-image path with data.logo appended, so logo must be
        // a relative file name.
        ivPlayerHead.showNormalImage("https://cdn.sportnanoapi.com/basketball/player/${data.logo}")
        tvPlayerName.text=data.name
        // The player's points total is shown as its plain numeric string.
        tvPlayerScore.text=data.statsPoint.toString()
    }

}
