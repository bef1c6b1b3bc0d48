/*
 * Binds one short-video row in a multi-type list and handles its taps. Binding fills author name,
 * description, like count, avatar and cover, with default icons for failed image loads. Tapping
 * the avatar opens the author's profile and tapping the whole row opens the video detail page;
 * both go through the adapter's attached fragment and do nothing when it is absent. Tapping like
 * sends a request, and only a successful result raises the stored count and redraws the row.
 */
package com.example.home.ui.sub_page.ball_show.sub_page.provider

import android.view.View

import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.arouter.globle_data.UserInfoManger
import com.example.arouter.video_detail.model.VideoDetailParams
import com.example.arouter.widget.HandleConcernCallHelper
import com.example.framework.ext.loadSizeImgOp
import com.example.framework.extentions.startNavigation
import com.example.framework.glidmodule.GlideOptions
import com.example.framework.ui.recycler.JssBaseViewHolder
import com.example.framework.ui.recycler.multi22.basic.JssBaseItemProvider
import com.example.home.R
import com.example.home.ui.sub_page.ball_show.sub_page.model.GeneralVideoModel
import com.example.home.ui.sub_page.ball_show.sub_page.model.GeneralVideoProxy
import com.example.home.ui.sub_page.ball_show.sub_page.model.VideoItemModelGeneral

class MiniVideoItemProvider : JssBaseItemProvider<GeneralVideoModel, JssBaseViewHolder>() {

    override fun getLayoutId(): Int {
        return R.layout.mini_video_item_provider
    }

    override fun convert(helper: JssBaseViewHolder?, item: GeneralVideoModel) {
        // The cast assumes every model routed to this provider is a VideoItemModelGeneral; any
        // other subtype throws ClassCastException.
        val mVideoItem = item as VideoItemModelGeneral
        // Each setter returns the holder, so the chain runs in order; a null helper skips all
        // binding.
        helper?.setText(
            R.id.authorName,
            mVideoItem.userName
        )
            ?.setText(
                R.id.tvTitle,
                mVideoItem.vProfile
            )
            ?.setIconText(
                R.id.doLike,
                mVideoItem.likeTotal.toString()
            )
            ?.setImageNetUrl(
                R.id.avatars,
                mVideoItem.userFaceUrl,
                GlideOptions().error(
                    UserInfoManger.userIconDefault()
                )
            )
            ?.loadSizeImgOp(
                R.id.avatars,
                mVideoItem.userFaceUrl,
                GlideOptions().error(
                    UserInfoManger.userIconDefault()
                )
            )?.loadSizeImgOp(
                R.id.mVideoCover,
                mVideoItem.vFrontCover,
                GlideOptions()
                    .error(
                        UserInfoManger.videoIconDefault()
                    )
            )
            ?.setViewClick(R.id.avatars) {
                enterAuthorProfile(item)
            }?.setViewClick(R.id.doLike) {
                // The row position is read at tap time and handed to the like callback for the
                // later refresh.
                doLikeCall(mVideoItem, helper.layoutPosition)
            }

    }

    private fun doLikeCall(mVideoItem: VideoItemModelGeneral, position: Int) {
        // Only a true result changes state: a count of 12 becomes 13 and the row is re-bound, so
        // the like label shows 13.
        HandleConcernCallHelper.holder.doLike(mVideoItem.id, "1", {
            if (it) {
                mVideoItem.likeTotal += 1
                adapter?.notifyItemChanged(position)
            }
        })
    }

    private fun enterAuthorProfile(item: VideoItemModelGeneral) {
        // Navigation needs the fragment the adapter is attached to; with none, the tap is ignored.
        adapter?.attachFragment?.let {
            ARouter.getInstance().build("/HOME_Root/AuthorProfile")
                .withString("USE_ID", item.userId)
                .startNavigation(it)
        }
    }

    /**
     * The adapter sends items of this view type to this provider, so this value must equal the
     * type the proxy assigns to mini videos.
     */
    override fun getItemViewType(): Int {
        return GeneralVideoProxy.miniVideo
    }

    override fun onClick(
        helper: BaseViewHolder,
        view: View,
        data: GeneralVideoModel,
        position: Int
    ) {
        // The parent handler runs first, then the detail page gets the video id, title and
        // category as one parcelable argument.
        super.onClick(helper, view, data, position)
        val mVideoItem = data as VideoItemModelGeneral
        adapter?.attachFragment?.let {
            ARouter.getInstance().build("/COMMENT_ROOT/VideoDetail")
                .withParcelable("VideoDetailParams", VideoDetailParams(
                    videoId = mVideoItem.id,
                    videoTitle = mVideoItem.vTitle,
                    mCategory = mVideoItem.mCategory
                )).startNavigation(it)
        }
    }
}
