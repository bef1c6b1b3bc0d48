/*
 * Binds one video row in a multi-type recycler list. convert casts each GeneralVideoModel to
 * VideoItemModelGeneral and stamps it with its row position and the category given to
 * attachCategory. It then binds the ListPlayerView, fills in the author, counters, time and title,
 * and wires the click handlers. The concern and like clicks go through HandleConcernCallHelper,
 * whose callback updates the item and redraws its row. The comment icon and a row click both open
 * the same video detail route, which differs only in the third VideoDetailParams argument.
 */
package com.example.home.ui.sub_page.ball_show.sub_page.provider

import android.app.Activity
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.arouter.globle_data.UserInfoManger
import com.example.arouter.video_detail.model.VideoDetailParams
import com.example.arouter.video_detail.sub_page.video_player.new_version.ListPlayerView
import com.example.arouter.widget.HandleConcernCallHelper
import com.example.framework.ext.loadSizeImgOp
import com.example.framework.extentions.startNavigation
import com.example.framework.glidmodule.GlideOptions
import com.example.framework.ui.recycler.JssBaseViewHolder
import com.example.framework.ui.recycler.multi22.basic.JssBaseItemProvider
import com.example.home.R
import com.example.home.ui.sub_page.ball_show.sub_page.model.GeneralVideoModel
import com.example.home.ui.sub_page.ball_show.sub_page.model.VideoItemModelGeneral

class GeneralVideoItemProvider : JssBaseItemProvider<GeneralVideoModel, JssBaseViewHolder>() {
    /**
     * Stays empty until attachCategory is called, and is copied onto each item on every convert.
     */
    private var mCategory = ""

    /**
     * Returns this so the call can be chained where the provider is created.
     */
    fun attachCategory(mCategory: String): GeneralVideoItemProvider {
        this.mCategory = mCategory
        return this
    }

    override fun getItemViewType(): Int = VideoItemModelGeneral.onItemType()

    override fun getLayoutId(): Int = R.layout.general_video_item_provider

    override fun convert(helper: JssBaseViewHolder?, item: GeneralVideoModel) {
        // Throws ClassCastException if any other GeneralVideoModel subtype reaches this provider.
        val mVideoItem = item as VideoItemModelGeneral
        // Falls back to position 0 when the holder is null.
        mVideoItem.setUiPos(helper?.layoutPosition ?: 0)
        mVideoItem.mCategory = this.mCategory
        val mPlayerView = helper?.findView22<ListPlayerView>(com.example.framework.R.id.list_player_view)
        onBindVideo(mPlayerView, mVideoItem, helper?.itemView)
        helper?.setText(R.id.authorName, mVideoItem.userName)

            ?.setIconText(R.id.iconShare, mVideoItem.clickTotal.toString())

            ?.setIconText(R.id.iconComment, mVideoItem.commentTotal.toString())

            ?.setIconText(R.id.doLike, mVideoItem.likeTotal.toString())

            ?.setText(R.id.data, TimeUtils.getFriendlyTimeSpanByNow(mVideoItem.onCreateTime()))

            ?.setText(
                R.id.isConcerned,
                if (mVideoItem.isConcerned()) R.string.concerned else R.string.concern
            )
            ?.setText(R.id.tvTitle, mVideoItem.vTitle)

            ?.setViewClick(R.id.isConcerned) {
                // layoutPosition is read when the click happens, so it is the row's current
                // position rather than the one at bind time.
                handleConcern(mVideoItem, helper.layoutPosition)
            }
            ?.loadSizeImgOp(R.id.avatars, mVideoItem.userFaceUrl, GlideOptions().error(UserInfoManger.userIconDefault()))

            ?.setViewClick(R.id.avatars) {
                enterAuthorProfile(item)
            }
            ?.setViewClick(R.id.iconShare) {
                startShare("");
            }
            ?.setViewClick(R.id.doLike) {
                doLikeCall(mVideoItem, helper.layoutPosition)
            }
            ?.setViewClick(R.id.iconComment) {
                toComment(mVideoItem)
            }

    }

    private fun onBindVideo(
        mPlayerView: ListPlayerView?,
        mVideoItem: VideoItemModelGeneral, itemView: View?
    ) {
        // mViewHeight is set before bindData in both branches, so the player always gets the row
        // height with the data.
        if ((itemView?.measuredHeight ?: 0) > 0) {
            mVideoItem.mViewHeight = itemView?.measuredHeight ?: 0
            mPlayerView?.bindData(mVideoItem)
        } else {
            //尚未测量时，先强制获取尺寸再绑定
            SizeUtils.forceGetViewSize(itemView) { _ ->
                mVideoItem.mViewHeight = itemView?.measuredHeight ?: 0
                mPlayerView?.bindData(mVideoItem)
            }
        }
    }

    private fun toComment(mVideoItem: VideoItemModelGeneral) {
        adapter?.attachFragment?.let {
            //评论参数
            val mVideoDetailParams = VideoDetailParams(mVideoItem.id, mVideoItem.vTitle,1, mVideoItem.mCategory)
            // Passes 1 as the third argument, where the plain row click in onClick passes 0.
            ARouter.getInstance().build("/COMMENT_ROOT/VideoDetail")
                .withParcelable("VideoDetailParams", mVideoDetailParams)
                .startNavigation(it)
        }
    }

    private fun doLikeCall(mVideoItem: VideoItemModelGeneral, position: Int) {
        // The second argument is "1"; a false result leaves the count and the row unchanged.
        HandleConcernCallHelper.getHolder().doLike(mVideoItem.id, "1") {
            if (!it)
                return@doLike
            //1 喜欢成功 需要 更新界面
            mVideoItem.likeTotal += 1
            // Only the clicked row is redrawn, so its counter shows the new total.
            adapter?.notifyItemChanged(position)
        }
    }


    private fun handleConcern(item: VideoItemModelGeneral, position: Int) {
        // The status code from the helper is stored on the item as a string, then the row is
        // redrawn so the label switches between concerned and concern.
        HandleConcernCallHelper.getHolder().onAddConcern(item) { postStatus: Int ->
            item.onSetStatus(postStatus.toString())
            adapter?.notifyItemChanged(position)
        }
    }

    private fun startShare(content: String) {
        // context must be an Activity, or this cast throws.
        HandleConcernCallHelper.getHolder().startShare(content, context as Activity)
    }

    private fun enterAuthorProfile(item: VideoItemModelGeneral) {
        // Navigation is skipped when the adapter has no attached fragment, the same as in
        // toComment and onClick.
        adapter?.attachFragment?.let {
            ARouter.getInstance().build("/HOME_Root/AuthorProfile")
                .withString("USE_ID", item.userId)
                .startNavigation(it)
        }
    }

    /**
     * The parent's click handling runs first, then the detail page opens with mode 0.
     */
    override fun onClick(helper: BaseViewHolder, view: View, data: GeneralVideoModel, position: Int) {
        super.onClick(helper, view, data, position)
        val mVideoItem = data as VideoItemModelGeneral
        adapter?.attachFragment?.let {
            //评论参数
            val mVideoDetailParams = VideoDetailParams(mVideoItem.id, mVideoItem.vTitle,0, mVideoItem.mCategory)
            ARouter.getInstance().build("/COMMENT_ROOT/VideoDetail")
                .withParcelable("VideoDetailParams", mVideoDetailParams)
                .startNavigation(it)
        }
    }

}
