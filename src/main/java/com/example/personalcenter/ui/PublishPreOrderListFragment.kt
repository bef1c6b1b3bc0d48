/*
 * Shows the user's pre-order list, loaded page by page from a signed POST, and lets them enter a
 * selection mode to pick up to 8 entries to publish or delete. `mViewModel.step` drives the
 * screen: `getData` sets it to 0 or 1 after each load, `goSelect` sets 2, and a back press returns
 * it to 1. `mPage` is shared by refresh, load-more and `getData`'s failure path, which rolls it
 * back. Selection lives in each item's `select` flag, with the count, label and `isAll` kept
 * alongside in the view model.
 */
package com.example.personalcenter.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.example.arouter.ext.getErrorMsg
import com.example.arouter.ext.init
import com.example.arouter.ext.loadDataResult
import com.example.arouter.ext.setNbOnItemClickListener
import com.example.arouter.ext.toast
import com.example.arouter.parser.ResponseParser
import com.example.framework.api.baseUrlH5V2
import com.example.framework.extentions.startNavigation
import com.example.framework.net_work.onFlow.onQueryString
import com.example.framework.ui.base.BaseVmDbFragment
import com.example.framework.utils.SignUtils
import com.example.personalcenter.R
import com.example.personalcenter.adapter.PreOrderAdapter
import com.example.personalcenter.data.PublishPreOrderBean
import com.example.personalcenter.databinding.FragmentPublishPreOrderListBinding
import com.example.personalcenter.viewmodel.PublishPreOrderListViewModel
import com.ruffian.library.widget.RTextView
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import rxhttp.awaitResult
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class PublishPreOrderListFragment :
    BaseVmDbFragment<PublishPreOrderListViewModel, FragmentPublishPreOrderListBinding>() {


    val mPreOrderAdapter by lazy { PreOrderAdapter() }

    /**
     * Page sent as "page": it is reset to 1 on creation and refresh, incremented by load-more, and
     * decremented when a later page fails, so it stays on the last page that loaded.
     */
    var mPage = 1

    /**
     * In selection mode (step 2) a back press leaves it by restoring swipe refresh and load-more,
     * and consumes the event. In any other step it returns false so normal back handling runs.
     */
    override fun onBackPressedSupport(): Boolean {
        return if (mViewModel.step.get() == 2) {
            mViewModel.step.set(1)
            mPreOrderAdapter.setSelectMode(false)
            mDatabind?.swipeLayout?.isEnabled = true
            mPreOrderAdapter.loadMoreModule?.isEnableLoadMore = true
            true
        } else {
            false
        }
    }

    override fun immersionBarEnabled(): Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mDatabind!!.click = ProxyClick()
        mDatabind!!.viewModel = mViewModel
        initRecycler()
        // Resetting before the first load means a recreated view starts from page 1 even if this
        // instance kept a higher page.
        mPage = 1
        getData()
    }

    private fun initRecycler() {
        mDatabind!!.rvPreOrder.init(LinearLayoutManager(mActivity), mPreOrderAdapter)
        // Pull-to-refresh reloads page 1 and clears the selection count, label and `isAll` flag.
        mDatabind?.swipeLayout?.setOnRefreshListener {
            mPage = 1
            mViewModel.selectedNum.set(0)
            mViewModel.selectedTxt.set("已选0项")
            mViewModel.isAll.set(false)
            getData()
        }
        mPreOrderAdapter.loadMoreModule.apply {
            setOnLoadMoreListener {
                // Load-more is ignored in selection mode so the list being picked from does not
                // grow; `goSelect` also disables load-more.
                if (mViewModel.step.get() != 2) {
                    mPage++
                    getData()
                }
            }
            isAutoLoadMore = true
        }
        mPreOrderAdapter.setNbOnItemClickListener { _, _, i ->
            val data = mPreOrderAdapter.data
            val item = data[i]
            if (mViewModel.step.get() == 2) {//选择模式
                // The count changes before the flag flips. A deselect decrements it, and a select
                // at 8 is refused with a toast, returning without toggling. Example: at 7,
                // selecting one more gives 8, which makes `isAll` true below.
                var selectedNum = mViewModel.selectedNum.get()!!
                if (item.select) {
                    mViewModel.selectedNum.set(--selectedNum)
                } else {
                    if (selectedNum == 8) {
                        toast("最多只能选8项")
                        return@setNbOnItemClickListener
                    } else {
                        mViewModel.selectedNum.set(++selectedNum)
                    }
                }
                // `isAll` is true when the cap of 8 is reached or every loaded item is selected,
                // e.g. 3 loaded items with 3 selected.
                if (selectedNum == 8 || selectedNum == data.size) {
                    mViewModel.isAll.set(true)
                } else {
                    mViewModel.isAll.set(false)
                }
                mViewModel.selectedTxt.set("已选${selectedNum}项")
                item.select = !item.select
                // Writes the toggled item back through the adapter so its row redraws.
                mPreOrderAdapter.setData(i, item)
            } else {
                // Outside selection mode a tap opens the match detail web page, with
                // `otherMatchId` and `isNew=true` in the query string and an empty title.
                val url =
                    "${baseUrlH5V2()}ballWorld/dataDetails" + onQueryString(
                        "otherMatchId" to item.otherMatchId,
                        "isNew" to true
                    )
                ARouter.getInstance().build("/COMMENT_ROOT/BallWorld")
                    .withBundle("ballWorldWebBundle", bundleOf("ballWorldWebPath" to url,"ballWorldWebTitle" to ""))
                    .startNavigation(this)
            }
        }
    }

    /**
     * Requests a page of 10 with `roleType` 1; the same 10 is passed to `loadDataResult` as the
     * page size.
     */
    private fun getData() {
        val json = JSONObject()
        json.put("page", mPage)
        json.put("pageSize", 10)
        json.put("roleType", 1)
        // The sign covers the exact JSON text later passed to `addAll`, so the two must stay built
        // from the same object.
        val sign = SignUtils.getSign(json.toString(), "sign")
        lifecycleScope.launch {
            RxHttp.postJson("/app/ballfans/listUserCommendPre").addAll(json.toString())
                .add("sign", sign)
                .toParser(object : ResponseParser<PublishPreOrderBean>() {})
                .awaitResult {
                    // On success the refresh spinner stops and the page goes to `loadDataResult`
                    // with a new empty view. Step becomes 0 only when page 1 came back empty, so
                    // an empty later page keeps step 1.
                    mDatabind?.swipeLayout?.isRefreshing = false
                    mDatabind?.loadingLayout?.showContent()
                    loadDataResult(
                        it.list,
                        mPreOrderAdapter,
                        mPage,
                        10,
                        getEmptyView()
                    )
                    if (mPage == 1 && it.list.isNullOrEmpty()) {
                        mViewModel.step.set(0)
                    } else {
                        mViewModel.step.set(1)
                    }
                }.onFailure {
                    mDatabind?.swipeLayout?.isRefreshing = false
                    // A failed later page rolls `mPage` back, so the next load-more asks for the
                    // same page: page 3 fails, `mPage` returns to 2, and the retry requests 3
                    // again. A first-page failure shows the error in the loading layout instead.
                    if (mPage > 1) {
                        mPage -= 1
                        mPreOrderAdapter.loadMoreModule.loadMoreFail()
                        toast(it.getErrorMsg())
                    } else {
                        mDatabind?.loadingLayout?.setErrorText(it.getErrorMsg())
                        mDatabind?.loadingLayout?.showError()
                    }
                }
        }
    }

    /**
     * Inflates a fresh view on each call, since a view can have only one parent; its button opens
     * the data model web page through the same route.
     */
    fun getEmptyView(): View {
        val view = LayoutInflater.from(mActivity)
            .inflate(R.layout.layout_pre_order_empty, null)
        view.findViewById<RTextView>(R.id.tvGoDataModel).setOnClickListener {
            ARouter.getInstance().build("/COMMENT_ROOT/BallWorld")
                .withBundle(
                    "ballWorldWebBundle",
                    Bundle().apply {
                        putString("ballWorldWebPath", "${baseUrlH5V2()}ballWorld/dataModel")
                        putString("ballWorldWebTitle", "")
                    })
                .startNavigation(this)
        }
        return view
    }

    /**
     * Bound to the layout as `click`, so these methods are called from data binding.
     */
    inner class ProxyClick {
        fun goPublish() {
            // At least one item must be selected. Any selected item whose `matchStatusCode` is not
            // 1 aborts with a toast; the `return` leaves `goPublish` because `forEach` is inline,
            // so no navigation happens. Otherwise the selected items are passed on as a parcelable
            // list.
            if (mViewModel.selectedNum.get() == 0) {
                toast("请先选择比赛")
            } else {
                val data = mPreOrderAdapter.data
                val selectData = ArrayList<PublishPreOrderBean.PreOrderBeanItem>()
                data.forEach {
                    if (it.select) {
                        if (it.matchStatusCode == 1) {
                            selectData.add(it)
                        } else {
                            toast("只能选择未开赛的比赛")
                            return
                        }

                    }
                }
                ARouter.getInstance().build("/PERSONAL_ROOT/PUBLISH_PRE_ORDER_FRAGMENT")
                    .withParcelableArrayList(
                        "publishPreOrderData",
                        selectData
                    )
                    .startNavigation(this@PublishPreOrderListFragment)
            }
        }

        /**
         * Enters selection mode with refresh and load-more disabled, so the list stays fixed while
         * picking.
         */
        fun goSelect() {
            mViewModel.step.set(2)
            mDatabind?.swipeLayout?.isEnabled = false
            mPreOrderAdapter.setSelectMode(true)
            mPreOrderAdapter.loadMoreModule?.isEnableLoadMore = false
        }

        /**
         * When `isAll` is false, marks at most the first 8 items and sets the count to min(size,
         * 8). For example, 12 items select indices 0–7 with a toast and a count of 8. When `isAll`
         * is true, every flag and the count are cleared.
         */
        fun allSelectedChange() {
            val data = mPreOrderAdapter.data
            val isAll = mViewModel.isAll.get()!!
            if (!isAll) {
                for (i in data.indices) {
                    if (i == 8) {
                        toast("最多只能选8项")
                        break
                    }
                    data[i].select = true
                }
                var size = data.size
                if (size > 8) {
                    size = 8
                }
                mViewModel.selectedNum.set(size)
                mViewModel.selectedTxt.set("已选${size}项")
            } else {
                data.forEach {
                    it.select = false
                }
                mViewModel.selectedNum.set(0)
                mViewModel.selectedTxt.set("已选0项")
            }
            mViewModel.isAll.set(!isAll)
            // A full refresh is needed because the flags were changed on the items directly.
            mPreOrderAdapter.notifyDataSetChanged()
        }

        fun deletePrePool() {
            if (mViewModel.selectedNum.get() == 0) {
                toast("请先选择删除项")
            } else {
                // Sends the selected items' `userRecommendPreId` values as an array, signed the
                // same way as `getData`.
                val json = JSONObject()
                val jsonArray = JSONArray()
                val data = mPreOrderAdapter.data
                data.forEach {
                    if (it.select) {
                        jsonArray.put(it.userRecommendPreId)
                    }
                }
                json.put("userRecommendPreIds", jsonArray)
                val sign = SignUtils.getSign(json.toString(), "sign")
                lifecycleScope.launch {
                    RxHttp.postJson("/app/ballfans/removeUserCommendPre")
                        .addAll(json.toString())
                        .add("sign", sign)
                        .toParser(object : ResponseParser<String>() {})
                        .awaitResult {
                            toast("删除成功")
                            // Removes the selected items from the adapter's list in place through
                            // its iterator, decrementing the count and label for each; 3 selected
                            // items leave a count of 0.
                            val iterator = data.iterator()
                            var selectedNum = mViewModel.selectedNum.get()!!
                            while (iterator.hasNext()) {
                                if (iterator.next().select) {
                                    iterator.remove()
                                    mViewModel.selectedNum.set(--selectedNum)
                                    mViewModel.selectedTxt.set("已选${selectedNum}项")
                                }
                            }
                            // An emptied list gets a new empty view and step 0; otherwise the step
                            // stays at 2.
                            if (data.isEmpty()) {
                                mPreOrderAdapter.setEmptyView(getEmptyView())
                                mViewModel.step.set(0)
                            }
                            mPreOrderAdapter.notifyDataSetChanged()
                        }.onFailure {
                            toast(it.getErrorMsg())
                        }
                }
            }
        }

    }
}
