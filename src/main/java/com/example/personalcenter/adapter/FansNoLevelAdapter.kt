/*
 * Draws a sequence of level dots in which each row's dot icon and the color of its view1 follow
 * the item's isCur value, and the first row hides view1. Because init registers ivDot as a child
 * click view, taps on the dot reach the adapter's child-click listener.
 */
package com.example.personalcenter.adapter

import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.framework.extentions.gone
import com.example.framework.extentions.visible
import com.example.personalcenter.R
import com.example.personalcenter.data.FansNoLevelBeansItem

class FansNoLevelAdapter : BaseQuickAdapter<
        FansNoLevelBeansItem,
        BaseViewHolder>(R.layout.item_fans_no_level) {

    init {
        addChildClickViewIds(R.id.ivDot)
    }

    override fun convert(holder: BaseViewHolder, item: FansNoLevelBeansItem) {
        // The position comes from looking the item up in the adapter data, not from the holder, so
        // equal items resolve to the first matching index.
        val position = getItemPosition(item)
        val view1 = holder.getView<View>(R.id.view1)
        // Only the row at index 0 hides view1; every later row shows it, in the color chosen
        // below.
        if (position == 0) {
            view1.gone()
        } else {
            view1.visible()
        }
        val ivDot = holder.getView<ImageView>(R.id.ivDot)

        // isCur 0 gets dot3 with color_eeeeee, and 1 and 2 get dot1 or dot2 with color_orange5.
        // Values outside 0–2 match no branch and leave both views as they were.
        when (item.isCur) {
            0 -> {
                ivDot.setImageDrawable(
                    ContextCompat.getDrawable(
                        context, R.drawable.ic_fans_no_dot3
                    )
                )

                view1.setBackgroundColor(
                    ContextCompat.getColor(
                        context, com.example.arouter.R.color.color_eeeeee
                    )
                )
            }
            1 -> {
                ivDot.setImageDrawable(
                    ContextCompat.getDrawable(
                        context, R.drawable.ic_fans_no_dot1
                    )
                )

                view1.setBackgroundColor(
                    ContextCompat.getColor(
                        context, com.example.arouter.R.color.color_orange5
                    )
                )
            }
            2 -> {
                ivDot.setImageDrawable(
                    ContextCompat.getDrawable(
                        context, R.drawable.ic_fans_no_dot2
                    )
                )

                view1.setBackgroundColor(
                    ContextCompat.getColor(
                        context, com.example.arouter.R.color.color_orange5
                    )
                )
            }
        }
    }
}
