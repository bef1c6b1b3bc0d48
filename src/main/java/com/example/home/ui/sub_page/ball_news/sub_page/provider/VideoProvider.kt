/*
 * Binds a video entry of a multi-type news list and turns taps on it into navigation or social
 * actions. The adapter routes items here when their type matches VideoModel's item type. convert
 * fills the row from the wrapper's VideoModel entity and its outerData, and attaches handlers for
 * the avatar, follow, share and comment views. Tapping the row itself opens the video detail page.
 * After a like or follow, the row is redrawn with notifyItemChanged so the next convert shows the
 * new state.
 */
package com.example.home.ui.sub_page.ball_news.sub_page.provider

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.arouter.globle_data.UserInfoManger
import com.example.arouter.model.commone.FootballNewsEntity
import com.example.arouter.model.commone.FootballNewsEntityWrapper
import com.example.arouter.model.commone.news.VideoModel
import com.example.arouter.video_detail.model.VideoDetailParams
import com.example.arouter.video_list.model.VideoListParams
import com.example.arouter.widget.HandleConcernCallHelper
import com.example.framework.ext.loadSizeAvatarImg
import com.example.framework.ext.loadSizeImgOp
import com.example.framework.extentions.startNavigation
import com.example.framework.glidmodule.GlideOptions
import com.example.framework.ui.recycler.JssBaseViewHolder
import com.example.framework.ui.recycler.multi22.basic.JssBaseItemProvider
import com.example.framework.utils.LogUtils
import com.example.home.R

/**
 * 传入的数据是VideoModel
 * */

class VideoProvider : JssBaseItemProvider<FootballNewsEntityWrapper<FootballNewsEntity>, JssBaseViewHolder>() {

    override fun onClick(
        helper: BaseViewHolder,
        view: View,
        data: FootballNewsEntityWrapper<FootballNewsEntity>?,
        position: Int
    ) {
        super.onClick(helper, view, data, position)
        val mItem = data?.entity as VideoModel
        // Navigation only happens when the adapter has an attached fragment. The with/let pair
        // skips it silently when there is none.
        with(adapter?.attachFragment) {
            this?.let {
                ARouter.getInstance().build("/COMMENT_ROOT/VideoDetail")
                    .withParcelable(
                        "VideoDetailParams",
                        VideoDetailParams(
                            videoId = mItem.id,
                            videoTitle = mItem.vTitle,
                            mCategory = mItem.vTitle,
                        )
                    ).startNavigation(it)

            }
        }

    }

    /**
     * Must equal VideoModel.onItemType() so the multi-type adapter hands video entries to this
     * provider rather than another one.
     */
    override fun getItemViewType(): Int = VideoModel.onItemType()

    override fun getLayoutId(): Int = R.layout.video_provider

    @SuppressLint("SetTextI18n")
    override fun convert(
        helper: JssBaseViewHolder?,
        item: FootballNewsEntityWrapper<FootballNewsEntity>?
    ) {

        val mItem = item?.entity as VideoModel
        val outerData = item.outerData
        LogUtils.d("convert", "mItem = $mItem")
        LogUtils.d("convert", "outerData = ${item.outerData}")

        // Each count shows the larger of the outerData value and the entity's own, with a missing
        // outerData counting as 0. For example, outerData.likeTotal 5 and mItem.likeTotal 3 shows
        // 5, while a null outerData with 3 shows 3.
        val likeTotal = Math.max(outerData?.likeTotal ?: 0, mItem.likeTotal)
        val commentTotal = Math.max(outerData?.commentTotal ?: 0, mItem.commentTotal)
        val shareTotal = Math.max(outerData?.shareTotal ?: 0, mItem.shareCountInt())

        // The helper is nullable, so every binding step is a safe call and nothing is bound when
        // it is null. The like count and icon take the app main color only when isOnLiked() is 1,
        // and black otherwise.
        helper?.setText(R.id.authorName, mItem.userName)
            ?.setText(R.id.tvTitle, mItem.vTitle)
            ?.setIconText(R.id.iconShare, shareTotal.toString())
            ?.setIconText(R.id.iconComment, commentTotal.toString())
            ?.setIconText(R.id.doLike, likeTotal.toString())
            ?.setText(
                R.id.mConcern, if (mItem.onStatus() == "1") {
                    // Only an onStatus() of exactly "1" shows the followed label; any other value
                    // shows the follow label.
                    R.string.concerned
                } else R.string.concern
            )
            ?.setText(R.id.data, TimeUtils.getFriendlyTimeSpanByNow(mItem.createTimeValue()))
            ?.loadSizeAvatarImg(
                R.id.avatars, mItem.userFaceUrl, GlideOptions().placeholder(
                    UserInfoManger.userIconDefault()
                )
            )
            ?.loadSizeImgOp(R.id.tvBack, mItem.mContentImage()?: "", GlideOptions().placeholder(
                UserInfoManger.videoIconDefault()
            ))
            ?.setIconTextColor(
                R.id.doLike,
                if (mItem.isOnLiked() == 1) com.example.arouter.R.color.app_main_color else com.example.arouter.R.color.black
            )
            ?.setIconColor(
                R.id.doLike,
                if (mItem.isOnLiked() == 1) com.example.arouter.R.color.app_main_color else com.example.arouter.R.color.black
            )
            ?.setViewClick(R.id.avatars) {
                enterAuthorProfile(mItem)
            }
            ?.setViewClick(R.id.mConcern) {
                // layoutPosition is read when the tap happens, not at bind time, so the row that
                // gets refreshed is the one currently shown.
                handleConcern(mItem, helper.layoutPosition)
            }
            ?.setViewClick(R.id.iconShare) {
                handleShare(mItem)
            }?.setViewClick(R.id.iconComment) {
                toComment(mItem)
            }

    }

    /**
     * Opens the author profile for the video's userId with PAGE_TYPE 100, under the same
     * attached-fragment condition as onClick.
     */
    private fun enterAuthorProfile(item: VideoModel) {
        with(adapter?.attachFragment) {
            this?.let {
                ARouter.getInstance().build("/HOME_Root/AuthorProfile")
                    .withString("USE_ID", item.userId)
                    .withInt("PAGE_TYPE", 100).startNavigation(it)
            }
        }
    }

    /**
     * Opens the video list page for this video id at showIndex 1 with an empty category.
     */
    private fun toComment(mItem: VideoModel) {
        with(adapter?.attachFragment) {
            this?.let {
                ARouter.getInstance().build("/COMMENT_ROOT/VideoList")
                    .withParcelable(
                        "VideoListParams", VideoListParams(
                        mVideoCategory = "",
                        videoId = mItem.id,
                        showIndex = 1,
                    )
                    ).startNavigation(it)
            }
        }
    }

    /**
     * Sends a like for the video id, passing this provider's view type as a string. On success the
     * new total is the larger stored count plus one: outerData 5 and entity 7 gives 8. That total
     * is written to both, so the max in convert also shows 8, and then the row is redrawn.
     */
    private fun handleDoLike(mItem: VideoModel, position: Int, item: FootballNewsEntityWrapper<FootballNewsEntity>?) {
        HandleConcernCallHelper.holder.doLike(mItem.id, itemViewType.toString()) { isSueecess ->
                    if (isSueecess){
                        val likeTotal = (item?.outerData?.likeTotal?:0).coerceAtLeast(mItem.likeTotal).inc()
                        item?.outerData?.likeTotal = likeTotal
                        mItem.likeTotal = likeTotal
                        adapter?.notifyItemChanged(position)
                    }
        }
    }


    private fun handleShare(mItem: VideoModel) {
        with(
            HandleConcernCallHelper.holder
        ) {
            // Shares the video title. The provider's context must be an Activity, because the cast
            // throws otherwise.
            startShare(
                content = mItem.vTitle,
                activity = context as Activity

            )
        }
    }

    private fun handleConcern(mItem: VideoModel, position: Int) {
        HandleConcernCallHelper.holder
            .onAddConcern(mItem, ){
                // Redraws only this row, so convert re-reads the follow status and updates the
                // label.
                adapter?.notifyItemChanged(position)
            }
    }

}
