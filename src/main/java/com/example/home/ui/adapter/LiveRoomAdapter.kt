/*
 * Renders live rooms as tabs, each a framed cell with a label and, for expert rooms, the host's
 * name. Selection follows each item's select flag: the FrameLayout takes the selected state and
 * both texts switch between white and darker colors.
 */
package com.example.home.ui.adapter

import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.framework.extentions.gone
import com.example.framework.extentions.visible
import com.example.home.R
import com.example.home.ui.bean.LiveRoomBeanItem

class LiveRoomAdapter : BaseQuickAdapter<LiveRoomBeanItem, BaseViewHolder>(R.layout.item_live_room){

    override fun convert(holder: BaseViewHolder, item: LiveRoomBeanItem) {
        val flMain = holder.getView<FrameLayout>(R.id.flMain)
        val tvName = holder.getView<TextView>(R.id.tvName)
        val tvAuthor = holder.getView<TextView>(R.id.tvAuthor)

        // Default rooms (isDefaultRoom == 1) hide the author and get the "聊球室" label their tab
        // carries. Every other room gets the fixed "专家直播间" label plus the user name.
        if (item.isDefaultRoom == 1){
            // Visibility is set in both branches because views are recycled. Without visible(), an
            // expert room reusing a default room's cell would keep its author line hidden.
            tvAuthor.gone()
            tvName.text = "聊球室"
        }else{
            tvAuthor.visible()
            tvName.text = "专家直播间"
            tvAuthor.text = item.userName
        }




        // The author color is set even while tvAuthor is hidden, so a reused cell that later shows
        // an expert room starts with the right color.
        if (item.select) {
            flMain.isSelected = true
            tvName.setTextColor(ContextCompat.getColor(context, android.R.color.white))
            tvAuthor.setTextColor(ContextCompat.getColor(context, android.R.color.white))
        } else {
            flMain.isSelected = false
            tvName.setTextColor(ContextCompat.getColor(context, android.R.color.black))
            tvAuthor.setTextColor(ContextCompat.getColor(context, com.example.arouter.R.color.color_707070))
        }
    }
}
