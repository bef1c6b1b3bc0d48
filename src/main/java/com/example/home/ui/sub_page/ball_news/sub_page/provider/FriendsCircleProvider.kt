/*
 * Binds a friends-circle post from a mixed news list to one row: author avatar and name, a
 * relative post time, a follow button, share, comment and like counts, a grid of up to nine images
 * and HTML-formatted text. Taps on the avatar, an image or the row itself open other screens
 * through ARouter, from the fragment attached to the adapter. Like and follow taps go through
 * HandleConcernCallHelper, and its callbacks refresh the row by position. The like callback
 * changes the shared model item first, so the rebinding `convert` draws the new count and colour.
 */
package com.example.home.ui.sub_page.ball_news.sub_page.provider

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.DebouncingUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.arouter.globle_data.UserInfoManger
import com.example.arouter.model.commone.FootballNewsEntity
import com.example.arouter.model.commone.FootballNewsEntityWrapper
import com.example.arouter.model.commone.news.ContentImage
import com.example.arouter.model.commone.news.FriendsCircleModel
import com.example.arouter.photo_list.model.PhotoListModelCarrier
import com.example.arouter.widget.HandleConcernCallHelper
import com.example.arouter.widget.html_textview.HtmlFormatter
import com.example.arouter.widget.html_textview.HtmlFormatterBuilder
import com.example.framework.ext.loadSizeImgOp
import com.example.framework.extentions.startNavigation
import com.example.framework.glidmodule.GlideOptions
import com.example.framework.ui.recycler.JssBaseViewHolder
import com.example.framework.ui.recycler.multi22.basic.JssBaseItemProvider
import com.example.home.R

class FriendsCircleProvider : JssBaseItemProvider<FootballNewsEntityWrapper<FootballNewsEntity>, JssBaseViewHolder>() {
    override fun getItemViewType(): Int {
        // The adapter sends items whose view type equals FriendsCircleModel's item type to this
        // provider, so the cast in `convert` and `onClick` relies on that match.
        return FriendsCircleModel.onItemType()
    }

    override fun getLayoutId(): Int {
        return R.layout.friends_circle_provider
    }

    override fun convert(helper: JssBaseViewHolder?, item: FootballNewsEntityWrapper<FootballNewsEntity>) {
        // Throws ClassCastException if the wrapped entity is any other model type.
        val mItem = item.entity as FriendsCircleModel


        // A null or empty image list gives 0, and four images give 4; this value only decides
        // whether the image grid is shown.
        val mImgSize = if ((mItem.contentImages?.size ?: 0) > 0) mItem.contentImages?.size else 0


        helper?.apply {
            setImageNetUrl(R.id.avatars, mItem.userInfo?.userFaceUrl)?.let {
                it.loadSizeImgOp(
                        R.id.avatars, mItem.userInfo?.userFaceUrl ?: "", GlideOptions().placeholder(UserInfoManger.userIconDefault())
                )
            }?.setText(R.id.authorName, mItem.userInfo?.userName)
                    ?.setText(R.id.data, TimeUtils.getFriendlyTimeSpanByNow(mItem.createTimeValue()))
                    ?.setText(R.id.mConcern, if (mItem.onStatus() == "1") R.string.concerned else R.string.concern)
                    ?.setViewSelect(R.id.mConcern, mItem.onStatus() == "1")
                    ?.setIconText(R.id.iconShare, mItem.shareTotal.toString())
                    ?.setIconText(R.id.iconComment, mItem.commentTotal.toString())
                    ?.setIconText(R.id.doLike, mItem.likeTotal.toString())
                    ?.setViewSelect(R.id.doLike,mItem.isOnLiked() == 1 )
                    ?.setIconTextColor(R.id.doLike, doLikeColor(mItem.isOnLiked()))
                    ?.setIconColor(R.id.doLike, doLikeColor(mItem.isOnLiked()))
                    ?.setViewClick(R.id.doLike) {
                        // The row position is read at tap time so the like callback refreshes the
                        // row that is on screen now.
                        onDoLike(mItem, helper.layoutPosition)
                    }?.setViewClick(R.id.avatars) {
                        // Repeated taps on the avatar within the debounce window are ignored, so
                        // only one profile screen opens.
                        if (DebouncingUtils.isValid(it)) {
                            enterAuthor(mItem)
                        }
                    }?.setSubGirdViewAdapter(R.id.mXGridLayout, mItem.contentImages, R.layout.friends_circle_provider_img_item) { quickHolder, image, pos ->
                        quickHolder.setOnClickListener(R.id.land) {
                            // The full list is passed with the tapped index, so the preview opens
                            // on that image; a null list becomes an empty list.
                            showImage(mItem.contentImages ?: listOf(), pos)
                        }
                                .loadSizeImgOp(R.id.land, image.imagesUrl, GlideOptions().placeholder(UserInfoManger.newsCoverDefault()))

                    }
                    ?.setSubGirdViewSpan(R.id.mXGridLayout, 3)
                    ?.setSubGirdViewMax(R.id.mXGridLayout, 9)
                    ?.setViewVisible(R.id.mXGridLayout, (mImgSize ?: 0) > 0)
                    ?.setViewClick(R.id.mConcern) {
                        handleConcern(mItem, helper.layoutPosition)
                    }
                    ?.setText(
                            R.id.mTitle, HtmlFormatter.formatHtml(HtmlFormatterBuilder().setHtml(mItem.contentDetails?.contentDetails
                            ?: ""))
                    )

        }
    }

    private fun handleConcern(mItem: FriendsCircleModel, position: Int) {
        // The callback result is ignored, so the row is rebound on every outcome and `convert`
        // reads the follow status again.
        HandleConcernCallHelper.holder.onAddConcern(mItem) { t ->
            adapter?.notifyItemChanged(position)
        }
    }

    private fun enterAuthor(mItem: FriendsCircleModel) {
        // If the adapter or its attached fragment is null, the tap does nothing.
        adapter?.attachFragment?.let {
            ARouter.getInstance().build("/HOME_Root/AuthorProfile")
                    .withString("USE_ID", mItem.userId)
                    .startNavigation(it)
        }
    }

    /**
     * 点赞
     */
    private fun onDoLike(mItem: FriendsCircleModel, position: Int) {
        HandleConcernCallHelper.holder.doLike22(mItem) {
            when (it) {
                // After a successful like, the count goes up by one and the item is marked as
                // liked.
                HandleConcernCallHelper.doLikeSuccess -> {
                    // doLikeSuccess adds one like and doCancelLikeSuccess removes one; any other
                    // result leaves the item and row unchanged.
                    mItem.likeTotal = mItem.likeTotal + 1
                    mItem.isLike = 1
                    // Rebinding this position runs `convert` again, which redraws the count, the
                    // selected state and the colour from the changed item.
                    adapter?.notifyItemChanged(position)
                }
                HandleConcernCallHelper.doCancelLikeSuccess -> {
                    // The count never goes below zero: 5 becomes 4, and 0 stays 0.
                    mItem.likeTotal = if (mItem.likeTotal > 0) mItem.likeTotal - 1 else 0
                    mItem.isLike = 0
                    adapter?.notifyItemChanged(position)
                }
            }
        }
    }

    private fun doLikeColor(isLiked: Int): Int {
        // Only 1 gives the main colour, and 0 or any other value gives black, the same test
        // `convert` uses for the like button's selected state.
        return if (isLiked == 1) {
            com.example.arouter.R.color.app_main_color

        } else {
            com.example.arouter.R.color.black

        }
    }


    /**
     * 预览图片
     */
    private fun showImage(mLs: List<ContentImage>, pos: Int) {
        adapter?.attachFragment?.let {
            // The whole image list and the starting index travel together as one serializable
            // "Carrier" extra.
            ARouter.getInstance().build("/COMMENT_ROOT/PhotoList")
                    .withSerializable("Carrier", PhotoListModelCarrier(mLs, pos))
                    .startNavigation(it)
        }

    }

    override fun onClick(helper: BaseViewHolder, view: View, data: FootballNewsEntityWrapper<FootballNewsEntity>, position: Int) {
        // The base click handling runs first, and then the post's detail screen opens with the
        // post id as "FriendsCircleId".
        super.onClick(helper, view, data, position)
        val mItem = data.entity as FriendsCircleModel
        adapter?.attachFragment?.let {
            ARouter.getInstance().build("/COMMENT_ROOT/FriendsCircle")
                    .withString("FriendsCircleId", mItem.id)
                    .startNavigation(it)
        }
    }
}
