/*
 * Renders one away-side incident row: the player name goes into the title and the incident's
 * numeric type selects a drawable for the icon. OutsEventAdapter creates a fresh instance of this
 * adapter for each timeline data row. It feeds it only the incidents whose eventPosition is 2, in
 * their original order.
 */
package com.example.home.ui.adapter

import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.arouter.ext.showNormalImage
import com.example.home.R
import com.example.home.ui.bean.OutsEventBean

class OutEventPeopleAwayAdapter : BaseQuickAdapter<OutsEventBean.IncidentPlayer,BaseViewHolder>(R.layout.item_out_event_people_away) {

    override fun convert(holder: BaseViewHolder, item: OutsEventBean.IncidentPlayer) {

        val ivAway=holder.getView<ImageView>(R.id.ivAway)
        val tvTitle=holder.getView<TextView>(R.id.tvTitle)

        tvTitle.text=item.playerName

        // Types 18, 31 and 32 share the assist icon. Any unlisted code falls through to the else
        // icon, including 28, which OutsEventAdapter treats as a VAR reason.
        val imgResId = when (item.type) {
            1 -> R.drawable.ic_home_goal // 进球
            2 -> R.drawable.ic_home_corner // 角球
            3 -> R.drawable.ic_home_yellow_card // 黄牌
            4 -> R.drawable.ic_home_red_card // 红牌
            8 -> R.drawable.ic_home_spot_kick // 点球
            9 -> R.drawable.ic_home_substitute // 换人
            15 -> R.drawable.ic_home_yellow_red // 两黄变红
            17 -> R.drawable.ic_home_own_goal // 乌龙球
            18 -> R.drawable.ic_home_assist // 助攻
            31 -> R.drawable.ic_home_assist // 助攻
            32 -> R.drawable.ic_home_assist // 助攻
            33 -> R.drawable.ic_home_substitute_in // 换人/上场
            34 -> R.drawable.ic_home_substitute_out // 换人/下场
            else -> R.drawable.ic_home_var // 未知或默认类型（VAR）
        }

        // The icon is assigned on every bind, so a recycled row never keeps the previous
        // incident's drawable.
        showImg(ivAway, imgResId)

    }

    /**
     * This is the single place where the chosen resource id reaches the showNormalImage extension.
     */
    private fun showImg(imageView: ImageView, drawableRes: Int) {
        imageView.showNormalImage(drawableRes,)
    }

}
