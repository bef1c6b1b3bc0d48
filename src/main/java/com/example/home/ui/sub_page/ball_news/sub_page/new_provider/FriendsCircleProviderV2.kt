/*
 * Binds one friends-circle post in a multi-type news list: author avatar and name, title with HTML
 * tags removed, follow state, hot count, publish time, and a grid of image thumbnails. Taps on the
 * avatar, follow button, a thumbnail or the whole row start ARouter navigation or a follow
 * request. Navigation always goes through the adapter's attached fragment and silently does
 * nothing when that fragment is null. After a follow request finishes, the row is re-bound so
 * convert redraws the new follow state.
 */
package com.example.home.ui.sub_page.ball_news.sub_page.new_provider

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.arouter.ext.showNormalImage
import com.example.arouter.globle_data.UserInfoManger
import com.example.arouter.model.BallNewsListModelController
import com.example.arouter.model.FriendsCircleModel
import com.example.arouter.model.commone.news.ContentImage
import com.example.arouter.photo_list.model.PhotoListModelCarrier
import com.example.arouter.utils.AppCommonUtils
import com.example.arouter.widget.HandleConcernCallHelper
import com.example.framework.extentions.startNavigation
import com.example.framework.glidmodule.GlideOptions
import com.example.framework.ui.recycler.JssBaseViewHolder
import com.example.framework.ui.recycler.multi22.basic.JssBaseItemProvider
import com.example.framework.utils.LogUtils
import com.example.framework.widget.xview.adapter.XQuickViewHolder
import com.example.home.R

class FriendsCircleProviderV2 : JssBaseItemProvider<BallNewsListModelController, JssBaseViewHolder>() {
    override fun getItemViewType(): Int {
        return com.example.arouter.model.FriendsCircleModel.onItemType()
    }

    override fun getLayoutId(): Int {
        return R.layout.friends_circle_provider_v2
    }

    override fun convert(helper: JssBaseViewHolder?, item: BallNewsListModelController) {
        // The cast throws for any other model type, so this provider must only receive items
        // registered under FriendsCircleModel's item type.
        val mItem = item as FriendsCircleModel
        // Every step of the chain is skipped when helper is null, and so are the follow views
        // below.
        helper?.setImageNetUrl(R.id.avatars, mItem.userFaceUrl, GlideOptions().placeholder(UserInfoManger.userIconDefault()))
            ?.setViewClick(R.id.avatars) {
                enterAuthorProfile(item)
            }
            ?.setText(R.id.authorName, mItem.userName)
            ?.setText(R.id.mTitle, AppCommonUtils.delHTMLTag(mItem.title))
            ?.setViewSelect(R.id.llFollow, mItem.onStatus() == "1")
            ?.setIconText(R.id.mHotTv, mItem.hot.toString())
            ?.setText(R.id.data, AppCommonUtils.getNewsPublishTime(mItem.onCreateTime()))
            ?.setViewClick(R.id.llFollow){
                // layoutPosition is read when the tap happens, not at bind time, so the refresh
                // after following targets the row's current position.
                toConcern(item, helper.layoutPosition)
            }
            ?.setSubGirdViewAdapter(R.id.mXGridLayout, mItem.friendImages,
                    R.layout.friends_circle_provider_img_item){ subViewHolder: XQuickViewHolder, s: String?, position: Int ->
                        subViewHolder.setOnClickListener(R.id.land){
                            // A null image list falls back to an empty one, and the tapped grid
                            // position becomes the viewer's start index, e.g. tapping the third
                            // thumbnail opens the viewer at index 2.
                            showImage(item.friendImages ?: listOf(), position)
                        }.displayImage(R.id.land, s, GlideOptions().placeholder(UserInfoManger.newsCoverDefault()))
                    }
                ?.setSubGirdViewSpan(R.id.mXGridLayout, 3)
            ?.setSubGirdViewMax(R.id.mXGridLayout, 3)

        val iFollow= helper?.getView<ImageView>(R.id.ivFollow)
        val tvFollow= helper?.getView<TextView>(R.id.tvFollow)
        // The label, text color and icon use the same onStatus() == "1" test that sets llFollow's
        // selected state, so the two stay consistent.
        if (mItem.onStatus() == "1") {
            tvFollow?.setText("已关注")
            tvFollow?.setTextColor(ContextCompat.getColor(
                context,
                com.example.arouter.R.color.color_FF5959
            ))
            iFollow?.showNormalImage(com.example.arouter.R.drawable.ic_foot_game_remind)
        } else {
            tvFollow?.setText("关注")
            tvFollow?.setTextColor(ContextCompat.getColor(
                context,
                com.example.arouter.R.color.color_999999
            ))
            iFollow?.showNormalImage(com.example.arouter.R.drawable.ic_foot_game_remind1)
        }
    }

    /**
     * Opens the author profile with the user id as a string and a fixed PAGE_TYPE of 600.
     */
    private fun enterAuthorProfile(item: FriendsCircleModel) {
        val fragment = adapter?.attachFragment
        if (fragment != null) {
            ARouter.getInstance().build("/HOME_Root/AuthorProfile")
                    .withString("USE_ID", item.userId.toString())
                    .withInt("PAGE_TYPE", 600)
                    .startNavigation(fragment)
        }
    }

    private fun toConcern(mItem: FriendsCircleModel, layoutPosition: Int) {
        // The callback does not inspect any result; it only logs and re-binds the row so convert
        // reads the updated status.
        HandleConcernCallHelper.holder.onAddConcern(mItem) {
            LogUtils.d("onAddConcern", "onAddConcern 11 ")
            adapter?.notifyItemChanged(layoutPosition)
        }
    }

    /**
     * Wraps each URL in a ContentImage, keeping list order, so showIndex lines up with the grid
     * position passed in.
     */
    private fun showImage(list: List<String>, pos: Int) {
        val fragment = adapter?.attachFragment
        if (fragment != null) {
            val photoImages = arrayListOf<ContentImage>()
            list.forEach {
                photoImages.add(ContentImage(imagesUrl = it))
            }
            val model = PhotoListModelCarrier(
                mLs = photoImages,
                showIndex = pos
            )
            ARouter.getInstance().build("/COMMENT_ROOT/PhotoList")
                .withSerializable("Carrier", model)
                .startNavigation(fragment)
        }
    }

  override fun onClick(
    helper: BaseViewHolder,
    view: View,
    data: BallNewsListModelController,
    position: Int
  ) {
    // The base handling runs first, then the whole-row tap opens the post's detail page by its id.
    super.onClick(helper, view, data, position)
    val mItem = data as FriendsCircleModel
    val fragment = adapter?.attachFragment
    if (fragment != null) {
      ARouter.getInstance().build("/COMMENT_ROOT/FriendsCircle")
        .withString("FriendsCircleId", mItem.id)
        .startNavigation(fragment)
    }
  }
}
