/*
 * Hosts a match detail screen: a header fragment on top, a tab strip bound to a ViewPager of
 * sub-pages, and a bottom panel pager that scrolls in step with the main pager. onCreate passes
 * the routed match id and sport type to the view model and requests the detail. onViewCreated
 * builds the default tabs; the first matchDetail emission then runs initRoomLive, which inserts
 * live-room and intelligence tabs and picks the starting page. mTitleNames and mFragments are
 * index-aligned lists shared by the tab strip, the page adapter and the bottom panel adapter, so
 * each insertion must update all three at the same index. Chat room expand and collapse state
 * travels as ChatRoomVisibleEvent over EventBus, and a HiDataBus channel can trigger a detail
 * refresh.
 */
package com.example.home.ui.sub_page.ball_game

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.airbnb.lottie.SimpleColorFilter
import com.example.arouter.ext.showNormalImage
import com.example.arouter.globle_data.UserInfoManger
import com.example.arouter.model.commone.Basketball
import com.example.arouter.model.commone.Football
import com.example.arouter.utils.HiDataBus
import com.example.arouter.utils.OauthUtils
import com.example.framework.annotation.BindEventBus
import com.example.framework.extentions.gone
import com.example.framework.extentions.goneAlphaAnimation
import com.example.framework.extentions.onFindView2
import com.example.framework.extentions.visible
import com.example.framework.extentions.visibleAlphaAnimation
import com.example.framework.storage.CacheUtils
import com.example.framework.ui.DataBindingViewModelFragment
import com.example.framework.utils.AppBarStateChangeEvent
import com.example.framework.widget.JsTabLayout
import com.example.home.R
import com.example.home.databinding.FragmentBallGameDetailsBinding
import com.example.home.ui.bean.ChatRoomVisibleEvent
import com.example.home.ui.bean.ChatRoomsEvent
import com.example.home.ui.bean.MatchDetail
import com.example.home.ui.sub_page.ball_game.adapter.MatchFragmentStatePagerAdapter
import com.example.home.ui.sub_page.ball_game.ai_game.AIFragment
import com.example.home.ui.sub_page.ball_game.analyse2.AnalyseV2Fragment
import com.example.home.ui.sub_page.ball_game.ball_news.BallGameDetailsNewsFragment
import com.example.home.ui.sub_page.ball_game.controller.BootPanelController
import com.example.home.ui.sub_page.ball_game.expert_list.ExpertListFragment
import com.example.home.ui.sub_page.ball_game.header.HeaderFragment
import com.example.home.ui.sub_page.ball_game.information.InformationFragment
import com.example.home.ui.sub_page.ball_game.squads.SquadsFragment
import com.example.home.viewmodel.BallGameDetailsViewModel
import com.google.android.material.tabs.TabLayout
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 赛事详情页
 */
@BindEventBus
class BallGameDetailsFragment : DataBindingViewModelFragment<FragmentBallGameDetailsBinding, BallGameDetailsViewModel>(),
    ViewPager.OnPageChangeListener {

    /**
     * Read by the injector from the arguments under the key findMatchId; keeps 0 when the key is
     * absent. onCreate copies it into the view model, and it is also passed to several page
     * fragments.
     */
    @Autowired
    @JvmField
    var findMatchId: Int = 0

    /**
     * When true, openSubPage jumps to the expert list tab whatever the match time or status.
     */
    @Autowired
    @JvmField
    var mShowExpert: Boolean = false
    /**
     * Copied from UserInfoManger.haveExponent in onCreate. It gates the analysis tab in initTab
     * and the intelligence tab in initRoomLive.
     */
    private var isBSI: Boolean = false

    /**
     * Reset in onDestroyView. A recreated view rebuilds its tabs from initTab, so its live-room
     * tabs must be added again.
     */
    private var isInitRoomLive: Boolean = false // 是否初始化直播间
    private var isHeaderAdded = false

    /**
     * 1 selects football pages and status constants, 2 basketball. Any other value adds no match
     * status tab and no live-room tab.
     */
    @JvmField
    @Autowired
    var matchSportType: Int = 0

    /**
     * Created anew in initViewPage for each view. It receives pages through addPage, keyed by
     * position as a Long, and through updatePage.
     */
    private var mPageAdapter: MatchFragmentStatePagerAdapter? = null

    /**
     * Tab titles, index-aligned with mFragments. The tab listeners look up a title by tab
     * position, so this list must stay in the same order as the tab strip.
     */
    private val mTitleNames = mutableListOf<String>()
    private val mFragments = mutableListOf<Fragment>()

    /**
     * Created with the fragment and reused across view recreations. It handles toolbar menu clicks
     * and back presses, and reports title, toolbar visibility and follow state through callbacks.
     */
    private val mHeaderFragment = HeaderFragment.newInstance()
    /**
     * Bottom panel adapter. It builds one panel page per entry in mFragments.
     */
    private var mBootPanelPagerAdapter: BootPanelPagerAdapter? = null

    // 是否正在显示聊天室
    private var mIsLiveRoomStart = false

    private var mScrollFlags = -100

    /**
     * The detail request runs once per fragment instance, not once per view. findMatchId and
     * matchSportType must be set on the view model before requestMatchDetail reads them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isBSI = UserInfoManger.haveExponent
        statusBarDarkFont = false
        mViewModel.findMatchId = findMatchId
        mViewModel.matchSportType = matchSportType
        mViewModel.requestMatchDetail()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The header fragment is added only once per fragment instance. The rest of the setup
        // runs for every new view.
        if (!isHeaderAdded) {
            isHeaderAdded = true
            loadRootFragment(R.id.clFootBall, mHeaderFragment)
        }
        viewBiding.viewModel = mViewModel
        viewBiding.mToolbar.setNavigationOnClickListener{
            onBackPressedSupport()

            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // The header fragment decides whether the menu click was handled. Its result is returned
        // to the toolbar after the click is tracked.
        viewBiding.mToolbar.setOnMenuItemClickListener {
            val handToolbarMenuItem = mHeaderFragment.handToolbarMenuItem(it)
            SensorsDataAutoTrackHelper.trackMenuItem(it)
            handToolbarMenuItem
        }

        // The header outlives the view, so these callbacks are set again each time a view is
        // created.
        mHeaderFragment.setToolbarTitleCallBack {
            viewBiding.mToolbar.title = it.ballGameName
        }
        // true fades the toolbar out, false fades it back in.
        mHeaderFragment.setToolbarShowStatusCallBack {
            if (it) {
                viewBiding.mToolbar.goneAlphaAnimation()
            } else {
                viewBiding.mToolbar.visibleAlphaAnimation()
            }
        }
        mHeaderFragment.setNotifyFollowCallBack {
            // Does nothing when the menu has no remind item.
            viewBiding.mToolbar.menu?.findItem(R.id.remind)?.let {menuItem->
                if (it == 1) {
                    // Follow state 1 shows the alarm icon tinted white. Any other value restores
                    // the default remind icon.
                    val drawable = ContextCompat.getDrawable(
                        mActivity,
                        R.drawable.ic_alarme
                    )
                    drawable?.colorFilter = SimpleColorFilter(Color.WHITE)
                    menuItem.icon = drawable
                } else {
                    menuItem.setIcon(R.drawable.ic_ball_game_remind)
                }
            }
        }
        // The adapters and listeners must exist before initSubPage. initTab pushes pages into
        // mPageAdapter and refreshes mBootPanelPagerAdapter through null-safe calls that would
        // otherwise do nothing.
        initViewPage()
        initSubPage()

        // Content is shown at once, before the detail request returns.
        viewBiding.mLoading.showContent()
        // Every emission calls initRoomLive. Its isInitRoomLive guard lets only the first emission
        // after view creation add tabs.
        mViewModel.matchDetail.observe(viewLifecycleOwner) {
            initRoomLive()
        }
        // Listens on the matchRefresh channel. true requests the match detail again; false is
        // ignored. The observer is removed in onDestroyView because each new view registers again.
        HiDataBus.with<Boolean>(matchRefresh).observerSticky(this, true) {
            if (it) {
                mViewModel.requestMatchDetail()
            }
        }
    }

    /**
     * 初始化ViewPager、标签栏和底部面板
     */
    private fun initViewPage() {
        // Uses childFragmentManager, so the page fragments are children of this fragment.
        mPageAdapter = MatchFragmentStatePagerAdapter(childFragmentManager, 1)
        viewBiding.vpMain.adapter = mPageAdapter
        viewBiding.tlTitle.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Selecting a live-room tab shows its arrow pointing down and marks the room
                // collapsed, so the next reselect posts an expand event.
                tabSelectedStyle(tab, true)
                // 聊天室
                val position = tab?.position ?: 0
                // A null tab maps to position 0, the first title.
                val tabText = mTitleNames[position]
                if (tabText == officialLive || tabText == expertLive) {
                            val ivArrowView = tab?.view?.findViewById<ImageView>(R.id.ivArrow)
                    ivArrowView?.showNormalImage(R.drawable.ic_down_arrow)
                    ivArrowView?.visible()
                    // 当前聊天室收起状态
                    mIsLiveRoomStart = false
                }
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab)
            }
            // Leaving a live-room tab hides its arrow. Other tabs have nothing to undo.
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tabSelectedStyle(tab, false)
                val position = tab?.position ?: 0
                val tabText = mTitleNames[position]
                if (tabText == officialLive || tabText == expertLive) {
                    val ivArrowView = tab?.view?.findViewById<ImageView>(R.id.ivArrow)
                    ivArrowView?.gone()
                }
            }

            // Tapping the live-room tab while it is already selected toggles the chat room. It
            // flips the arrow and posts ChatRoomVisibleEvent with the opposite of
            // mIsLiveRoomStart. mIsLiveRoomStart is not changed here; getChatRoomVisible sets it
            // when the event arrives.
            override fun onTabReselected(tab: TabLayout.Tab?) {
                // 聊天室
                val position = tab?.position ?: 0
                val tabText = mTitleNames[position]
                if (tabText == officialLive || tabText == expertLive) {
                    val ivArrowView = tab?.view?.findViewById<ImageView>(R.id.ivArrow)
                    if (mIsLiveRoomStart) {
                        ivArrowView?.showNormalImage(R.drawable.ic_down_arrow)
                        EventBus.getDefault().post(ChatRoomVisibleEvent(false))
                    } else {
                        ivArrowView?.showNormalImage(R.drawable.ic_up_arrow)
                        EventBus.getDefault().post(ChatRoomVisibleEvent(true))
                    }
                }
            }
        })
        // Returning true consumes the click. Without a token, a tap on the intelligence or AI tab
        // starts login instead of switching pages. All other tabs, and these two once a token
        // exists, switch normally.
        viewBiding.tlTitle.setTabClickListener(object : JsTabLayout.TabClickListener {
            override fun dispatchClick(tab: TabLayout.Tab?): Boolean {
                //拦截tab点击事件,传回true,由自己处理. false不拦截,直接默认处理.
                val position = tab?.position ?: 0
                val tabText = mTitleNames[position]
                val tabClick = (tabText == Information || tabText == aiTitle)
                if (tabClick && CacheUtils.getToken().isEmpty()) {
                    OauthUtils.getInstance(this@BallGameDetailsFragment).getLoginToken()
                    return true
                }
                return false
            }
        })

        // The bottom panel cannot be swiped. It moves only through the scrollTo calls in
        // onPageScrolled, which mirror vpMain.
        viewBiding.mBootPanel.isScrollable = false
        mBootPanelPagerAdapter = BootPanelPagerAdapter()
        viewBiding.mBootPanel.adapter = mBootPanelPagerAdapter
        viewBiding.mBootPanel.isScrollable = false
        // This fragment listens to vpMain page changes so that it can drive the bottom panel's
        // scroll.
        viewBiding.vpMain.addOnPageChangeListener(this)
        // Links tab taps and page swipes in both directions.
        viewBiding.tlTitle.setupWithViewPager(viewBiding.vpMain)
        // 保持20个页面在内存中,不做销毁
        viewBiding.vpMain.offscreenPageLimit = 20
    }

    /**
     * 初始化聊天室模块,如果存在
     */
    private fun initRoomLive() {
        // 只允许初始化一次
        if (isInitRoomLive)
            return
        isInitRoomLive = true
        // A missing detail or room list counts as empty. With no rooms, the official tab can still
        // be added, bound to an empty room id.
        val matchDetailModel = mViewModel.matchDetailModel
        val data = matchDetailModel?.mRoomList ?: listOf()

        mHeaderFragment.withLiveRoom(data)

        // 有多个聊天室时选中第二个,否则选中第一个
        if (data.isNotEmpty()) {
            if (data.size > 1) {
                // This changes the room objects themselves. The ChatRoomsEvent posted at the end
                // carries this same list with the selection already set.
                data[1].select = true
            } else {
                data[0].select = true
            }
        }
        // Read once here and passed to each live-room fragment when it is created.
        val totalScrollRange = viewBiding.mAppBar.totalScrollRange
        val count = data.size
        // Each sport branch adds at most one live tab, at index 0. With more than one room it adds
        // the expert tab bound to the last room. Otherwise it adds the official tab bound to the
        // first room, or to none, unless statusId equals one of the three listed constants.
        // Example: rooms [A, B, C] give an expert tab for C and select B. The bound room is also
        // posted to roomChangeLiveData.
        when (mViewModel.matchSportType) {
            1 -> {
                val football = matchDetailModel?.football
                when {
                    // 专家
                    count > 1 -> {
                        mTitleNames.add(0, expertLive)
                        mFragments.add(
                            0,
                            ExpertLiveRoomFragment.newInstance(
                                data[count - 1].roomId ?: "", totalScrollRange))
                        // addSubPage must follow both list insertions, since it reads both lists
                        // at the given index.
                        addSubPage(0)
                        // postValue hands the room to the view model's observers asynchronously,
                        // on the main thread.
                        mViewModel.roomChangeLiveData.postValue(data[count - 1])
                    }
                    // 官方
                    !checkStatus(football?.statusId, Football.GameOver, Football.Suspend, Football.YaoZe) && count >= 0 -> {
                        mTitleNames.add(0, officialLive)
                        val room = data.getOrNull(0)
                        mFragments.add(
                            0,
                            ExpertLiveRoomFragment.newInstance(
                                room?.roomId ?: "", totalScrollRange))
                        addSubPage(0)
                        mViewModel.roomChangeLiveData.postValue(room)
                    }
                    else -> {
                    }
                }
            }

            // Same choice as the football branch, checked against the basketball status constants.
            2 -> {
                val basketball = matchDetailModel?.basketball
                when {
                    // 专家
                    count > 1 -> {
                        mTitleNames.add(0, expertLive)
                        mFragments.add(
                            0,
                            ExpertLiveRoomFragment.newInstance(
                                data[count - 1].roomId ?: "", totalScrollRange))
                        addSubPage(0)
                        mViewModel.roomChangeLiveData.postValue(data[count - 1])
                    }
                    // 官方
                    !checkStatus(basketball?.statusId, Basketball.gameOver, Basketball.gameSuspended, Basketball.interrupted) && count >= 0 -> {
                        mTitleNames.add(0, officialLive)
                        val room = data.getOrNull(0)
                        mFragments.add(
                            0,
                            ExpertLiveRoomFragment.newInstance(
                                room?.roomId ?: "", totalScrollRange))
                        addSubPage(0)
                        mViewModel.roomChangeLiveData.postValue(room)

                    }
                    else -> {
                    }

                }
            }
        }
        // 在资讯前添加情报
        if (isBSI) {
            // Intelligence goes just before the news tab, or at the end if there is no news tab.
            // Example: titles [live, match status, lineup, news, …] put it at index 3 and push
            // news to 4.
            if (matchDetailModel?.haveIntelligence() == true) {
                val index = mTitleNames.indexOfFirst {
                    it == BallGameNews
                }.let {
                    if (it == -1) {
                        mTitleNames.size
                    } else {
                        it
                    }
                }
                mTitleNames.add(index, Information)
                mFragments.add(index, InformationFragment.newInstance(findMatchId.toString(), matchSportType.toString()))
                addSubPage(index)
            }
        }
        // Sends the room list, with the selection flag set above, to EventBus subscribers.
        EventBus.getDefault().post(ChatRoomsEvent(data))
        // The panel adapter returns POSITION_NONE for every item, so this rebuilds all panel pages
        // to match the new order of mFragments.
        mBootPanelPagerAdapter?.upData()
        // Runs after all insertions so that title lookups resolve to final positions. tlTitleStyle
        // then gives the new tabs their custom title view.
        openSubPage()
        tlTitleStyle()
    }

    /**
     * Inserts a tab and a pager page at position, reading both from the lists at that index, so
     * the lists must already hold the new entry.
     */
    private fun addSubPage(position: Int) {
        viewBiding.tlTitle.addTab(viewBiding.tlTitle.newTab().setText(mTitleNames[position]), position)
        mPageAdapter?.addPage(1L * position, mFragments[position])

    }

    /**
     * Gives each tab the custom title layout once; tabs that already have one keep it. It sets the
     * text from mTitleNames, styles the tab as selected when its index equals vpMain's current
     * item, and shows the arrow only on the current tab when that tab is a live room. mTitleNames
     * is indexed by tab index, so the tab count must not exceed the list size.
     */
    private fun tlTitleStyle() {
        val count = viewBiding.tlTitle.tabCount
        val currentItem = viewBiding.vpMain.currentItem
        for (index in 0 until count) {
            val tabName = mTitleNames[index]
            val tabAt = viewBiding.tlTitle.getTabAt(index)
            if (tabAt?.customView == null) {
                tabAt?.setCustomView(R.layout.layout_ball_game_details_title)
            }
            val tvTitle = tabAt?.view?.findViewById<TextView>(R.id.tvTitle)
            val ivArrowView = tabAt?.view?.findViewById<ImageView>(R.id.ivArrow)
            tvTitle?.text = tabName
            tabSelectedStyle(tabAt, currentItem == index)
            if (currentItem == index) {
                if (tabName == expertLive || tabName == officialLive) {
                    ivArrowView?.visible()
                } else {
                    ivArrowView?.gone()
                }
            } else {
                ivArrowView?.gone()
            }
        }
    }

    /**
     * 默认打开哪个页面
     */
    private fun openSubPage() {
        // The rules apply in order. mShowExpert wins. Before kickoff, the expert list opens if the
        // match has an expert plan, otherwise analysis. After kickoff, the match status tab opens
        // if the match is over, otherwise the first tab, which is the live room when one was
        // inserted. A missing timestamp counts as 0, which is in the past, so that match is
        // treated as started.
        val matchDetailModel = mViewModel.matchDetailModel
        if (mShowExpert) {
            openSubPage(ExpertList)
        } else {
            // 比赛未开始:有专家方案打开专家,否则打开分析
            val isMatchBefore = isMatchBefore(matchDetailModel)
            if (isMatchBefore) {
                // 专家
                if (matchDetailModel?.haveExpertPlan() == true) {
                    openSubPage(ExpertList)
                } else {
                    openSubPage(AnalyseTitle)
                }
            } else{
                val isMatchOver = isMatchGameOver(matchDetailModel)
                // 赛况
                if (isMatchOver) {
                    openSubPage(MatchOutInfO)
                } else {
                    if (viewBiding.vpMain.currentItem != 0) {
                        viewBiding.vpMain.setCurrentItem(0)
                    }
                }
            }
        }
    }

    /**
     * 赛事开始时间是否晚于当前时间
     */
    private fun isMatchBefore(matchDetailModel: MatchDetail?): Boolean =
        (matchDetailModel?.matchTimeStampValue() ?: 0L) - System.currentTimeMillis() > 0L

    /**
     * 当前赛事状态是否已结束
     * 足球：8
     * 篮球：10
     */
    private fun isMatchGameOver(matchDetailModel: MatchDetail?): Boolean {
        // Only the single game-over constant of each sport counts as over. Any sport type other
        // than 1 or 2 always gives false.
        val statusId = matchDetailModel?.matchStatus()
        return when (matchDetailModel?.matchSportType) {
            1 -> { // 足球
                statusId == Football.GameOver
            }
            2 -> {
                statusId == Basketball.gameOver
            }
            else -> false
        }
    }

    /**
     * Delegates through setSimple to initTab.
     */
    private fun initSubPage() {
        setSimple()
    }

    private fun setSimple() {
        initTab()
    }

    /**
     * Rebuilds the default page set from scratch. It clears both lists and all tabs, then adds, in
     * order: match status (sport 1 or 2 only), lineup, news, AI, analysis when isBSI is set, and
     * expert list. Football with isBSI gives six titles. initRoomLive inserts live-room and
     * intelligence tabs later. updatePage hands the whole new list to the pager adapter.
     */
    private fun initTab() {
        mTitleNames.clear()
        mFragments.clear()
        viewBiding.tlTitle.removeAllTabs()
        when (mViewModel.matchSportType) {
            1 -> {
                mTitleNames.add(MatchOutInfO)
                mFragments.add(OutsFragment.newInstance(findMatchId))
            }
            2 -> {
                mTitleNames.add(MatchOutInfO)
                mFragments.add(OutsBasketballFragment.newInstance(findMatchId))
            }
        }
        mTitleNames.add("阵容")
        mFragments.add(SquadsFragment.newInstance())
        mTitleNames.add(BallGameNews)
        mFragments.add(BallGameDetailsNewsFragment.newInstance())
        mTitleNames.add(aiTitle)
        mFragments.add(AIFragment.newInstance())
        if (isBSI) {
            mTitleNames.add(AnalyseTitle)
            mFragments.add(AnalyseV2Fragment.newInstance(findMatchId.toString(), matchSportType.toString()))

        }
        mTitleNames.add(ExpertList)
        mFragments.add(ExpertListFragment.newInstance(findMatchId))
        mTitleNames.forEachIndexed { index, s ->
            viewBiding.tlTitle.addTab(viewBiding.tlTitle.newTab().setText(s), index)
        }
        mPageAdapter?.updatePage(mFragments)
        tlTitleStyle()
        mBootPanelPagerAdapter?.upData()
    }

    /**
     * 判断当前状态码是否存在状态码中
     */
    private fun checkStatus(mStatus: Int?, vararg status: Int): Boolean {
        // True when mStatus equals any listed code. A null mStatus never matches. Example:
        // checkStatus(3, 1, 3) is true, and checkStatus(null, 1, 3) is false.
        var result = false
        status.forEach {
            if (mStatus == it){
                result = true
            }
        }
        return result
    }

    private fun openSubPage(title: String) {
        // Finds the tab with the given title. A missing title, such as analysis when isBSI is
        // false, gives mTitleNames.size, one past the last index.
        val position = mTitleNames.indexOfFirst {
            it == title
        }.let {
            if (it == -1) {
                mTitleNames.size
            } else {
                it
            }
        }
        if (viewBiding.vpMain.currentItem != position) {
            viewBiding.vpMain.setCurrentItem(position)
        }
    }

    /**
     * Selected tabs get 16sp bold, others 14sp normal; both use black. If no title view is found,
     * the calls are skipped.
     */
    private fun tabSelectedStyle(tab: TabLayout.Tab?, selected: Boolean) {
        val tvTitle = tab?.view.onFindView2<TextView>(R.id.tvTitle)
        if (selected) {
            tvTitle?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            tvTitle?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            tvTitle?.setTextColor(ContextCompat.getColor(mActivity, com.example.arouter.R.color.black))
        } else {
            tvTitle?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            tvTitle?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            tvTitle?.setTextColor(ContextCompat.getColor(mActivity, com.example.arouter.R.color.black))
        }
    }

    /**
     * Keeps the live tab's arrow and mIsLiveRoomStart in step with the chat room visibility
     * reported over EventBus, including events that onTabReselected posts. Ignored when no live
     * tab exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getChatRoomVisible(chatRoomVisibleEvent: ChatRoomVisibleEvent) {
        val tabPosition = mTitleNames.indexOfFirst {
            it == expertLive || it == officialLive
        }
        if (tabPosition < 0) {
            return
        }
        val tabAt = viewBiding.tlTitle.getTabAt(tabPosition)
        val ivArrowView = tabAt?.view?.findViewById<ImageView>(R.id.ivArrow)
        if (chatRoomVisibleEvent.visible) {
            mIsLiveRoomStart = true
            ivArrowView?.showNormalImage(R.drawable.ic_up_arrow)
        } else {
            mIsLiveRoomStart = false
            ivArrowView?.showNormalImage(R.drawable.ic_down_arrow)
        }
    }

    /**
     * Makes one panel page for each entry in mFragments. A BootPanelController supplies its own
     * view. Any other fragment, or a controller whose view is null, gets an empty placeholder, so
     * panel positions stay aligned with vpMain.
     */
    inner class BootPanelPagerAdapter: PagerAdapter() {

        override fun getCount(): Int = mFragments.size

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val mFragment = mFragments[position]
            if (mFragment is BootPanelController) {
                val view = mFragment.createView()
                if (view != null) {
                    container.addView(view)
                    return view
                }
            }
            val view = View(mActivity)
            container.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            return view
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

        fun upData() {
            notifyDataSetChanged()
        }

        /**
         * POSITION_NONE makes notifyDataSetChanged drop and rebuild every page. This is needed
         * because tabs are inserted in the middle and shift later positions.
         */
        override fun getItemPosition(`object`: Any): Int {
            return POSITION_NONE
        }
    }

    /**
     * Expanded hides the title with a transparent colour and tints the icons white. Collapsed and
     * every other state use a black title and black icons.
     */
    inner class MatchAppBarStateChangeEvent: AppBarStateChangeEvent() {

        override fun onStateChanged(state: StateModel) {
            when (state.state) {
                State.EXPANDED -> {
                    viewBiding.mToolbar.setTitleTextColor(Color.TRANSPARENT)
                    viewBiding.mToolbar.setNavigationIconTint(Color.WHITE)
                    viewBiding.mToolbar.menu.children.forEach { menuItem ->
                        menuItem.icon?.colorFilter = SimpleColorFilter(Color.WHITE)
                    }
                }
                State.COLLAPSED -> {
                    viewBiding.mToolbar.setTitleTextColor(Color.BLACK)
                    viewBiding.mToolbar.setNavigationIconTint(Color.BLACK)
                    viewBiding.mToolbar.menu.children.forEach { menuItem ->
                        menuItem.icon?.colorFilter = SimpleColorFilter(Color.BLACK)
                    }
                }
                else -> {
                    viewBiding.mToolbar.setNavigationIconTint(Color.BLACK)
                    viewBiding.mToolbar.setTitleTextColor(Color.BLACK)
                    viewBiding.mToolbar.menu.children.forEach { menuItem ->
                        menuItem.icon?.colorFilter = SimpleColorFilter(Color.BLACK)
                    }
                }
            }
        }

        override fun onStateValueChanged(stateValue: StateValue) {

        }

    }

    override fun requireClass(): Class<BallGameDetailsViewModel> = BallGameDetailsViewModel::class.java

    override fun getLayoutId_2(): Int = R.layout.fragment_ball_game_details

    /**
     * The view model is scoped to this fragment rather than to the activity.
     */
    override fun requiredViewModelStoreOwner(): ViewModelStoreOwner = this

    override fun onDestroyView() {
        super.onDestroyView()
        HiDataBus.with<Boolean>(matchRefresh).removeObservers(this)
        // Lets the next matchDetail emission add the live-room tabs again to the tab strip that
        // initTab rebuilds.
        isInitRoomLive = false
    }

    override fun onBackPressedSupport(): Boolean {
        // The header fragment gets the first chance to handle back. Normal back handling runs only
        // when goBack returns false.
        if (mHeaderFragment.goBack())
            return true
        return super.onBackPressedSupport()
    }

    override fun onDestroy() {
        super.onDestroy()
        mPageAdapter?.clear()
    }

    override fun onPageSelected(position: Int) {

    }

    /**
     * Maps vpMain's scroll offset onto the bottom panel in proportion to page size. Example: pages
     * 1080 wide with no margin, a 540-wide panel, position 1 and offsetPixels 270 give
     * (1080+270)*540/1080 = 675. Integer division truncates, and scrollTo is skipped when the
     * panel is already there.
     */
    override fun onPageScrolled(position: Int, offset: Float, offsetPixels: Int) {
        // 获取ViewPager的页面尺寸
        val width = viewBiding.vpMain.width
        val pageMargin = viewBiding.vpMain.pageMargin
        // 获取底部面板的页面尺寸
        val panelWidth = viewBiding.mBootPanel.width
        val panelPageMargin = viewBiding.mBootPanel.pageMargin
        // 底部面板当前的滚动位置
        val panelScrollX = viewBiding.mBootPanel.scrollX
        // 按比例计算出底部面板应该滚动的位置
        val toScrollX = (position * (width + pageMargin) + offsetPixels) * (panelWidth + panelPageMargin) / (width + pageMargin)
        if (panelScrollX != toScrollX) {
            viewBiding.mBootPanel.scrollTo(toScrollX, 0)
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            viewBiding.mBootPanel.setCurrentItem(viewBiding.mBootPanel.currentItem)
        }
    }

    /**
     * The tab titles double as identifiers. Tab logic compares titles, not positions, so changing
     * a constant changes both the text shown and the matching.
     */
    companion object{
        const val BallGameNews = "资讯"
        const val MatchOutInfO = "赛况"
        const val AnalyseTitle = "分析"
        const val aiTitle = "AI"
        const val ExpertList = "专家"
        const val Information = "情报"
        const val expertLive = "专家直播间"
        const val officialLive = "聊球室"
        const val matchRefresh = "matchRefresh"//刷新赛事详情的通道
    }
}
