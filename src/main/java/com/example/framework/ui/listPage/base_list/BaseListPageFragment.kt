/*
 * Base fragment for a paged list: it sets up a SmartRefreshLayout and a RecyclerView driven by a
 * BaseQuickAdapter, and subclasses supply the adapter and the request through getAdapter and
 * netRequest. Results come back through parseDate and loadListDate, which choose between setList
 * and addData and then finish the refresh or load-more in onTheEnd. The page index lives in the
 * ViewModel: refresh resets it to mPrimaryPageIndex, load-more adds one, and both call netRequest
 * after onDelayedTime. On save, the adapter data is serialized into JssCacheManager under
 * save_TAG, and on restore it is replayed through parseDate. Lifecycle callbacks reach the
 * ViewModel only when ismViewModel is true.
 */
package com.example.framework.ui.listPage.base_list

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.example.framework.R
import com.example.framework.bean.ListCommonBean
import com.example.framework.cache.JssCacheManager
import com.example.framework.databinding.FragmentBaseListPageBinding
import com.example.framework.ui.DataBindingViewModelFragment
import com.example.framework.ui.lazyloader.LazyLoader
import com.example.framework.ui.recycler.JssBaseViewHolder
import com.example.framework.utils.LogUtils
import com.example.framework.utils.NetworkUtil
import com.example.framework.widget.ListEmptyView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import java.io.Serializable

/**
 * @Desc 列表基类 页面cache
 */
abstract class BaseListPageFragment<Model : Serializable, ViewModel : BaseListViewModel, ViewAdapter : BaseQuickAdapter<Model, JssBaseViewHolder>?> :
    DataBindingViewModelFragment<FragmentBaseListPageBinding, ViewModel>(), LazyLoader,
    OnRefreshLoadMoreListener, OnItemClickListener {
    /**
     * 空页面
     */
    protected var listEmptyView: ListEmptyView? = null
    /**
     * Built once in initRecycler from getAdapter and reattached, with its data, whenever the view
     * is rebuilt; other classes can read it, but only this class and subclasses can replace it.
     */
    open var mAdapter: ViewAdapter? = null
        protected set

    /**
     * 上次数据大小，避免转圈
     */
    protected var mLastDataSetSize = 0

    /**
     * 缓存标识
     */
    protected open var save_TAG = ""

    /**
     * 列表数据
     */
    protected var mData: MutableList<Model> = mutableListOf()
    /**
     * Accumulates every item across pages so loadListDate can tell whether a page added anything
     * new; what counts as a duplicate depends on Model's equals and hashCode.
     */
    protected var mDataSet: MutableSet<Model> = mutableSetOf()

    companion object {
        // Bundle key under which save_TAG travels, so a restored instance finds the same cache
        // entry.
        const val Save_TAG_Key = "Save_TAG_Key"
    }

    /**
     * 存储最后一次数据
     */
    override fun onSaveInstanceState(outState: Bundle) {
        // Only the cache tag and page index go into the Bundle; the item list itself is written to
        // JssCacheManager under save_TAG.
        super.onSaveInstanceState(outState)
        // Falls back to an empty list while no adapter exists yet; the key is just the save time
        // in milliseconds.
        val data: List<Model> = mAdapter?.data ?: emptyList()
        val key = "" + System.currentTimeMillis()
        val bean = ListCommonBean<Model>(data, key)
        // The tag is generated only once per instance, so later saves overwrite the same cache
        // entry instead of creating new ones.
        if (TextUtils.isEmpty(save_TAG)) {
            save_TAG =
                mData.javaClass.simpleName + "-" + System.currentTimeMillis() + "-"
        }
        //缓存唯一标识
        outState.putString(Save_TAG_Key, save_TAG)
        // Keeps the page reached by load-more, so that after a restore the next load-more asks for
        // the following page.
        outState.putInt("lastPage", mViewModel.pageIndex)
        JssCacheManager.save(save_TAG, bean.toByteArray())
    }

    /**
     * 视图恢复状态
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        LogUtils.d("Restored", "Save_TAG " + save_TAG)
        // The first log shows the tag held before restore; nothing is restored until initRecycler
        // has created the adapter.
        if (savedInstanceState == null || mAdapter == null) return
        save_TAG = savedInstanceState.getString(Save_TAG_Key) ?: ""
        LogUtils.d("Restored", "Save_TAG " + save_TAG)
        mViewModel.pageIndex =
            savedInstanceState.getInt("lastPage", mViewModel.pageIndex)
        // A result that is not a ByteArray, or that does not deserialize to a ListCommonBean, is
        // ignored; otherwise the list goes through parseDate like a normal response, with the
        // restored page index deciding setList or addData.
        JssCacheManager.getCache(
            save_TAG
        ) { result ->
            (result as? ByteArray)?.let {
                val bean = ListCommonBean.toObject(it)
                if (bean is ListCommonBean<*>) {
                    LogUtils.d("Restored", bean.toString())
                    // Unchecked cast: the elements are used as Model exactly as they were
                    // serialized.
                    val data = bean.data as List<Model>
                    parseDate(data)
                }
            }
        }
    }

    /**
     * Final, so every subclass shares this layout and adds its own views through addHeader,
     * addContentFrame, addFooter and addEmptyView.
     */
    final override fun getLayoutId_2(): Int {
        return R.layout.fragment_base_list_page
    }

    /**
     * 列表内容填充
     */
    open fun addHeaderAndFooterInList() {}

    /**
     * View的创建
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The ViewModel gets this fragment as its mLazyLoader, which lets it call back into
        // lazyInit.
        if (ismViewModel) {
            mViewModel.mLazyLoader = this
            mViewModel.onViewCreated(view)
        }
    }

    override fun onResume() {
        super.onResume()
        if (ismViewModel) {
            mViewModel.onResume()
        }
    }

    /**
     * Hidden
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (ismViewModel) {
            mViewModel.onHiddenChanged(hidden)
        }
    }

    /**
     * ViewModel的销毁
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (ismViewModel) {
            mViewModel.onDestroyView()
        }
    }

    /**
     * 懒加载
     *
     * @param isVisibleToUser
     */
    @Deprecated("Deprecated in Java")
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (ismViewModel) {
            mViewModel.setUserVisibleHint(isVisibleToUser)
        }
    }

    /**
     * 初始化刷新控件
     */
    private fun initRefreshLayout() {
        // Load-more does not fire while the items don't fill the screen, and once there is no more
        // data the footer follows the last item.
        viewBiding.mSwipeRefreshLayout.setEnableRefresh(mViewModel.enableRefresh)
        viewBiding.mSwipeRefreshLayout.setEnableLoadMore(mViewModel.enableLoadMore)
        viewBiding.mSwipeRefreshLayout.setEnableLoadMoreWhenContentNotFull(false)
        viewBiding.mSwipeRefreshLayout.setEnableFooterFollowWhenNoMoreData(true)
        viewBiding.mSwipeRefreshLayout.setOnRefreshLoadMoreListener(this)
    }

    /**
     * 初始化列表相关
     */
    private fun initRecycler() {
        val layoutManager = getLayoutManager()
        viewBiding.mRecyclerView.setLayoutManager(layoutManager)
        //添加分割线
        if (mViewModel.addDividerItemDecoration) {
            // Trace with decorations A, B, C: i=1 removes B, leaving two, then i=2 fails the size
            // check, so A and C stay and the new one is added after them.
            val dividerItemDecoration = addItemDecoration()
            val count: Int = viewBiding.mRecyclerView.getItemDecorationCount()
            if (count > 1) {
                for (i in 0 until count) {
                    if (i > 0 && i < viewBiding.mRecyclerView.getItemDecorationCount()) {
                        viewBiding.mRecyclerView.removeItemDecorationAt(i)
                    }
                }
            }
            viewBiding.mRecyclerView.addItemDecoration(dividerItemDecoration)
        }
        viewBiding.mRecyclerView.setHasFixedSize(true)
        // Headers, footers and empty-view flags are set up only once, when the adapter is first
        // created; a rebuilt view just reattaches it.
        if (mAdapter == null) {
            //拿到自己的adapter
            mAdapter = getAdapter()
            //添加头尾部
            addHeaderAndFooterInList()

            //空布局在尾部显示
            mAdapter?.footerWithEmptyEnable = true
            // Headers and footers stay visible while the empty view is shown, and they are laid
            // out in the same flow direction as the items.
            mAdapter?.headerWithEmptyEnable = true
            //item的头尾部加在flow方向下
            mAdapter?.headerViewAsFlow = true
            mAdapter?.footerViewAsFlow = true
        }
        viewBiding.mRecyclerView.setAdapter(mAdapter)
        mAdapter?.setOnItemClickListener(this)
        //Item动画
        mAdapter?.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn)

        // A new empty view is made on every pass; it stays hidden until lazyInit or onTheEnd sets
        // isUseEmpty.
        listEmptyView = ListEmptyView(mActivity)
        //网络未加载完成，使用加载，加载完成，一般没有数据
        mAdapter?.isUseEmpty = false
        mAdapter?.setEmptyView(listEmptyView!!)
        notifyAdapterView()
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        initView(view)
    }

    override fun lazyInit() {
        // Runs only when an adapter exists and holds no items; a null adapter makes the comparison
        // false, so nothing happens.
        if (mAdapter?.data?.isEmpty() == true) {
            // autoRefresh reaches onRefresh and then startToRefresh, so both branches end in the
            // same reset-and-request path.
            if (mViewModel.isDowToRefresh) {
                //自动刷新
                viewBiding.mSwipeRefreshLayout.setEnableRefresh(mViewModel.enableRefresh)
                viewBiding.mSwipeRefreshLayout.autoRefresh()
            } else {
                viewBiding.mSwipeRefreshLayout.setEnableRefresh(false)
                listEmptyView?.showLoading()
                mAdapter?.isUseEmpty = true
                notifyAdapterView()
                //主动加载数据
                startToRefresh()
            }
        }
    }

    /**
     * Set to false by the first initView, so netRequest is called only once per instance from
     * there.
     */
    private var isFirst = true

    /**
     * view加载
     */
    override fun initView(view: View?) {
        // onLazyInitView may run more than once; this keeps layout and adapter setup to a single
        // pass per view, and the first request to a single pass per instance.
        if (!isFirst && viewBiding.mRecyclerView.adapter != null) {
            return
        }
        val firstPass = isFirst
        isFirst = false
        //初始化刷新控件
        this.initRefreshLayout()
        //初始化列表相关
        this.initRecycler()
        // A rebuilt view keeps the retained adapter's items and does not ask for data again.
        if (firstPass) {
            netRequest()
        }
    }

    /**
     * 开始刷新必须清空
     */
    open fun startToRefresh() {
        // Page back to the first index, data cleared, and no-more state reset, so load-more works
        // again after a refresh that hit the end.
        mViewModel.pageIndex = mViewModel.mPrimaryPageIndex
        // During pull-to-refresh the empty view is hidden; on lazyInit's direct-load path neither
        // condition holds, so the loading view stays visible.
        if (mViewModel.isDowToRefresh || viewBiding.mSwipeRefreshLayout.isRefreshing) {
            mAdapter?.isUseEmpty = false
        }
        clears()
        viewBiding.mSwipeRefreshLayout.resetNoMoreData()
        viewBiding.mSwipeRefreshLayout.postDelayed(
            { this.netRequest() },
            onDelayedTime()
        )
    }

    /**
     * 清空
     */
    open fun clears() {
        // The set and mLastDataSetSize must be reset together, otherwise the next first page could
        // be measured against old sizes.
        mDataSet.clear()
        mLastDataSetSize = 0
        mAdapter?.data?.clear()
        notifyAdapterView()
    }

    /**
     * 销毁
     */
    override fun onDestroy() {
        super.onDestroy()
        // Detaches listeners and the empty view; this runs after onDestroyView, so viewBiding must
        // still be reachable here.
        mAdapter?.removeAllHeaderView()
        viewBiding.mSwipeRefreshLayout.setOnRefreshLoadMoreListener(null)
        mAdapter?.setOnItemClickListener(null)
        listEmptyView = null
        mAdapter?.removeEmptyView()
        clears()
    }

    /**
     * 延迟
     *
     * @return
     */
    protected open fun onDelayedTime(): Long {
        // Used both as the delay before a request and, converted to Int milliseconds, as the delay
        // for finishing refresh or load-more.
        return mViewModel.delayedTime
    }

    /**
     * 是否是第一页
     *
     * @return
     */
    protected open fun isFirstPage(): Boolean {
        // False after any load-more, since onLoadMore raises pageIndex before the request.
        return mViewModel.pageIndex == mViewModel.mPrimaryPageIndex
    }

    /**
     * 添加分割线，默认，子类可重写
     *[DividerItemDecoration]
     * @return decoration
     */
    open fun addItemDecoration(): RecyclerView.ItemDecoration {
        return DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL)
    }

    /**
     * 获取列表的布局类型，默认为线性布局，子类可重写
     *
     * @return layoutManager
     */
    open fun getLayoutManager(): RecyclerView.LayoutManager =
        LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false)

    /**
     * 添加头部
     *
     * @param layoutId 布局xml
     */
    protected fun addHeader(layoutId: Int) {
        // The layout is inflated straight into the header slot of the fixed layout (attachToRoot
        // true); addContentFrame and addFooter do the same for their slots.
        LayoutInflater.from(mActivity).inflate(layoutId, viewBiding.header, true)
    }

    /**
     * 添加contentFrame，对应的xml，其他行为就要在设置
     * 比如恢复等等行为
     *
     * @param layoutId 布局xml
     */
    protected fun addContentFrame(layoutId: Int) {
        LayoutInflater.from(mActivity).inflate(layoutId, viewBiding.contentFrame, true)
    }

    /**
     * 空布局添加，重要的是与数据为空相关
     *
     * @param layoutId 空布局服务器错误等等的显示
     */
    protected fun addEmptyView(layoutId: Int) {
        listEmptyView?.addEmptyView(layoutId)
    }

    /**
     * 添加尾部
     *
     * @param layoutId 布局
     */
    protected fun addFooter(layoutId: Int) {
        LayoutInflater.from(mActivity).inflate(layoutId, viewBiding.footer, true)
    }

    protected open fun parseDate(data: List<Model>?) {
        // A null response counts as an empty list and ends in the empty or no-more state.
        loadListDate((data ?: emptyList()))
    }


    /**
     * 加载列表数据
     *
     * @param collection 集合，也可能接口没有返回集合，要调用别的方法
     */
    protected open fun loadListDate(collection: List<Model> = emptyList()) {
        // Trace: the first page brings 10 new items, so the set goes 0 to 10, 0 < 10, and setList
        // runs. If the next page brings the same 10 items, the size stays 10 and 10 >= 10 ends
        // early without touching the adapter. An empty page after clears gives 0 >= 0 and shows
        // the empty view.
        mDataSet.addAll(collection)
        if (mLastDataSetSize >= mDataSet.size) {
            //不再请求
            onTheEnd(collection)
            return
        }
        //修改最后数值
        mLastDataSetSize = mDataSet.size
        if (collection.isEmpty()) {
            //外面最后判断，根据情况是直接提示还是调用LoadMoreWithNoMore
            onTheEnd(collection)
            return
        }
        //第一页，调用SetList
        if (isFirstPage()) {
            //如果是第一页，调用setList
            mAdapter?.setList(collection)
        } else {
            // The whole collection is appended, including any items already in mDataSet.
            mAdapter?.addData(collection)
        }
        onTheEnd(collection)
    }

    /**
     * 最后的相关设置,有没有空布局之类的
     *
     * @param current 当前的结果集合
     */
    protected open fun onTheEnd(current: List<Model> = emptyList()) {
        // An empty first page shows the empty view and ends the refresh with no-more-data, while
        // an empty later page only marks load-more as finished.
        if (current.isEmpty()) {
            if (isFirstPage()) {
                //空布局
                preEmptyView()
                mAdapter?.isUseEmpty = true
                notifyAdapterView()
                viewBiding.mSwipeRefreshLayout.finishRefreshWithNoMoreData()
            } else {
                viewBiding.mSwipeRefreshLayout.finishLoadMoreWithNoMoreData()
            }
        } else {
            if (isFirstPage()) {
                // The arguments are delay, success true and noMoreData false, so further load-more
                // stays enabled.
                viewBiding.mSwipeRefreshLayout.finishRefresh(onDelayedTime().toInt(), true, false)
            } else {
                viewBiding.mSwipeRefreshLayout.finishLoadMore(onDelayedTime().toInt(), true, false)
            }
        }
        // Runs on every result, so pull-to-refresh stays off after the first load unless
        // alwaysRefresh is set.
        viewBiding.mSwipeRefreshLayout.setEnableRefresh(mViewModel.alwaysRefresh)
    }

    /**
     * 通知刷新
     */
    fun notifyAdapterView() {
        // Redraws the whole list; this is used after every change to visibility or data, not only
        // after item updates.
        mAdapter?.notifyDataSetChanged()
    }

    /**
     * 空布局控制
     *
     * @param text 错误文字
     */
    protected open fun preEmptyView(text: String = "") {
        // Losing the network takes priority over any given text; onTheEnd passes no text, so it
        // shows either the network error or the no-data message.
        if (!NetworkUtil.isNetAvailable(mActivity)) {
            listEmptyView?.setErrorText("网络异常")
            listEmptyView?.showError()
        } else {
            if (text.isNotEmpty()) {
                listEmptyView?.setErrorText(text)
                listEmptyView?.showError()
            } else {
                listEmptyView?.setEmptyText("暂无数据")
                listEmptyView?.showEmpty()
            }
        }
    }

    /**
     * Reached from a pull gesture or from autoRefresh in lazyInit.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        //刷新
        startToRefresh()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page is raised before the request and is not lowered here if the request fails;
        // netRequest has to read pageIndex to build its parameters.
        mViewModel.pageIndex = mViewModel.pageIndex + 1
        viewBiding.mSwipeRefreshLayout.postDelayed(
            { this.netRequest() },
            onDelayedTime()
        )
    }

    /**
     * 网络请求相关
     * 分页请求的话，构造参数的时候，传当前页面pageIndex
     */
    abstract fun netRequest()

    /**
     * 获取列表的adapter
     *
     * @return adapter
     */
    abstract fun getAdapter(): ViewAdapter

    /**
     * No-op by default; subclasses override it to handle taps, since initRecycler registers this
     * fragment as the listener.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
    }
}
