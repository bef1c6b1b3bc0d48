/*
 * Binds one short-video feed item, which may hold one or several videos, into a list row. convert
 * casts the item to the video wrapper and always runs both render paths. The single-video card
 * shows for zero or one video and the multi-video strip for more than one, so exactly one of them
 * is visible. Both paths open the video list page through enterVideo, which needs the adapter's
 * attached fragment.
 */
package com.example.home.ui.sub_page.ball_news.sub_page.new_provider

import com.alibaba.android.arouter.launcher.ARouter
import com.example.arouter.globle_data.UserInfoManger
import com.example.arouter.model.BallNewsListModelController
import com.example.arouter.model.BallNewsListModelVideo
import com.example.arouter.model.BallNewsListModelVideoWrapper
import com.example.arouter.utils.AppCommonUtils
import com.example.arouter.video_list.model.VideoListParams
import com.example.framework.extentions.startNavigation
import com.example.framework.glidmodule.GlideOptions
import com.example.framework.ui.recycler.JssBaseViewHolder
import com.example.framework.ui.recycler.multi22.basic.JssBaseItemProvider
import com.example.home.R
import com.example.home.ui.sub_page.ball_news.sub_page.widget.ShortVideoLayout
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

/**
 * 短视频类型
 */
class VideoProviderV2 : JssBaseItemProvider<BallNewsListModelController, JssBaseViewHolder>() {

    override fun getItemViewType(): Int = BallNewsListModelVideoWrapper.onItemType()

    override fun getLayoutId(): Int = R.layout.video_provider_v2

    override fun convert(helper: JssBaseViewHolder?, item: BallNewsListModelController) {
        // The cast throws if an item of another class is registered under this view type.
        val mEntity = item as BallNewsListModelVideoWrapper
        renderSingle(helper, mEntity)
        renderMulti(helper, mEntity)
    }

    private fun renderMulti(helper: JssBaseViewHolder?, mEntity: BallNewsListModelVideoWrapper) {
        val mList = mEntity.mList
        helper?.apply {
            // Elvis binds tighter than the comparison, so a null list counts as size 0: with 3
            // videos the strip shows, and with 1 it stays hidden.
            setViewVisible(R.id.multiply, mList?.size ?: 0 > 1)
        }
        val mShortVideo = helper?.getView<ShortVideoLayout>(R.id.mShortVideo)
        // The strip still receives the list, or an empty one, while it is hidden.
        mShortVideo?.upData(mList ?: emptyList())
        mShortVideo?.setOnEnterVideo {
            it?.apply { enterVideo(it) }
        }
    }

    private fun renderSingle(helper: JssBaseViewHolder?, mEntity: BallNewsListModelVideoWrapper) {
        val mList = mEntity.mList
        helper?.apply {
            setViewVisible(R.id.mSingle, mList?.size ?: 0 <= 1)
        }
        if (mList.isNullOrEmpty()) return
        // Only the first video appears on the card. The early return above keeps a null or empty
        // list from reaching this index and leaves the card visible but unbound.
        val video = mList[0]
        helper?.setText(R.id.tvTitle, video.vTitle)
            ?.setIconText(R.id.mHotTv, "${video.hot}")
            ?.setText(R.id.mTime, AppCommonUtils.getNewsPublishTime(video.onCreateTime()))
            ?.setImageNetUrl(
                R.id.mVideoCover,
                video.vFrontCover,
                GlideOptions().placeholder(UserInfoManger.newsCoverDefault())
            )?.setViewClick(R.id.mSingle) {
                enterVideo(video)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
    }

    /**
     * Does nothing when the adapter has no attached fragment. A missing parent model sends an
     * empty column id.
     */
    private fun enterVideo(entity: BallNewsListModelVideo) {
        val mColumnId = entity.parentModel?.mColumnId ?: ""
        val fragment = getAdapter()?.attachFragment
        fragment?.run {
            ARouter.getInstance()
                .build("/COMMENT_ROOT/VideoList")
                .withParcelable(
                    "VideoListParams",
                    VideoListParams(entity.videoId(), 1, mColumnId)
                )
                .startNavigation(this)
        }
    }

}
