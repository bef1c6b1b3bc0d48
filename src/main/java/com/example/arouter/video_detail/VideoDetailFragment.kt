/*
 * Sets up the video detail screen around one shared view model. onCreate fills the view model with
 * the parcelled params and with a callback that exposes the app bar's bottom and the bottom sheet.
 * initView wires the pager, the tabs and the retry button, and onLazyInitView starts the first
 * load. The loaded video comes back through videoInfo(): the loading view then switches to error
 * or content, and the comment tab's title takes the comment count. App bar offsets go two ways:
 * the scroll range goes into the view model, and the state is posted with postStickyData on
 * HiDataBus under headerHeightStat.
 */
package com.example.arouter.video_detail

import android.os.Bundle
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import com.example.arouter.R
import com.example.arouter.databinding.FragmentVideoDetailBinding
import com.example.arouter.utils.HiDataBus
import com.example.arouter.utils.LiveDataBus
import com.example.arouter.video_detail.interfacer.VideoDetailSubPage
import com.example.arouter.video_detail.interfacer.VideoDetailSuperPage
import com.example.arouter.video_detail.model.VideoDetailParams
import com.example.arouter.video_detail.sub_page.video_comment.VideoCommentFragment
import com.example.arouter.video_detail.sub_page.video_player.VideoPlayerFragment
import com.example.arouter.video_detail.sub_page.video_short.VideoShortFragment
import com.example.arouter.video_detail.sub_page.video_short.model.VideoDetailErrorModel
import com.example.arouter.video_detail.sub_page.video_short.widget.AuthorInfoHeader
import com.example.framework.ui.BaseFragmentEx
import com.example.framework.ui.DataBindingViewModelFragment
import com.example.framework.utils.AppBarStateChangeEvent
import com.example.framework.utils.pageAdapter.BallFragmentStateAdapter

/**
 * 视频详情（route /COMMENT_ROOT/VideoDetail, argument "VideoDetailParams"): the player on top, the summary and the
 * comment tabs below. Owns the VideoDetailFragmentViewModel that its children read through requireParentFragment().
 */
class VideoDetailFragment : DataBindingViewModelFragment<FragmentVideoDetailBinding, VideoDetailFragmentViewModel>(),
    VideoDetailSuperPage {

    /**
     * Built once per fragment instance, on first use. The list order fixes the tab indices, so
     * index 1 must stay the comment tab: createObserver, the comment-shortcut observer and
     * onLazyInitView all address it by that number.
     */
    private val mPages by lazy {
        listOf<BaseFragmentEx>(
            VideoShortFragment.newInstance().setPageTag("short").setPageName("简介").setSuperPageHandle(this),
            VideoCommentFragment.newInstance().setPageTag("comment").setPageName("评论 ").setSuperPageHandle(this)
        )
    }

    /**
     * Kept in a field so that onDestroyView removes the same listener instance that initView
     * added.
     */
    private val mAppBarState = object : AppBarStateChangeEvent() {
        override fun onStateValueChanged(state: StateValue) {
            mViewModel.totalScrollRange = state.range
        }

        override fun onStateChanged(state: StateModel) {
            // Sub pages read the header state from this bus key, so they need no reference to this
            // fragment.
            HiDataBus.with<StateModel>(VideoDetailParams.headerHeightStat).postStickyData(state)
        }
    }

    override fun getLayoutId_2() = R.layout.fragment_video_detail

    override fun requireClass() = VideoDetailFragmentViewModel::class.java

    // the children share this fragment's view model
    override fun requiredViewModelStoreOwner(): ViewModelStoreOwner = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before initView and onLazyInitView, because requiredVideoInfo and the
        // showPage check read mParams. It stays null when the fragment has no arguments.
        mViewModel.mParams = arguments?.getParcelable(VideoDetailParams.intentKey)
        mViewModel.setBottomCallback(object : VideoDetailFragmentViewModel.CollapsingToolbarLayoutBottom {
            // Read on every call, so the view model gets the app bar's current bottom rather than
            // a value captured at creation.
            override fun onHeaderBottom(): Int = viewBiding.mAppBarLayout.bottom

            override fun bottomSheet(): FrameLayout = viewBiding.bottomSheet
        })
    }

    override fun initView(savedInstanceState: Bundle?) {
        viewBiding.mToolbar.setNavigationOnClickListener { pop() }
        // Only on a fresh start. After recreation the fragment manager restores the player
        // fragment itself.
        if (savedInstanceState == null) {
            loadRootFragment(R.id.videoPlayer, VideoPlayerFragment.newInstance())
        }
        viewBiding.mViewPager.adapter = object : BallFragmentStateAdapter(this) {
            // Titles come from each sub page's pageName(). A changed name shows only after the tab
            // layout's notifyDataSetChanged, which createObserver and onRefreshLab call.
            override fun getPageTitle(pos: Int): CharSequence = (mPages[pos] as VideoDetailSubPage<*>).pageName() ?: ""

            override fun onCreateFragment(position: Int): Fragment = mPages[position]
        }.apply { update(mPages.size) }
        viewBiding.mTabLayout.setViewPager(viewBiding.mViewPager)
        viewBiding.mAppBarLayout.addOnOffsetChangedListener(mAppBarState)
        // Retry shows the spinner again and reissues the request. The result arrives through the
        // videoInfo() observer in createObserver.
        viewBiding.mLoading.setRetryListener {
            viewBiding.mLoading.showLoading()
            mViewModel.requiredVideoInfo()
        }
    }

    override fun createObserver() {
        mViewModel.videoInfo().observe(viewLifecycleOwner) {
            // An error model carries its own message for the error view. Any other value is
            // treated as a loaded video and supplies the comment count for the tab name.
            if (it is VideoDetailErrorModel) {
                viewBiding.mLoading.setErrorText(it.msg)
                viewBiding.mLoading.showError()
            } else {
                viewBiding.mLoading.showContent()
                (mPages[1] as VideoCommentFragment).setPageNameEx(it.commentNum.toString())
                // The tab strip redraws its titles only on notifyDataSetChanged, so the renamed
                // comment tab shows here.
                viewBiding.mTabLayout.notifyDataSetChanged()
            }
        }
        // the comment shortcut of the summary tab's header turns to the comment tab
        LiveDataBus.get().with(AuthorInfoHeader.iconCommentLayClick).observe(viewLifecycleOwner) {
            viewBiding.mViewPager.currentItem = 1
        }
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        // When showPage asks for showCommentPage, the pager jumps to the comment tab without
        // animation, before the first load starts.
        if (mViewModel.mParams?.showPage == VideoDetailParams.showCommentPage) {
            viewBiding.mViewPager.setCurrentItem(1, false)
        }
        viewBiding.mLoading.showLoading()
        mViewModel.requiredVideoInfo()
    }

    /**
     * A sub page calls this after renaming itself. pageTag is not used; the whole strip is
     * redrawn.
     */
    override fun onRefreshLab(pageTag: String) {
        viewBiding.mTabLayout.notifyDataSetChanged()
    }

    override fun onDestroyView() {
        // Detaches the listener that initView added before the view is torn down.
        viewBiding.mAppBarLayout.removeOnOffsetChangedListener(mAppBarState)
        super.onDestroyView()
    }

    override fun immersionBarEnabled(): Boolean = false

    companion object {
        /**
         * Packs params under intentKey, the same key that onCreate reads back.
         */
        fun newInstance(params: VideoDetailParams) = VideoDetailFragment().apply {
            arguments = Bundle().apply { putParcelable(VideoDetailParams.intentKey, params) }
        }
    }
}
