/*
 * Binds one basketball play-by-play row: a quarter label with the remaining time, the score, a
 * description, and an optional team icon. pitchNum values 1 to 3 pick the first three quarter
 * labels. Every other value falls into the fourth-quarter label.
 */
package com.example.home.ui.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.arouter.ext.showNormalImage
import com.example.framework.extentions.gone
import com.example.framework.extentions.visible
import com.example.home.R
import com.example.home.ui.bean.BasketballEventBean

class BasketballEventAdapter : BaseQuickAdapter<BasketballEventBean, BaseViewHolder>(R.layout.item_basketball_event) {
    override fun convert(holder: BaseViewHolder, item: BasketballEventBean) {
        val remainTime = when (item.pitchNum) {
            1 -> {
                "第一节剩余${item.time}"
            }
            2 -> {
                "第二节剩余${item.time}"
            }
            3 -> {
                "第三节剩余${item.time}"
            }
            else -> {
                "第四节剩余${item.time}"
            }
        }
        holder.setText(R.id.tvRemainTime, remainTime)
                .setText(R.id.tvScore, item.score)
                .setText(R.id.tvDescribe, item.describe)
        val ivIcon = holder.getView<ImageView>(R.id.ivIcon)
        // type 0 hides the icon, 1 shows homeIcon and 2 shows awayIcon. Any other value changes
        // nothing, so the recycled view keeps whatever visibility and image it already had.
        when (item.type) {
            0 -> {
                ivIcon.gone()
            }
            1 -> {
                ivIcon.visible()
                ivIcon.showNormalImage(item.homeIcon)
            }
            2 -> {
                ivIcon.visible()
                ivIcon.showNormalImage(item.awayIcon)
            }
        }
    }
}
