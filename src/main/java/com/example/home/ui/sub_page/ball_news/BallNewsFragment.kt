/*
 * Shows the ball-news columns as pages of a ViewPager2, with a tab strip bound to the pager. The
 * column list comes from the view model through mRequestLabInfo. requestColumn runs when the view
 * is first created, on retry, whenever userInfo changes (user event-bus messages set it), and
 * after the channel popup reports edited columns. Each list that arrives replaces labInfo and
 * resizes the adapter. It then selects the "头条" column if there is one, or else currentPos, which
 * the page callback and restored state keep up to date. mShowTargetChannel holds a column picked
 * in the channel popup, and enterTargetChannel jumps to it.
 */
package com.example.home.ui.sub_page.ball_news

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.DebouncingUtils
import com.example.arouter.globle_data.UserInfoManger
import com.example.arouter.helper.dataTrack
import com.example.arouter.utils.OauthUtils
import com.example.framework.annotation.BindEventBus
import com.example.framework.event.MessageWrap
import com.example.framework.extentions.startNavigation
import com.example.framework.ui.DataBindingViewModelFragment
import com.example.framework.utils.LogUtils
import com.example.framework.utils.pageAdapter.BallFragmentStateAdapter
import com.example.framework.widget.bottombar.BottomBorInfo
import com.example.home.R
import com.example.home.databinding.FragmentBallNewsBinding
import com.example.home.ui.bean.HomeChild
import com.example.home.ui.sub_page.ball_news.sub_page.BallNewsMyConcernFragment
import com.example.home.ui.sub_page.ball_news.sub_page.BallNewsSubPageFragment
import com.example.home.ui.sub_page.ball_news.sub_page.channel.ChannelClassifyPopup
import com.example.home.ui.sub_page.ball_news.sub_page.model.BallNewsLabChildModel
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

@BindEventBus
class BallNewsFragment : DataBindingViewModelFragment<FragmentBallNewsBinding, BallNewsViewModel>(), HomeChild<BallNewsFragment>, View.OnClickListener {

    companion object {
        fun newInstance(): BallNewsFragment {
            return BallNewsFragment()
        }
    }

    private var mBorInfo: BottomBorInfo? = null
    private var mPageAdapter: BallFragmentStateAdapter? = null
    private var mPopChannel: ChannelClassifyPopup? = null

    var mShowTargetChannel: BallNewsLabChildModel? = null

    private val labInfo: MutableList<BallNewsLabChildModel> = ArrayList()

    /**
     * The page selected when a column list arrives without a "头条" entry. onPageSelected, restored
     * state and the "头条" search all overwrite it.
     */
    private var currentPos = 1

    private val mPageCallback = PageChangeCallback()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mSuperBackPressedSupport = false
        // Seeds userInfo before the view observes it. When onViewCreated attaches its observer,
        // LiveData delivers this value, which calls requestColumn again on top of the direct call.
        mViewModel.userInfo.value = UserInfoManger.getUserInfo()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("currentPos", currentPos)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // With a null bundle the current value is kept. A bundle without the key gives 0.
        currentPos = savedInstanceState?.getInt("currentPos") ?: currentPos
    }

    override fun getLayoutId_2(): Int {
        return R.layout.fragment_ball_news
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBiding.let {
            it.setOnViewModel(mViewModel)
            it.setOnViewClick(this)

            it.mLoading.setEmptyText("暂无资讯")
            it.mLoading.setEmptyImage(com.example.arouter.R.mipmap.empty_news_icon)

            it.mLoading.setRetryListener { view ->
                it.mLoading.showLoading()
                mViewModel.requestColumn()

                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }

            it.mAppBarLayout.setExpanded(false)
            it.mAppBarLayout.isLifted = false
            // Every override reads labInfo live, so labInfo must be refilled before update() or
            // the adapter sees stale columns.
            mPageAdapter = object : BallFragmentStateAdapter(this@BallNewsFragment) {
                override fun getItemId(position: Int): Long {
                    return pageId(position)
                }

                override fun getPageTitle(position: Int): CharSequence {
                    // Every column needs a non-null columnName, or the !! throws a
                    // NullPointerException.
                    return labInfo[position].columnName!!
                }

                override fun onCreateFragment(position: Int): Fragment {
                    // A column with id MyConcernColumn is the "my concern" page; every other column
                    // gets a generic sub-page built from its list position.
                    if (labInfo[position].id == BallNewsLabChildModel.MyConcernColumn) {
                        return BallNewsMyConcernFragment.newInstance().setFirstChildModel(labInfo[position])
                            .setBottomBorInfo(getBottomBorInfo())
                    }
                    return BallNewsSubPageFragment.newInstance(position).setFirstChildModel(labInfo[position]).setBottomBorInfo(getBottomBorInfo())

                }

                // Uses the same pageId as getItemId, so each column is known by one id in both
                // places.
                override fun onAddPageId(position: Int) {
                    addPageId(pageId(position))
                }

                // Ids come from the column's id and createTime, so a column delivered again keeps
                // its page. For example, id 5 and createTime "t" always hash the string "5 - t",
                // while a changed createTime gives a new id and a new page.
                fun pageId(pos: Int): Long {
                    val model = labInfo[pos]
                    return ("${model.id} - ${model.createTime}").hashCode().toLong()
                }
            }

            it.mViewPager.adapter = mPageAdapter
            it.mTabLayout.setViewPager(it.mViewPager)
            // ViewPager2 keeps no saved state of its own here; the position comes back through
            // currentPos instead.
            it.mViewPager.isSaveEnabled = false
            mViewModel.requestColumn()

            mViewModel.apply {
                mRequestLabInfo.observe(viewLifecycleOwner, Observer { list ->

                    labInfo.clear()
                    labInfo.addAll(list)

                    // update runs before the tab notify and setCurrentItem, because both depend on
                    // the new item count.
                    mPageAdapter?.update(labInfo.size)

                    it.mTabLayout.notifyDataSetChanged()

                    if (labInfo.isNotEmpty()) {
                        // 默认选中“头条”
                        var selected = -1
                        for (i in 0 until labInfo.size) {
                            if ("头条" == labInfo[i].columnName) {
                                selected = i
                                break
                            }
                        }
                        // For columns [推荐, 头条, 视频], selected is 1, so currentPos becomes 1. When
                        // "头条" is present it overrides any restored or remembered position.
                        if (selected >= 0) currentPos = selected

                        it.mViewPager.setCurrentItem(currentPos, false)

                    }

                    if (list.isEmpty()) {
                        it.mLoading.showEmpty()
                    } else {
                        it.mLoading.showContent()
                    }

                    // 注册页面切换监听
                    it.mViewPager.registerOnPageChangeCallback(mPageCallback)

                })
                userInfo.observe(viewLifecycleOwner, Observer {
                    // Any userInfo value, including the one seeded in onCreate, reloads the
                    // columns.
                    mViewModel.requestColumn()
                })
            }

        }

        // Runs before this call's column request returns, so it searches whatever labInfo holds at
        // that moment.
        enterTargetChannel()
    }

    override fun onDestroy() {
        super.onDestroy()

        labInfo.clear()

        // Pairs with the registration made inside the column observer.
        viewBiding.mViewPager.unregisterOnPageChangeCallback(mPageCallback)
    }

    /**
     * Only these messages refresh userInfo. postValue lets the handler run off the main thread.
     */
    private val eventMsg = listOf("RequiredUserInfo", "RequiredUserInfoUpData", "UserLogOut")
    override fun onHandMessage(msg: MessageWrap?) {
        super.onHandMessage(msg)
        // A null wrapper or message becomes an empty string, which matches none of eventMsg.
        val message = msg?.message ?: ""
        if (eventMsg.contains(message)) mViewModel.userInfo.postValue(UserInfoManger.getUserInfo())
    }

    /**
     * Stored so that each page built in onCreateFragment receives the same bottom-bar info;
     * returns this so calls can be chained.
     */
    override fun setBottomBorInfo(mBorInfo: BottomBorInfo): BallNewsFragment {
        this.mBorInfo = mBorInfo
        return this
    }

    override fun getBottomBorInfo(): BottomBorInfo? {
        return this.mBorInfo
    }

    override fun immersionBarEnabled(): Boolean {
        return false
    }

    override fun requireClass(): Class<BallNewsViewModel> {
        return BallNewsViewModel::class.java
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.mSearch -> {
                if (DebouncingUtils.isValid(v)) {
                    dataTrack("searchClick",
                        "search_type" to "全站搜索"
                    )
                    ARouter.getInstance()
                        .build("/HOME_Root/BallNewSearch")
                        .startNavigation(this@BallNewsFragment)
                }
            }
            R.id.mChannelSelector -> {
                showChannelSelector(v)
            }
            R.id.mUserAvatar -> {
                if (DebouncingUtils.isValid(v)) OauthUtils.getInstance(this).getLoginToken()
            }
        }

        // Runs for every click, including ones the debounce check rejected.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * mPopChannel is cleared on dismiss, so each opening builds a fresh popup.
     */
    private fun showChannelSelector(v: View) {
        if (!DebouncingUtils.isValid(v)) return

        if (mPopChannel == null) {
            mPopChannel = ChannelClassifyPopup(mActivity)
        }

        XPopup.Builder(mActivity)
            .setPopupCallback(object : SimpleCallback() {
                // If the popup edited the columns, only a reload is requested and the target stays
                // in mShowTargetChannel. Otherwise the target is applied now.
                override fun onDismiss(popupView: BasePopupView?) {
                    super.onDismiss(popupView)
                    mShowTargetChannel = mPopChannel?.mShowTargetChannel
                    LogUtils.d("upDataUserColumn", "upDataUserColumn ${mPopChannel?.upDataUserColumn}")
                    if (mPopChannel?.upDataUserColumn == true)
                        mViewModel.requestColumn()
                    else
                        enterTargetChannel()
                    mPopChannel = null
                }
            })
            .asCustom(mPopChannel)
            .show()

    }

    /**
     * Searches by id. For ids [3, 7, 9] and target 7, the loop stops at index 1. If no id matches,
     * currentIndex ends at labInfo.size.
     */
    private fun enterTargetChannel() {
        if (mShowTargetChannel == null) return
        var currentIndex = 0
        for (lab in labInfo) {
            if (mShowTargetChannel != null && mShowTargetChannel!!.id == lab.id) break
            currentIndex += 1
        }
        if (viewBiding.mViewPager.currentItem != currentIndex)
            viewBiding.mViewPager.setCurrentItem(currentIndex, false)

        // Cleared so that a target is applied only once.
        mShowTargetChannel = null
    }

    override fun onPageRefresh() {
        super.onPageRefresh()
    }

    /*页面切换时记录当前位置*/
    inner class PageChangeCallback : ViewPager2.OnPageChangeCallback() {

        /**
         * Remembers the page so that saved state and the next column delivery can return to it.
         */
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            currentPos = position
        }
    }

}
