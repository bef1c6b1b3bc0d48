/*
 * Lists the user's comments with load-more paging. Each row shows the comment text and time next
 * to the object the comment was left on. contentObject.objectType picks that object: 0 reads a
 * news item (title and first content image) and 1 reads a video (title and front cover). When the
 * chosen object is null, the row switches to a deleted state: the delete icon shows, the cover
 * hides and the text reads 该内容已被删除 ('this content has been deleted').
 */
package com.example.personalcenter.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.arouter.ext.showNormalImage
import com.example.arouter.utils.MyDateUtils
import com.example.framework.extentions.gone
import com.example.framework.extentions.visible
import com.example.personalcenter.R
import com.example.personalcenter.data.MyCommentBean
import com.ruffian.library.widget.RImageView

class MyCommentAdapter : BaseQuickAdapter<MyCommentBean.Data1, BaseViewHolder>(R.layout.item_my_comment),LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: MyCommentBean.Data1) {
        val ivCover = holder.getView<RImageView>(R.id.ivCover)
        val tvContent = holder.getView<TextView>(R.id.tvContent)
        val ivDelete = holder.getView<ImageView>(R.id.ivDelete)
        when (item.contentObject.objectType) {
            0 -> {
                // Each branch sets the visibility of both ivDelete and ivCover because holders are
                // recycled. A row that was showing the deleted state must get its cover back.
                if (item.contentObject.news!=null){
                    ivDelete.gone()
                    ivCover.visible()
                    tvContent.text = item.contentObject.news.title
                    val contentImages = item.contentObject.news.contentImages
                    // This guards the [0] index. With no images, the cover is cleared.
                    if (!contentImages.isNullOrEmpty()){
                        ivCover.showNormalImage(contentImages[0].imagesUrl)
                    } else {
                        ivCover.setImageDrawable(null)
                    }
                }else{
                    ivDelete.visible()
                    ivCover.gone()
                    tvContent.text = "该内容已被删除"
                }
            }
            1 -> {
                if (item.contentObject.video!=null){
                    ivDelete.gone()
                    ivCover.visible()
                    tvContent.text = item.contentObject.video.vTitle
                    val vFrontCover = item.contentObject.video.vFrontCover
                    // A null or empty vFrontCover clears the image, so a reused row does not keep
                    // another video's cover.
                    if (vFrontCover.isNullOrEmpty().not()){
                        ivCover.showNormalImage(vFrontCover)
                    } else {
                        ivCover.setImageDrawable(null)
                    }
                }else{
                    ivDelete.visible()
                    ivCover.gone()
                    tvContent.text = "该内容已被删除"
                }
            }
        }
        // These two fields are set after the when, so every row gets them whatever its objectType.
        holder.setText(R.id.tvTime,MyDateUtils.millis2String(item.createTime.toLong())).setText(R.id.tvComment,item.content)
    }
}
