/*
 * Holds the paging and list-option state shared by list pages, and forwards lazy-loading lifecycle
 * calls to an optional loader. Paging starts at mPrimaryPageIndex (1), and isFirstPage compares
 * the current index against it. lazyInit and initView reach mLazyLoader only while it is non-null.
 */
package com.example.framework.ui.listPage.base_list

import android.view.View
import com.example.framework.ui.lazyloader.LazyLoader
import com.example.framework.ui.lazyloader.LazyLoaderViewModel

open class BaseListViewModel : LazyLoaderViewModel() {
    /**
     *  true 是 ：表示现在是下拉刷新
     *  false ：表示现在是上拉加载更多
     */
    var isDowToRefresh = false
    var delayedTime = 300L

    /**
     * 第一页索引
     */
    val mPrimaryPageIndex = 1

    /**
     * 当前页索引
     */
    var pageIndex = mPrimaryPageIndex
        /**
         * Renames the generated getter so it does not clash on the JVM with the explicit
         * getPageIndex below.
         */
        @JvmName("pageIndexOf") get

    fun getPageIndex(): Int = pageIndex


    /**
     * 是否能刷新
     *
     */
    var enableRefresh = true
    var enableLoadMore = true

    /**
     * 是否添加分割线
     *
     */
    var addDividerItemDecoration = true
        /**
         * Renames the generated setter so the explicit setAddDividerItemDecoration can have the
         * same JVM signature.
         */
        @JvmName("addDividerItemDecorationOf") set

    fun setAddDividerItemDecoration(value: Boolean) {
        addDividerItemDecoration = value
    }

    /**
     * 是否总是刷新数据
     */
    var alwaysRefresh = true
        @JvmName("alwaysRefreshOf") set

    fun setAlwaysRefresh(value: Boolean) {
        alwaysRefresh = value
    }

    fun isFirstPage(): Boolean {
        return pageIndex == mPrimaryPageIndex
    }

    override fun lazyInit() {
        mLazyLoader?.lazyInit()
    }

    override fun initView(view: View) {
        mLazyLoader?.initView(view)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the loader after the view is destroyed turns the later lazyInit and initView
        // calls into no-ops.
        mLazyLoader = null
    }
}
