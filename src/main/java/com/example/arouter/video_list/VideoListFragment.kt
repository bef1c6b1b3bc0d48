/*
 * Hosts two sub-page fragments in a ViewPager2 with a TabLayout. Each page is paired by index with
 * a VideoListSubPage that supplies its title and colours. onCreate builds the pages and gives each
 * one a live current-index source and its own position. On each page change, pages that have a
 * view are told they are active or inactive, and the title bar is recoloured. Bus events for
 * style, picked video and author taps are observed only while the view lives. A picked video
 * switches the pager to index 1 and hands the model to the recommended page.
 */
package com.example.arouter.video_list

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.launcher.ARouter
import com.example.arouter.R
import com.example.arouter.utils.LiveDataBus
import com.example.arouter.video_list.model.PageCurrentInfo
import com.example.arouter.video_list.model.SubPageNotify
import com.example.arouter.video_list.model.VideoListParams
import com.example.arouter.video_list.model.VideoListSubPage
import com.example.arouter.video_list.model.VideoListSubPageStyleChange
import com.example.arouter.video_list.sub.advise.VideoListAdviseFragment
import com.example.arouter.video_list.sub.my_concern.MyVideoListConcernFragment
import com.example.arouter.video_list.sub.my_concern.model.MyVideoListModel
import com.example.framework.extentions.startNavigation
import com.example.framework.ui.BaseFragmentEx
import com.example.framework.utils.pageAdapter.BallFragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * 短视频（route /COMMENT_ROOT/VideoList, argument "VideoListParams"): the "关注" and "推荐" tabs in a pager, the
 * recommended feed starting at the video the caller opened (showIndex picks the tab). Each tab is told which page
 * is current, so only the tab in view plays; a tab's style change recolours the title bar, a video picked in the
 * following tab opens in the recommended feed, and an author tapped in either opens the author's profile.
 */
class VideoListFragment : BaseFragmentEx() {

    /**
     * Null when the fragment is built without newInstance. The recommended page then gets null
     * params, and the pager opens at index 0.
     */
    private var mParams: VideoListParams? = null

    /**
     * Same order as mPages: index 0 is following, index 1 is recommended. applyStyle and the tab
     * titles look entries up by pager index.
     */
    private val mSubPages = listOf(
        VideoListSubPage(mSubPageType = VideoListSubPage.myConcern).upData(),
        VideoListSubPage(mSubPageType = VideoListSubPage.Advise).upData()
    )

    private lateinit var mPages: List<BaseFragmentEx>
    private lateinit var mViewPager: ViewPager2
    private lateinit var mTabLayout: TabLayout
    private lateinit var mToolbar: Toolbar

    /**
     * Reads the pager live, so a sub page can ask for the current index at any time. It must not
     * be called before onViewCreated assigns mViewPager, because reading an unassigned lateinit
     * throws.
     */
    private val mCurrentInfo = object : PageCurrentInfo {
        override fun getCurrent(): Int = mViewPager.currentItem
    }

    override fun getLayoutId(): Any = R.layout.video_list_fragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mParams = arguments?.getParcelable(VideoListParams.IntentKey)
        val advise = VideoListAdviseFragment.newInstance().apply { setParams(mParams) }
        mPages = listOf(MyVideoListConcernFragment.newInstance(), advise)
        // Each page must implement SubPageNotify, or this cast throws.
        mPages.forEachIndexed { pos, page -> (page as SubPageNotify<*>).apply { setViewPageCurrentIndex(mCurrentInfo); pagePos(pos) } }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewPager = view.findViewById(R.id.mViewPager)
        mTabLayout = view.findViewById(R.id.mTabLayout)
        mToolbar = view.findViewById(R.id.mToolbar)
        mToolbar.setNavigationOnClickListener { pop() }
        mViewPager.adapter = object : BallFragmentStateAdapter(this) {
            override fun getPageTitle(pos: Int): CharSequence = mSubPages[pos].mTitle

            override fun onCreateFragment(position: Int): Fragment = mPages[position]
        }.apply { update(mPages.size) }
        // The mediator names each tab by position from mSubPages, so tab text follows the
        // mSubPages order.
        TabLayoutMediator(mTabLayout, mViewPager) { tab, pos -> tab.text = mSubPages[pos].mTitle }.attach()
        mViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Pages whose view is not yet created are skipped and get no call here.
                mPages.forEachIndexed { pos, page ->
                    if (page.view != null) (page as SubPageNotify<*>).apply { if (pos == position) active() else inActive() }
                }
                applyStyle()
            }
        })
        // Jumps without animation. applyStyle runs right after so the bar is coloured even when no
        // page change is reported.
        mViewPager.setCurrentItem(mParams?.showIndex ?: 0, false)
        applyStyle()

        LiveDataBus.get().with(VideoListSubPageStyleChange.StyleChange).observe(viewLifecycleOwner) {
            // A hard cast, so any other type posted on this key throws.
            val change = it as VideoListSubPageStyleChange
            mSubPages.firstOrNull { page -> page.mSubPageType == change.mSubPageType }?.apply {
                // WhiteStyle picks whiteStyle() and any other value picks darkStyle(). The
                // dark-font flag is true only for DarkStyle.
                if (change.mStyle == VideoListSubPage.WhiteStyle) whiteStyle() else darkStyle()
                mBarDarkFont = change.mStyle == VideoListSubPage.DarkStyle
            }
            // Runs even when the change was for a tab that is not in view. applyStyle reads the
            // current tab's entry, so the bar then keeps its colours.
            applyStyle()
        }
        // a video picked in the following tab plays in the recommended feed
        LiveDataBus.get().with(MyVideoListModel.MyVideoListEvent).observe(viewLifecycleOwner) {
            // A soft cast: events of other types are ignored.
            val model = it as? MyVideoListModel ?: return@observe
            // Index 1 is the recommended page, as in mPages.
            mViewPager.setCurrentItem(1, false)
            (mPages[1] as VideoListAdviseFragment).setRefresh(model)
        }
        LiveDataBus.get().with("onEnterAuthorProfile").observe(viewLifecycleOwner) {
            // The payload is turned into the USE_ID string with toString().
            ARouter.getInstance().build("/HOME_Root/AuthorProfile").withString("USE_ID", it.toString()).startNavigation(this)
        }
    }

    /** The current tab's colours on the title bar. */
    private fun applyStyle() {
        // Indexed by the pager's current item, so mSubPages needs an entry for every page.
        val style = mSubPages[mViewPager.currentItem]
        mTabLayout.setTabTextColors(style.mUnSelectTitleColor, style.mSelectTitleColor)
        mTabLayout.setSelectedTabIndicatorColor(style.indicationColor)
        // Null-safe: without a navigation icon, only the tab colours change.
        mToolbar.navigationIcon?.setTint(style.navigationIconColor)
    }

    override fun immersionBarEnabled(): Boolean = false

    companion object {
        /**
         * Stores params under IntentKey, the same key that onCreate reads.
         */
        fun newInstance(params: VideoListParams) = VideoListFragment().apply {
            arguments = Bundle().apply { putParcelable(VideoListParams.IntentKey, params) }
        }
    }
}
