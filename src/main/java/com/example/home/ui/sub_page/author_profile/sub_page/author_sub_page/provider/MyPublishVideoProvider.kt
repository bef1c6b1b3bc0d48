/*
 * Binds one published-video row in the author sub-page list and wires its share, like and comment
 * buttons. convert fills counts, title and cover from MyPublishVideoModel and attaches one click
 * handler per button. Share and like go through the shared HandleConcernCallHelper holder, comment
 * opens the video detail page, and a tap on the row opens the video list page with this video's
 * id. The like callback changes likeTotal on the model and rebinds the row, so the shown count
 * always comes from the model, not from the view.
 */
package com.example.home.ui.sub_page.author_profile.sub_page.author_sub_page.provider

import android.app.Activity
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.arouter.globle_data.UserInfoManger
import com.example.arouter.model.AuthorSubPageModel
import com.example.arouter.utils.LiveDataBus
import com.example.arouter.video_detail.model.VideoDetailParams
import com.example.arouter.video_list.model.VideoListParams
import com.example.arouter.widget.HandleConcernCallHelper
import com.example.framework.ext.loadSizeImgOp
import com.example.framework.extentions.startNavigation
import com.example.framework.glidmodule.GlideOptions
import com.example.framework.ui.recycler.JssBaseViewHolder
import com.example.framework.ui.recycler.multi22.basic.JssBaseItemProvider
import com.example.home.R
import com.example.home.ui.sub_page.author_profile.sub_page.author_sub_page.model.MyPublishVideoModel

class MyPublishVideoProvider : JssBaseItemProvider<AuthorSubPageModel, JssBaseViewHolder>() {
    override fun getItemViewType(): Int {
        return MyPublishVideoModel.onItemType()
    }

    override fun getLayoutId(): Int {
        return R.layout.news_list_page_author
    }

    override fun convert(helper: JssBaseViewHolder?, item: AuthorSubPageModel) {
        item as MyPublishVideoModel
        // The share button shows a fixed label, while comment and like show the model's totals as
        // text.
        helper?.setIconText(R.id.iconShare,"分享")
            ?.setIconText(R.id.iconComment,"${item.commentTotal}")
            ?.setIconText(R.id.doLike,"${item.likeTotal}")
            ?.setText(R.id.tvTitle,item.vTitle)
            ?.loadSizeImgOp(R.id.mVideoCover,item.vFrontCover,GlideOptions().placeholder(UserInfoManger.videoIconDefault()))
            ?.setViewClick(R.id.iconShare){
                callShare(item)
            }
            ?.setViewClick(R.id.doLike){
                // The position is read at click time and later passed to notifyItemChanged by the
                // like callback.
                callDoLike(item,helper.layoutPosition)
            }
            ?.setViewClick(R.id.iconComment){
                callComment(item)
            }
    }

    private fun callComment(mVideoModel:MyPublishVideoModel){
        adapter?.attachFragment?.let {fragment->
            val mParams = VideoDetailParams(mVideoModel.id,mVideoModel.vTitle,1,mVideoModel.vTitle)
            ARouter.getInstance().build("/COMMENT_ROOT/VideoDetail")
                .withParcelable("VideoDetailParams",mParams)
                .startNavigation(fragment.onGetSuperFragment())
        }
    }

    /**
     * 点赞
     */
     private fun callDoLike(mVideoModel: MyPublishVideoModel, position: Int){
        val holder = HandleConcernCallHelper.getHolder()
        holder.doLike22(mVideoModel){
            // Only doLikeSuccess and doCancelLikeSuccess change the count, but every result still
            // writes the count back and refreshes the row.
            var mLikeTotal = mVideoModel.likeTotal
            when(it){
                HandleConcernCallHelper.doLikeSuccess->{
                    // A like raises the count, e.g. 5 becomes 6, and posts true on the
                    // likeCountChanged channel; a cancel posts false.
                    mLikeTotal+=1
                    LiveDataBus.get().with("likeCountChanged").postStickyData(true)
                }

                HandleConcernCallHelper.doCancelLikeSuccess-> {
                    // Clamps at zero: cancelling on 5 gives 4, on 0 it stays 0, so the count never
                    // goes negative.
                    mLikeTotal = if (mLikeTotal>0) mLikeTotal-1 else 0
                    LiveDataBus.get().with("likeCountChanged").postStickyData(false)
                }
            }
            mVideoModel.likeTotal = mLikeTotal
            adapter?.notifyItemChanged(position)
        }


    }


    /**
     * 分享
     */
    private fun callShare(mVideoModel: MyPublishVideoModel){
        val holder = HandleConcernCallHelper.getHolder()
        // context is cast to Activity, so this throws ClassCastException if the list is bound with
        // a non-Activity context.
        holder.startShare(mVideoModel.vTitle,context as Activity)
    }


    override fun onClick(helper: BaseViewHolder, view: View, data: AuthorSubPageModel, position: Int) {
        super.onClick(helper, view, data, position)
        val item = data as MyPublishVideoModel
        // Without an adapter or attached fragment the row tap does nothing.
        adapter?.attachFragment?.let {fragment->
            ARouter.getInstance().build("/COMMENT_ROOT/VideoList")
                .withParcelable("VideoListParams",VideoListParams(item.id,1,""))
                .startNavigation(fragment)
        }
    }
}
