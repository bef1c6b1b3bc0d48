/*
 * Shows a home sub-page as a paged multi-type list, with a banner, a star strip and a tab bar as
 * adapter headers, and a second copy of the tab bar fixed in contentFrame above the list. A
 * request copies ByWayModel.mParams into the view model and calls onRequest; the mListResult
 * observer then either ends loading on an error or passes the page to parseDate and hands its
 * onSales value to the scrolled tab bar. On each scroll, exChanged calls upDataTab on one tab bar
 * with the other as the argument, chosen by how far the list has moved. A refresh comes from
 * pull-to-refresh, from either tab bar through startToRefresh, or from a HomeRefreshBean event
 * whose position is 2.
 */
package com.example.home.ui.sub_page.ball_world_v2

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.DebouncingUtils
import com.example.arouter.R
import com.example.arouter.ext.toast
import com.example.arouter.utils.OauthUtils
import com.example.framework.annotation.BindEventBus
import com.example.framework.extentions.startNavigation
import com.example.framework.extentions.visible
import com.example.framework.extentions.gone
import com.example.framework.storage.CacheUtils
import com.example.framework.ui.listPage.base_list.multi_list.MultiListPage2Fragment
import com.example.framework.ui.recycler.multi22.JssBaseMultiAdapter
import com.example.framework.utils.PixUtils
import com.example.framework.widget.bottombar.BottomBorInfo
import com.example.home.ui.bean.HomeChild
import com.example.home.ui.bean.HomeRefreshBean
import com.example.home.ui.sub_page.ball_world_v2.model.BallWordV2Model
import com.example.home.ui.sub_page.ball_world_v2.model.BallWordV2ModelError
import com.example.home.ui.sub_page.ball_world_v2.model.BallWordV2ModelFrame
import com.example.home.ui.sub_page.ball_world_v2.provider.BallWorldOnHistoryProvider
import com.example.home.ui.sub_page.ball_world_v2.provider.BallWorldOnSalesProvider
import com.example.home.ui.sub_page.ball_world_v2.widgets.BallWordV2HeaderBanner
import com.example.home.ui.sub_page.ball_world_v2.widgets.BallWordV2HeaderLab
import com.example.home.ui.sub_page.ball_world_v2.widgets.BallWordV2HeaderStarts
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.xuexiang.xui.widget.picker.widget.OptionsPickerView
import com.xuexiang.xui.widget.picker.widget.builder.OptionsPickerBuilder
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * onReleaseRefresh below is an EventBus subscriber method for HomeRefreshBean.
 */
@BindEventBus
class BallWordV2Fragment : MultiListPage2Fragment<BallWordV2Model, BallWordV2ViewModel>(), HomeChild<BallWordV2Fragment>{

    /**
     * Only stored and returned through the HomeChild setter and getter.
     */
    private var mBorInfo: BottomBorInfo? = null
    /**
     * The banner and star headers are created once, the first time addHeaderAndFooterInList runs;
     * later calls add the same instances again.
     */
    private var mBanner: BallWordV2HeaderBanner? = null
    private var mStarts: BallWordV2HeaderStarts? = null
    /**
     * A new fixed tab bar is built on each addFixedHeaderLab call, while the scrolled one is
     * created only if it is still null.
     */
    private var mFixHeaderLab: BallWordV2HeaderLab? = null
    private var mScrolledHeaderLab: BallWordV2HeaderLab? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //关闭分割线
        mViewModel.addDividerItemDecoration = false
    }

    override fun initView(root: View?) {
        super.initView(root)
        root?.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.color_gray5))
        // Lets load-more fire even when the first page is too short to fill the screen.
        viewBiding.mSwipeRefreshLayout.setEnableLoadMoreWhenContentNotFull(true)
        mAdapter?.animationEnable = false
        (listEmptyView?.loading()?.run { setLoading(com.example.home.R.layout.ball_word_v2_loading) })
        listEmptyView?.addEmptyView(com.example.home.R.layout.ball_word_v2_empty)
        mAdapter?.setOnItemClickListener(null)
        // Removed again in onDestroy.
        viewBiding.mRecyclerView.addOnScrollListener(mOnScrollListener)
        viewBiding.mSwipeRefreshLayout.handleMoveSpinner = false
    }

    private val mOnScrollListener = object : RecyclerView.OnScrollListener(){
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            exChanged()
        }
    }

    /**
     * The header container is emptied before the header layout is inflated, so calling this again
     * does not stack duplicate headers. Both click handlers send the tracking event even when
     * DebouncingUtils rejects a repeat click.
     */
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        viewBiding.header.removeAllViews()
        addHeader(com.example.home.R.layout.ball_word_v2_fragment_header)
        addFixedHeaderLab()
        viewBiding.header.findViewById<View>(com.example.home.R.id.mSearch).also {
            it.setOnClickListener { v ->
                if (DebouncingUtils.isValid(v)){
                    ARouter.getInstance().build("/HOME_Root/BallWorldWSearch").startNavigation(this)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        }
        viewBiding.header.findViewById<View>(com.example.home.R.id.mChatRoom).also {
            it.setOnClickListener { v ->
                if (DebouncingUtils.isValid(v)){ toChatRoom() }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        }
        // An error only ends loading. A frame is parsed first and then ends loading if it is the
        // last page, and its onSales value goes to the scrolled tab bar.
        mViewModel.mListResult.observe(viewLifecycleOwner){
            when(it){
                is BallWordV2ModelError -> onTheEnd()
                is BallWordV2ModelFrame -> {
                    parseDate(it.allDatas)
                    if (it.isLastPage) onTheEnd()
                    mScrolledHeaderLab?.onSales(it.onSales)
                }
            }
        }
    }

    /**
     * Without a token it starts the login flow and stops there. A null user, null groupIds or an
     * empty list shows a toast. One group opens that chat directly, and more than one opens a
     * picker first.
     */
    private fun toChatRoom() {
        if (CacheUtils.getToken().isEmpty()){
            OauthUtils.getInstance(this).getLoginToken()
            return
        }
        val userInfo = CacheUtils.getUserInfo()
        val groups = userInfo?.groupIds
        if (groups.isNullOrEmpty()) {
            toast("您暂无聊天室")
            return
        }
        // With several groups a picker is shown. Names are added in the same order as groups, so
        // options1 indexes groups directly.
        if (groups.size > 1) {
            val groupNames : MutableList<String> = mutableListOf()
            groups.forEach {
                groupNames.add(it.groupName)
            }
            val pickerView = OptionsPickerBuilder(mActivity) { v, options1, options2, options3 ->
                ARouter.getInstance().build("/PERSONAL_ROOT/GROUP_CHAT_DETAILS_FRAGMENT")
                    .withString("groupChatId", groups[options1].groupId)
                    .startNavigation(onGetSuperFragment())
                return@OptionsPickerBuilder false
            }
                .setTitleText("群组选择") .build<OptionsPickerView<Any>>()
            pickerView.setPicker(groupNames)
            pickerView.show()
        }else {
            ARouter.getInstance().build("/PERSONAL_ROOT/GROUP_CHAT_DETAILS_FRAGMENT")
                .withString("groupChatId", groups[0].groupId)
                .startNavigation(onGetSuperFragment())
        }
    }

    /**
     * Caps the loading view at 160dp. MATCH_PARENT and WRAP_CONTENT are negative values, so they
     * never pass the check and stay as they are. A fixed 600px height becomes 480px at a density
     * of 3.
     */
    override fun preEmptyView(text: String) {
        super.preEmptyView(text)
        val loadings = listEmptyView?.loading()
        val layoutParams = loadings?.layoutParams
        val maxHeight = PixUtils.dp2px(160)
        if ((layoutParams?.height ?: 0) > maxHeight) {
            layoutParams?.height = maxHeight
            listEmptyView?.loading()?.layoutParams = layoutParams
        }
    }

    /**
     * Estimates how far the list has scrolled by assuming every row above has the same height as
     * the first visible one. Position 1 with height 500 and top -10 gives 510, which is at least
     * 500 minus a 120px tab bar, so the fixed bar's upDataTab is called. An empty list gives
     * position -1 and no view, so 0 is compared against minus the tab bar height and the fixed
     * branch runs too. This requires a LinearLayoutManager, otherwise the cast throws.
     */
    private fun exChanged() {
        val mLayoutManger: LinearLayoutManager = viewBiding.mRecyclerView.layoutManager as LinearLayoutManager
        val firstVisibleItemPosition: Int = mLayoutManger.findFirstVisibleItemPosition()
        val firstVisibleView: View? = mLayoutManger.findViewByPosition(firstVisibleItemPosition)
        val height = firstVisibleView?.height ?: 0
        val displayHeight = height * firstVisibleItemPosition - (firstVisibleView?.top ?: 0)
        if (displayHeight >= height - (mScrolledHeaderLab?.height ?: 0)) {
            mFixHeaderLab?.upDataTab(mScrolledHeaderLab)
        } else {
            mScrolledHeaderLab?.upDataTab(mFixHeaderLab)
        }
    }

    private fun addOnSales(it: BallWordV2ModelFrame) {
        val onSales = it.onSales
        if (!onSales.isNullOrEmpty()){
            val list : MutableList<BallWordV2Model> = mutableListOf()
            list.addAll(onSales)
            val mSections = mutableListOf<BallWordV2Model>()
            mSections.addAll(mAdapter?.data ?: emptyList())
            mSections.forEachIndexed { index, section ->  
                
            }
            val hasData = mAdapter?.data?.isNotEmpty() == true
            if (hasData){
                mAdapter?.addData(0, list)
            }else{
                mAdapter?.addData(list)
            }
        }
    }

    /**
     * Headers appear in the order they are added: banner, star strip, then the scrolled tab bar.
     */
    override fun addHeaderAndFooterInList() {
        super.addHeaderAndFooterInList()
        if (mBanner == null) mBanner = BallWordV2HeaderBanner(mActivity)
        mBanner?.let { mAdapter?.addHeaderView(it) }
        // The fragment reference is set to null again in onDestroy.
        mBanner?.withFragment(this)
        mBanner?.withLifecycle(this)
        if (mStarts == null) mStarts = BallWordV2HeaderStarts(mActivity)
        mStarts?.apply {
            setFragmentEx(this@BallWordV2Fragment)
            // The star header gets the same ByWayModel object whose mParams become the list
            // request parameters.
            setOnByWayModel(object : BallWordV2HeaderStarts.OnByWayModel{
                override fun getByWayModel(): ByWayModel {
                    return ByWayModel
                }
            })
        }
        mStarts?.let { mAdapter?.addHeaderView(it) }
        addScrolledHeaderLab()
    }

    /**
     * 固定在 framelayout 里面
     * */
    private fun addFixedHeaderLab() {
        mFixHeaderLab = BallWordV2HeaderLab(mActivity)
        mFixHeaderLab?.setBackgroundResource(R.color.bg_color_00)
        // Clearing the frame first keeps exactly one fixed tab bar in it. The bar is added hidden.
        viewBiding.contentFrame.removeAllViews()
        viewBiding.contentFrame.visible()
        viewBiding.contentFrame.addView(mFixHeaderLab, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        mFixHeaderLab?.gone()
        // A refresh from either tab bar goes through startToRefresh, which also shows the loading
        // view.
        mFixHeaderLab?.setOnRefresh(object : BallWordV2HeaderLab.OnRefresh{
            override fun onRefreshingList() {
                startToRefresh()
            }
        })
    }

    private fun addScrolledHeaderLab() {
        if (mScrolledHeaderLab == null) mScrolledHeaderLab = BallWordV2HeaderLab(mActivity)
        mScrolledHeaderLab?.visibility = View.VISIBLE
        mScrolledHeaderLab?.setOnRefresh(object : BallWordV2HeaderLab.OnRefresh{
            override fun onRefreshingList() {
                startToRefresh()
            }
        })
        mScrolledHeaderLab?.let { mAdapter?.addHeaderView(it) }
    }

    override fun netRequest() {
        // The old parameters are cleared before the new ones are copied in, so keys removed from
        // ByWayModel do not carry over to the next request.
        mViewModel.mParams.clear()
        mViewModel.mParams.putAll(onParams())
        mViewModel.onRequest()
        // The banner and today's stars load only on the first request. Later refreshes and pages
        // reload only the list.
        if (isFirst) { //加载广告栏
            mBanner?.requiredListV2()
            mStarts?.getTodayStar(1)
            isFirst = false
        }
    }

    private fun onParams(): MutableMap<String, Any> {
        return ByWayModel.mParams
    }

    /**
     * Turns load-more off while page one is reloading. onTheEnd turns it back on according to
     * enableLoadMore. The empty view is hidden while the refresh is running.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        refreshLayout.setEnableLoadMore(false)
        mViewModel.pageIndex = mViewModel.mPrimaryPageIndex
        if (mViewModel.isDowToRefresh || viewBiding.mSwipeRefreshLayout.isRefreshing) {
            mAdapter?.isUseEmpty = false
        }
        viewBiding.mSwipeRefreshLayout.resetNoMoreData()
        // With a delay of 0, the request runs on a later pass of the main message loop instead of
        // inside this callback.
        viewBiding.mSwipeRefreshLayout.postDelayed(
                { netRequest() }, onDelayedTime()
        )
    }

    /**
     * Does the same steps as onRefresh, but shows the loading view and is called from code instead
     * of a pull gesture.
     */
    override fun startToRefresh() {
        viewBiding.mSwipeRefreshLayout.setEnableLoadMore(false)
        mViewModel.pageIndex = mViewModel.mPrimaryPageIndex
        if (mViewModel.isDowToRefresh || viewBiding.mSwipeRefreshLayout.isRefreshing) {
            mAdapter?.isUseEmpty = false
        }
        listEmptyView?.showLoading()
        viewBiding.mSwipeRefreshLayout.resetNoMoreData()
        viewBiding.mSwipeRefreshLayout.postDelayed(
                { netRequest() }, onDelayedTime()
        )
    }

    override fun onTheEnd(current: List<BallWordV2Model>) {
        super.onTheEnd(current)
        viewBiding.mSwipeRefreshLayout.setEnableLoadMore(mViewModel.enableLoadMore)
    }

    /*默认需要添加对应的provider*/
    override fun addOnListItemProvider(mAdapter: JssBaseMultiAdapter<BallWordV2Model>?) {
        // The two item types are rendered by these providers.
        mAdapter?.addItemProvider(BallWorldOnSalesProvider())
        mAdapter?.addItemProvider(BallWorldOnHistoryProvider())
    }

    override fun loadListDate(mData: List<BallWordV2Model>) {
        // On the first page the current items are cleared before the base class adds the new ones,
        // so a refresh replaces the list.
        if (isFirstPage()) clears()
        super.loadListDate(mData)
    }

    override fun setBottomBorInfo(mBorInfo: BottomBorInfo): BallWordV2Fragment {
        this.mBorInfo = mBorInfo
        return this
    }

    override fun getBottomBorInfo(): BottomBorInfo? {
        return mBorInfo
    }

    override fun onDestroy() {
        super.onDestroy()
        viewBiding.mRecyclerView.removeOnScrollListener(mOnScrollListener)
        mBanner?.withFragment(null)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReleaseRefresh(bean: HomeRefreshBean) {
        // Only a resumed fragment reacts, and only to events whose position is 2.
        if (isResumed) {
            if (bean.position != 2) return
            viewBiding.mSwipeRefreshLayout.autoRefresh()
        }
    }

    /**
     * Returning false leaves the back press unhandled here.
     */
    override fun onBackPressedSupport(): Boolean {
        return false
    }

    override fun onDelayedTime(): Long {
        return 0
    }

    override fun immersionBarEnabled(): Boolean {
        return false
    }

    override fun requireClass(): Class<BallWordV2ViewModel> {
        return BallWordV2ViewModel::class.java
    }

    /**
     * Set to false after the first netRequest, so the header data loads only once per fragment
     * instance.
     */
    private var isFirst = true

    companion object {
        /**
         * Creates the fragment with an empty arguments bundle.
         */
        fun newInstance(): BallWordV2Fragment {
            val bundle = Bundle()
            val fragment = BallWordV2Fragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
