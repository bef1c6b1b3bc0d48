/*
 * Shows a tabbed pager of web sub-pages, one per labInfo entry, with each BallCountFrameSubPage
 * given that entry's name and URL. TabLayoutMediator keeps the tabs and pages in step, and this
 * fragment's tab listener restyles each tab as it is selected or unselected. Event-bus messages
 * about user info or logout reload the user into the view model's LiveData. Strings posted on the
 * BallCountOver LiveDataBus channel mark matching entries as loaded. Once every entry is loaded,
 * the pager's offscreen limit grows to keep all pages alive.
 */
package com.example.home.ui.sub_page.ball_count

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.DebouncingUtils
import com.example.arouter.arouter.ballCountFootBall
import com.example.arouter.arouter.ballCountReBan
import com.example.arouter.arouter.ballCountReMen
import com.example.arouter.arouter.basketBall
import com.example.arouter.globle_data.UserInfoManger
import com.example.arouter.utils.LiveDataBus
import com.example.arouter.utils.OauthUtils
import com.example.framework.annotation.BindEventBus
import com.example.framework.event.MessageWrap
import com.example.framework.extentions.onFindView2
import com.example.framework.ui.LazyFragment
import com.example.framework.utils.pageAdapter.BallFragmentStateAdapter
import com.example.framework.widget.bottombar.BottomBorInfo
import com.example.home.R
import com.example.home.databinding.FourFragmentBinding
import com.example.home.ui.bean.HomeChild
import com.example.home.ui.sub_page.ball_count.model.BallCountModel
import com.example.home.ui.sub_page.ball_count.sub_page.BallCountFrameSubPage
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

@BindEventBus
class BallCountFragment : LazyFragment<FourFragmentBinding, BallCountViewModel>(), HomeChild<BallCountFragment>,
    TabLayout.OnTabSelectedListener, View.OnClickListener {

    /**
     * Only these message texts trigger a user-info reload; any other message goes only to the base
     * class.
     */
    private val eventMsg =
        listOf("RequiredUserInfo", "RequiredUserInfoUpData", "UserLogOut")

    companion object {
        // LiveDataBus key; a String posted here that equals an entry's url marks that entry as
        // loaded.
        const val BallCountOver = "BallCountOver"
        fun newInstance(): BallCountFragment {
            return BallCountFragment()
        }
    }

    private var mBorInfo: BottomBorInfo? = null
    /**
     * Returns this so the call can be chained while building the fragment.
     */
    override fun setBottomBorInfo(mBorInfo: BottomBorInfo): BallCountFragment {
        this.mBorInfo = mBorInfo
        return this
    }

    override fun getBottomBorInfo(): BottomBorInfo? {
        return mBorInfo
    }

    override fun onPageRefresh() {
        super.onPageRefresh()
    }

    override fun getLayoutId_2() = R.layout.four_fragment

    /**
     * List order sets tab and page positions. Each isLoadOver flag starts false, is set only by
     * the lazyInit observer and is never reset.
     */
    val labInfo: List<BallCountModel> = listOf(
        BallCountModel("热门", ballCountReMen(), false),
        BallCountModel("热榜", ballCountReBan(), false),
        BallCountModel("足球", ballCountFootBall(), false),
        BallCountModel("篮球", basketBall(), false)
    )
    private var mPageAdapter: BallFragmentStateAdapter? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mSuperBackPressedSupport = false
        // Seeds the LiveData synchronously before the layout binds to it; later updates use
        // postValue.
        mViewModel.userInfo.value = UserInfoManger.getUserInfo()
    }

    private fun tabSelectedStyle(tab: TabLayout.Tab?, isSelected: Boolean) {
        // Looks up text1 inside the tab's custom view; if it is missing or not a TextView, every
        // styling call below does nothing.
        val view = (tab?.customView.onFindView2(android.R.id.text1) as? TextView?)
        val tabSize = if (isSelected) 18F else 14F
        val tabColor = if (isSelected) com.example.arouter.R.color.color_green else com.example.arouter.R.color.color_666666
        val tabStyle = if (isSelected) Typeface.BOLD else Typeface.NORMAL
        view?.textSize = tabSize
        view?.typeface = Typeface.defaultFromStyle(tabStyle)
        view?.setTextColor(ContextCompat.getColor(mActivity, tabColor))
    }

    /**
     * A null message becomes an empty string, which is not in eventMsg, so it is ignored.
     */
    override fun onHandMessage(msg: MessageWrap?) {
        super.onHandMessage(msg)
        if ((msg?.message ?: "") in eventMsg) {
            mViewModel.userInfo.postValue(UserInfoManger.getUserInfo())
        }
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        tabSelectedStyle(tab, true)
        SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab)
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        tabSelectedStyle(tab, false)
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun lazyInit() {
        // Bound to the view lifecycle, so the observer stops when the view is destroyed.
        LiveDataBus.get().with(BallCountOver).observe(viewLifecycleOwner) {
            var isAllOver = 0
            if (it is String) {
                // Used only for its side effect; a duplicate url would mark every matching entry.
                labInfo.map { mit ->
                    if (mit.url == it) {
                        mit.isLoadOver = true
                    }
                }
                labInfo.forEach { mit ->
                    if (mit.isLoadOver) {
                        isAllOver++
                    }
                }
                // Example: after two of the four URLs arrive the count is 2 and nothing happens;
                // after all four it is 4, so the limit becomes 4. Later posts just set the same
                // limit again.
                if (isAllOver >= labInfo.size) {
                    viewBiding.subPage.offscreenPageLimit = labInfo.size
                }
            }
        }
    }

    override fun initView(view: View) {
        viewBiding.onViewModel = mViewModel
        viewBiding.onViewClick = this
        // Page positions index straight into labInfo, so the adapter and the tabs must agree on
        // its size.
        mPageAdapter = object : BallFragmentStateAdapter(this) {
            override fun getPageTitle(pos: Int): CharSequence {
                return labInfo[pos].name
            }

            override fun onCreateFragment(position: Int): Fragment {
                return BallCountFrameSubPage
                    .newInstance()
                    .setLabName(labInfo[position].name)
                    .setWebUrl(labInfo[position].url)
            }
        }
        viewBiding.subPage.adapter = mPageAdapter

        // Stops the pager from saving and restoring its own view state.
        viewBiding.subPage.isSaveEnabled = false
        // Swiping is disabled, so pages change only through the tabs.
        viewBiding.subPage.isUserInputEnabled = false
        mPageAdapter?.update(labInfo.size)
        // The two flags turn on auto-refresh when the adapter changes and turn off smooth
        // scrolling on tab clicks.
        TabLayoutMediator(viewBiding.tlTitle, viewBiding.subPage, true, false) { tab, pos ->
            tab.setCustomView(R.layout.ball_count_lab)
            tab.text = labInfo[pos].name
        }.attach()
        viewBiding.tlTitle.addOnTabSelectedListener(this)
        // Opens on the second entry without animation, and selecting tab 1 keeps the tab row in
        // step.
        viewBiding.subPage.setCurrentItem(1, false)
        viewBiding.tlTitle.getTabAt(1)?.select()

    }

    override fun immersionBarEnabled(): Boolean {
        return false
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.mUserAvatar -> {
                // Debounced, so repeated quick taps on the avatar start only one login-token
                // request.
                if (DebouncingUtils.isValid(v)) {
                    OauthUtils.getInstance(this).getLoginToken()
                }
            }

        }
        // Runs for every click, whether or not it matched the avatar.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun onBackPressedSupport(): Boolean {
        return false
    }

    /**
     * Tells the base class which view model class to create for mViewModel.
     */
    override fun requireClass(): Class<BallCountViewModel> {
        return BallCountViewModel::class.java
    }
}
