package com.example.arouter.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.arouter.R
import com.example.arouter.ext.showNormalImage

// Tag成就
class TagAchievementAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_tag_achievement) {
    /**
     * Each item must have at least one colon, and the second colon-separated field, less its
     * quotes (the API sends "p101":"1"), must parse as an Int, or this throws. Only 1 shows the
     * on icon.
     */
    override fun convert(holder: BaseViewHolder, item: String) {
        val imageView = holder.getView<ImageView>(R.id.ivCover)
        //没有完成 1是完成
        val isReceived = item.split(":")[1].replace("\"", "").toInt()
        if (isReceived == 1) {
            imageView.showNormalImage(R.drawable.ic_target_on)
        } else {
            imageView.showNormalImage(R.drawable.ic_target_off)
        }
    }
}
