/*
 * Binds a feed card for a video from a followed author, showing the author, avatar, counts,
 * relative post time, follow state, title and an embedded list player. convert casts each item to
 * MyConcernedMode, stamps it with its adapter position and the category set through
 * attachCategory, then binds the player once a non-zero item height is known. Taps on the player,
 * the whole card or the comment icon open the video detail route through ARouter, using the
 * adapter's attached fragment. Like and follow actions go through HandleConcernCallHelper and then
 * refresh only that row.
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
import com.example.framework.ext.loadSizeAvatarImg
import com.example.framework.extentions.startNavigation
import com.example.framework.glidmodule.GlideOptions
import com.example.framework.ui.recycler.JssBaseViewHolder
import com.example.framework.ui.recycler.multi22.basic.JssBaseItemProvider
import com.example.home.R
import com.example.home.ui.sub_page.ball_show.sub_page.model.GeneralVideoModel
import com.example.home.ui.sub_page.ball_show.sub_page.model.MyConcernedMode

class MyConcernedProvider : JssBaseItemProvider<GeneralVideoModel, JssBaseViewHolder>() {


    private var mCategory = ""


    init {
        // Registering the player view is what makes its taps reach onChildClick rather than only
        // onClick.
        addChildClickViewIds(R.id.mPlayerView)
        mCategory = ""
    }


    /**
     * Returns this so it can be chained where the provider is created. It must run before items
     * bind, because convert copies the current category onto each item.
     */
    fun attachCategory(mCategory: String): MyConcernedProvider {
        this.mCategory = mCategory
        return this
    }


    override fun getItemViewType(): Int = MyConcernedMode.onItemType()


    override fun getLayoutId(): Int = R.layout.my_concerned_provider


    override fun convert(holder: JssBaseViewHolder?, item: GeneralVideoModel) {

        // The cast assumes every item routed to this view type is a MyConcernedMode. Any other
        // subtype throws ClassCastException.
        val mVideoItem = item as MyConcernedMode
        // A null holder falls back to position 0.
        mVideoItem.setUiPos(holder?.layoutPosition ?: 0)
        mVideoItem.mCategory = mCategory
        onBindVideo(holder?.findView22<ListPlayerView>(com.example.framework.R.id.list_player_view), mVideoItem, holder?.itemView)

        holder
                ?.setText(R.id.authorName, mVideoItem.userName)
                ?.setIconText(R.id.iconShare, "${mVideoItem.shareCount}")
                ?.setIconText(R.id.iconComment, "${mVideoItem.commentTotal}")
                ?.setIconText(R.id.doLike, "${mVideoItem.likeTotal}")
                ?.setText(R.id.data, TimeUtils.getFriendlyTimeSpanByNow(mVideoItem.onCreateTime()))
                ?.setText(R.id.isConcerned, if (mVideoItem.isConcerned()) R.string.concerned else R.string.concern)

                ?.setText(R.id.tvTitle, mVideoItem.vTitle)
                ?.setViewClick(R.id.isConcerned) {

                    // layoutPosition is read when the tap happens, not at bind time, so the
                    // refresh targets the row's current slot even after items shift.
                    handleConcern(mVideoItem, holder.layoutPosition)
                }

                ?.loadSizeAvatarImg(R.id.avatars, mVideoItem.userFaceUrl, GlideOptions().error(UserInfoManger.userIconDefault()))
                ?.setViewClick(R.id.avatars) { enterAuthorProfile(item) }
                ?.setViewClick(R.id.llShare) { startShare(mVideoItem.id) }
                ?.setViewClick(R.id.doLike) { doLikeCall(mVideoItem, holder.layoutPosition) }
                ?.setViewClick(R.id.iconComment) { toComment(mVideoItem) }


    }


    /**
     * A cached mViewHeight is used first, then the item's measured height, which is cached, and
     * otherwise binding waits for measurement. For example, a first bind at height 0 defers; after
     * layout reports 600, that value is stored and later rebinds take the first branch.
     */
    private fun onBindVideo(mPlayerView: ListPlayerView?, mVideoItem: MyConcernedMode, itemView: View?) {

        when {

            mVideoItem.mViewHeight > 0 -> mPlayerView?.bindData(mVideoItem, false)

            (itemView?.measuredHeight ?: 0) > 0 -> {
                mVideoItem.mViewHeight = itemView?.measuredHeight ?: 0
                mPlayerView?.bindData(mVideoItem, false)
            }
            else -> {
                // Item not measured yet: wait for the layout pass before binding the player
                SizeUtils.forceGetViewSize(itemView) {
                    mVideoItem.mViewHeight = itemView?.measuredHeight ?: 0
                    mPlayerView?.bindData(mVideoItem, false)
                }
            }


        }

    }


    private fun toComment(mVideoItem: MyConcernedMode) {

        // Without an attached fragment there is nothing to navigate from, so the tap is ignored.
        val startVideoFragment = adapter?.attachFragment
        if (startVideoFragment != null) {
            // Passes 1 as the third VideoDetailParams argument, where the player and card taps
            // pass 0.
            ARouter.getInstance().build("/COMMENT_ROOT/VideoDetail")
                    .withParcelable("VideoDetailParams", VideoDetailParams(mVideoItem.id, mVideoItem.vTitle, 1, mVideoItem.mCategory))
                    .startNavigation(startVideoFragment)
        }

    }


    private fun doLikeCall(mVideoItem: MyConcernedMode, position: Int) {

        // The like count rises by one locally only when the callback reports true. Any other
        // result leaves the count and the row unchanged.
        HandleConcernCallHelper.getHolder().doLike(mVideoItem.id, "1") {

            if (it) {
                mVideoItem.likeTotal = mVideoItem.likeTotal + 1
                adapter?.notifyItemChanged(position)
            }
        }
    }


    /**
     * @description 关注处理
     * @param item 关注对象
     * @param position 自身位置
     */
    private fun handleConcern(item: MyConcernedMode, position: Int) {

        // The returned status is stored as its string form, and the row is redrawn whatever the
        // value.
        HandleConcernCallHelper.getHolder().onAddConcern(item) { status ->
            item.onSetStatus(status.toString())
            adapter?.notifyItemChanged(position)
        }
    }


    override fun onChildClick(helper: BaseViewHolder, view: View, data: GeneralVideoModel, position: Int) {
        super.onChildClick(helper, view, data, position)
        val item = data as MyConcernedMode
        // Only mPlayerView was registered as a child click id, so other views do nothing here.
        if (view.id == R.id.mPlayerView) {
            adapter?.attachFragment?.run {
                ARouter.getInstance().build("/COMMENT_ROOT/VideoDetail")
                        .withParcelable("VideoDetailParams", VideoDetailParams(item.id, item.vTitle, 0, item.mCategory))
                        .startNavigation(this)
            }
        }
    }


    private fun startShare(vId: String) {
        // Casting context to Activity throws if the provider's context is not an Activity.
        HandleConcernCallHelper.getHolder().startShare(vId, context as Activity)
    }


    private fun enterAuthorProfile(item: MyConcernedMode) {
        adapter?.attachFragment?.run {

            ARouter.getInstance().build("/HOME_Root/AuthorProfile")
                    .withString("USE_ID", item.userId)
                    .startNavigation(this)
        }

    }

    /**
     * A tap anywhere on the card opens the same detail route and parameters as a tap on the
     * player.
     */
    override fun onClick(helper: BaseViewHolder, view: View, data: GeneralVideoModel, position: Int) {
        super.onClick(helper, view, data, position)
        val item = data as MyConcernedMode
        adapter?.attachFragment?.run {

            ARouter.getInstance().build("/COMMENT_ROOT/VideoDetail")
                    .withParcelable("VideoDetailParams", VideoDetailParams(item.id, item.vTitle, 0, item.mCategory))
                    .startNavigation(this)
        }
    }


}
