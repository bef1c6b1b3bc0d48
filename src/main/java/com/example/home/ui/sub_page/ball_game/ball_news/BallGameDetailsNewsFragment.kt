/*
 * Paged news list for one match, hosted inside a parent fragment. The parent's
 * BallGameDetailsViewModel publishes matchDetail, and each emission is copied into this page's
 * BallNewsDetailsViewModel and triggers a refresh. The refresh reaches netRequest and requestNews,
 * and results come back on mDataLs to be appended through parseDate. Rows bind title, topic,
 * comment count and a fading cover image, and a tap routes to the news detail page through the
 * parent fragment.
 */
package com.example.home.ui.sub_page.ball_game.ball_news

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.chad.library.adapter.base.BaseQuickAdapter
import com.example.arouter.model.ListViewModel
import com.example.framework.extentions.goneAlphaAnimation
import com.example.framework.extentions.startNavigation
import com.example.framework.extentions.visibleAlphaAnimation
import com.example.framework.ui.BaseFragmentEx
import com.example.framework.ui.listPage.base_list.simple_list.SimpleListPage2Fragment
import com.example.framework.ui.recycler.JssBaseViewHolder
import com.example.home.R
import com.example.home.ui.sub_page.ball_game.ball_news.model.BallGameDetailsNewsModel
import com.example.home.viewmodel.BallGameDetailsViewModel

class BallGameDetailsNewsFragment : SimpleListPage2Fragment<BallGameDetailsNewsModel, BallNewsDetailsViewModel>() {

    /**
     * mViewModel must already exist after super.onCreate, because the divider flag is set here
     * before any view is built.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setImmersionBarEnabled(false)
        this.mSuperBackPressedSupport = false
        mViewModel.addDividerItemDecoration=false
    }

    /**
     * Scoping the provider to the parent fragment returns the parent's own view model instance.
     * requireParentFragment throws IllegalStateException if this fragment is not hosted as a
     * child.
     */
    private fun requiredParentViewModel() =
        ViewModelProvider(requireParentFragment()).get(BallGameDetailsViewModel::class.java)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every new match detail replaces mData and restarts the list from a refresh, so switching
        // matches reloads the news.
        requiredParentViewModel().matchDetail.observe(viewLifecycleOwner) {
            mViewModel.mData = it
            startToRefresh()
        }
        // A Succeed result appends its page and ends paging only when isLastPage is true. Any
        // error also calls onTheEnd, which stops further paging.
        mViewModel.mDataLs.observe(viewLifecycleOwner){
            when(it){
                is ListViewModel.Succeed<*> -> {
                    // The unchecked cast relies on the view model building its Succeed type with
                    // BallGameDetailsNewsModel as the element.
                    parseDate(it.mList as List<BallGameDetailsNewsModel>)
                    if(it.isLastPage)onTheEnd()
                }
                else -> {
                    onTheEnd()
                }
            }
        }
    }

    override fun requiredViewModelStoreOwner() = this

    override fun getItemLayout() = R.layout.fragment_ball_game_details_news

    override fun netRequest() {
        // No request is sent until the parent has delivered a match detail, so an earlier refresh
        // does nothing.
        if(mViewModel.mData==null)return
        mViewModel.requestNews()
    }

    override fun convertItem(helper: JssBaseViewHolder, mItem: BallGameDetailsNewsModel) {
        helper.setText(R.id.title,mItem.title)
            ?.setText(R.id.mTopicText,mItem.onTopic())
            ?.setViewVisible(R.id.mTopic,!mItem.onTopic().isNullOrEmpty())
            ?.setIconText(R.id.commentTv,mItem.commentTotal.toString())
            ?.setImageNetUrl(R.id.coverImg,mItem.onContentImage()?.imagesUrl,object :RequestListener<Drawable>{
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    helper.findView22<View>(R.id.coverImg).goneAlphaAnimation()
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    helper.findView22<View>(R.id.coverImg).visibleAlphaAnimation()
                    return false
                }

            })
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        super.onItemClick(adapter, view, position)
        // newsId comes from the tapped item. The route is started from the parent fragment, which
        // must be a BaseFragmentEx or the cast throws ClassCastException.
        ARouter.getInstance().build("/COMMENT_ROOT/NewsDetail")
            .withString("newsId",mAdapter?.getItem(position)?.id.toString())
            .startNavigation(requireParentFragment() as BaseFragmentEx)
    }

    /**
     * Keeps the immersion bar and back-press handling off, matching the flags set in onCreate.
     */
    override fun immersionBarEnabled()= false
    override fun onBackPressedSupport()=false

    /**
     * Tells the base list page which view model class to create, and it is stored against this
     * fragment through requiredViewModelStoreOwner.
     */
    override fun requireClass() = BallNewsDetailsViewModel::class.java

    companion object{

        fun newInstance() =
            BallGameDetailsNewsFragment()
    }

}
