/*
 * Builds an author profile screen from a header fragment, a collapsing app bar and a ViewPager2 of
 * tabbed sub-pages whose tab set depends on the loaded author. onCreate hands the routed user id
 * to the view model, and onLazyInitView requests that user's info. The first non-null authorResult
 * drives checkAuthor, which fills mLabInfoLs, resizes the adapter and tabs, and optionally jumps
 * to the routed page type. The adapter, the tab titles and PageChang all index mLabInfoLs by
 * position, so it must be filled before pages are built. The follow button posts the updated bean
 * back into the same authorResult.
 */
package com.example.home.ui.sub_page.author_profile

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.example.arouter.my_lei_tai.MyLeiTaiFragment
import com.example.arouter.widget.HandleConcernCallHelper
import com.example.framework.extentions.goneAlphaAnimation
import com.example.framework.extentions.onFindView2
import com.example.framework.extentions.visibleAlphaAnimation
import com.example.framework.ui.DataBindingViewModelFragment
import com.example.framework.utils.AppBarStateChangeEvent
import com.example.framework.utils.LogUtils
import com.example.framework.utils.pageAdapter.BallFragmentStateAdapter
import com.example.home.R
import com.example.home.databinding.AuthorProfileFragmentBinding
import com.example.home.ui.sub_page.author_profile.model.AuthorProfileBean
import com.example.home.ui.sub_page.author_profile.sub_page.author_sub_page.AuthorSubPage
import com.example.home.ui.sub_page.author_profile.sub_page.author_sub_page.column.AuthorSubColumnPage
import com.example.home.ui.sub_page.author_profile.sub_page.author_sub_page.my_ability.MyAbilityFragment
import com.example.home.ui.sub_page.author_profile.sub_page.author_sub_page.my_friends.MyFriendsFragment
import com.example.home.ui.sub_page.author_profile.sub_page.author_sub_page.my_pre_buy.MyPreBuyFragment
import com.example.home.ui.sub_page.author_profile.sub_page.header.AuthorHeaderFragment
import com.google.android.material.tabs.TabLayout
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class AuthorProfileFragment : DataBindingViewModelFragment<AuthorProfileFragmentBinding, AuthorProfileViewModel>(),
    TabLayout.OnTabSelectedListener, View.OnClickListener {

    /**
     * Makes the authorResult observer build tabs once; later posts, such as follow status updates,
     * reach the observer but leave the tabs alone.
     */
    private var isInitAll = false
    private var mPageAdapter: BallFragmentStateAdapter? = null
    @Autowired(name = "USE_ID") @JvmField var mUserId = ""
    /**
     * Filled from fragment arguments when the key is present; this default is not positive, so
     * checkAuthor preselects no tab unless a page type is passed.
     */
    @Autowired(name = "PAGE_TYPE") @JvmField var mPageType = -10000
    @Autowired(name = "SCHEME_TYPE") @JvmField var mSchemeType = 1

    // Tab label paired with its page type code
    private val labInfo: List<Pair<String, Int>> = listOf(
        Pair("擂台",  700),
        Pair("资讯",  10),
        Pair("视频",  100),
        Pair("朋友圈",  600))

    /**
     * Chosen when isAboutQiuMi() is true and isExpert() is false; its entries are the same as
     * labInfo.
     */
    private val qiuMiLabInfo: List<Pair<String, Int>> = listOf(
        Pair("擂台",  700),
        Pair("资讯",  10),
        Pair("视频",  100),
        Pair("朋友圈",  600))

    /**
     * Adds code 400 in front, so for experts tab 0 is built as AuthorSubColumnPage and every other
     * tab shifts one place right.
     */
    private val expertLabInfo: List<Pair<String, Int>> = listOf(
        Pair("方案",  400),
        Pair("擂台",  700),
        Pair("资讯",  10),
        Pair("视频",  100),
        Pair("朋友圈",  600))

    /**
     * Active tab list, cleared and refilled only by checkAuthor; positions in it are positions in
     * the pager and tab layout.
     */
    val mLabInfoLs = mutableListOf<Pair<String, Int>>()

    /**
     * Lazy, so mSchemeType is read on first use in onViewCreated rather than at construction.
     */
    private val mAuthorHeader: AuthorHeaderFragment by lazy { AuthorHeaderFragment.newInstance(mSchemeType) }

    private val mPageChang = PageChang()

    override fun getLayoutId_2(): Int = R.layout.author_profile_fragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model needs the id before onLazyInitView calls requiredUserInfo with it.
        mViewModel.mUserId = mUserId
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBiding.mViewModel = mViewModel
        viewBiding.onViewClick = this
        loadRootFragment(R.id.mHeader, mAuthorHeader)
        viewBiding.mToolbar.setNavigationOnClickListener {
            onBackPressedSupport()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // Picks a fragment by the position's page type code; codes without their own case, such as
        // 10 and 100, become AuthorSubPage with the tab's label and code.
        mPageAdapter = object : BallFragmentStateAdapter(this) {
            override fun getPageTitle(pos: Int): CharSequence {
                return mLabInfoLs[pos].first
            }

            override fun onCreateFragment(position: Int): Fragment {
                return when(mLabInfoLs[position].second) {
                    400->{
                        AuthorSubColumnPage.newInstance().setLabName(mLabInfoLs[position].first).setLabType(mLabInfoLs[position].second)
                    }
                    500->{
                        MyAbilityFragment.newInstance()
                    }
                    600->{
                        MyFriendsFragment.newInstance(mUserId)
                    }
                    700->{
                        MyLeiTaiFragment.newInstance(mUserId)
                    }
                    800->{
                        MyPreBuyFragment.newInstance(mUserId)
                    }
                    else->{
                        AuthorSubPage.newInstance().setLabName(mLabInfoLs[position].first).setLabType(mLabInfoLs[position].second)
                    }
                }
            }
        }

        viewBiding.mAppBar.addOnOffsetChangedListener(mAppBarStateChangeEvent)
        viewBiding.subPage.adapter = mPageAdapter
        // Turns off ViewPager2's own state saving, so pages are not restored before checkAuthor
        // has filled mLabInfoLs.
        viewBiding.subPage.isSaveEnabled = false
        viewBiding.mTabLayout.setViewPager(viewBiding.subPage)
        viewBiding.subPage.registerOnPageChangeCallback(mPageChang)

        // Only the first non-null value builds the tabs and switches the loading view to its
        // content.
        mViewModel.authorResult.observe(viewLifecycleOwner) {
            if(!isInitAll&&it != null){
                checkAuthor(it)
                viewBiding.mLoading.showContent()
                isInitAll = true
            }
        }
    }

    override fun requiredViewModelStoreOwner(): ViewModelStoreOwner = this

    override fun requireClass(): Class<AuthorProfileViewModel> = AuthorProfileViewModel::class.java

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        mViewModel.requiredUserInfo(mUserId)
    }

    /**
     * Expert is checked first, so it wins when both checks hold. An expert gets five tabs starting
     * with 400 and also triggers requiredExpert; any other author, or null, gets four tabs
     * starting with 700.
     */
    private fun checkAuthor(it: AuthorProfileBean?){
        mLabInfoLs.clear()
        when {
            it != null&&it.isExpert() -> {
                mLabInfoLs.addAll(expertLabInfo)
                mViewModel.requiredExpert()
            }
            it != null&&it.isAboutQiuMi() -> {
                mLabInfoLs.addAll(qiuMiLabInfo)
            }
            else -> {
                mLabInfoLs.addAll(labInfo)
            }
        }
        // The adapter and tab layout only learn the new count here; without this they keep showing
        // the previous size.
        mPageAdapter?.update(mLabInfoLs.size)
        viewBiding.mTabLayout.notifyDataSetChanged()
        // Example: PAGE_TYPE 10 is found at index 1 in labInfo, or index 2 in expertLabInfo, and
        // the pager jumps there without animation. A code not in the list leaves the first tab
        // selected.
        if(mPageType>0){
            LogUtils.d("mPageType","mPageType $mPageType")
            val findItemPos = mLabInfoLs.indexOfFirst { pair -> pair.second == mPageType }
            if(findItemPos>=0){
                viewBiding.subPage.setCurrentItem(findItemPos,false)
            }
        }
    }

    /**
     * Shows the header's level avatar only while the selected tab's code is 800 and hides it for
     * every other tab.
     */
    inner class PageChang: ViewPager2.OnPageChangeCallback(){
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            LogUtils.d("PageChang","onPageSelected")
            if(mLabInfoLs[position].second==800){
                mAuthorHeader.mLeveAvatarShow(true)
            }else{
                mAuthorHeader.mLeveAvatarShow(false)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the same listener and callback instances that onViewCreated registered.
        viewBiding.mAppBar.removeOnOffsetChangedListener(mAppBarStateChangeEvent)
        viewBiding.subPage.unregisterOnPageChangeCallback(mPageChang)
    }

    /**
     * Fades the header bar in only when the app bar is fully collapsed and fades it out in every
     * other state; value changes are ignored.
     */
    private val mAppBarStateChangeEvent: AppBarStateChangeEvent = object :
        AppBarStateChangeEvent() {
        override fun onStateValueChanged(state: StateValue) {
        }
        override fun onStateChanged(state: StateModel) {
            when (state.state) {
                State.COLLAPSED -> {
                    viewBiding.header.visibleAlphaAnimation()
                }
                else -> viewBiding.header.goneAlphaAnimation()
            }
        }
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        tabSelectedStyle(tab,true)
        SensorsDataAutoTrackHelper.trackTabLayoutSelected(this,tab)
    }
    override fun onTabUnselected(tab: TabLayout.Tab?) {
        tabSelectedStyle(tab,false)
    }

    /**
     * A selected tab gets 18sp bold color_666666 text, and an unselected tab gets 14sp normal
     * color_333333. If the label view is not found, the safe calls skip all styling.
     */
    private fun tabSelectedStyle(tab: TabLayout.Tab?, isSelected: Boolean){
        val labelView: TextView? = tab?.customView.onFindView2<TextView>(R.id.mLabeled)
        var textSize = 14F
        var textColor = com.example.arouter.R.color.color_333333
        var textStyle = Typeface.NORMAL
        if(isSelected){
            textSize = 18F
            textColor = com.example.arouter.R.color.color_666666
            textStyle = Typeface.BOLD
        }
        labelView?.textSize = textSize
        labelView?.typeface= Typeface.defaultFromStyle(textStyle)
        labelView?.setTextColor(ContextCompat.getColor(mActivity, textColor))
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {}

    /**
     * Only addConcern triggers an action, but every click is passed to the tracking helper.
     */
    override fun onClick(v: View?) {
        when(v?.id){
            R.id.addConcern->{
                handleConcern()
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
    /**
     * Experts go through addConcernExpert, and everyone else goes through onAddConcern. Each
     * callback stores the returned status as a string on the same bean and posts it, so bound
     * views refresh while isInitAll keeps the tabs from being rebuilt.
     */
    private fun handleConcern() {
        val data = mViewModel.authorResult.value
        if(data != null && data.isExpert()){
            HandleConcernCallHelper.getHolder().addConcernExpert(data){
                data.onSetStatus(it.toString())
                mViewModel.authorResult.postValue(data)
            }
        }else{
            HandleConcernCallHelper.getHolder().onAddConcern(data){
                data?.onSetStatus(it.toString())
                mViewModel.authorResult.postValue(data)
            }
        }
    }
}
