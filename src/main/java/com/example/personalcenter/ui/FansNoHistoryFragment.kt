/*
 * Shows the cached user's profile summary and a paged list of their publishing history, fetched
 * with a signed POST request. Four stat strings arrive from the fragment arguments into public
 * fields. initUserInfo cleans them up and writes them into the view model along with the cached
 * user info, and data binding shows them. Pull-to-refresh sets mPage back to 1 and load-more
 * increments it; both then call getData, which also rolls the page back on failure. Tapping a row
 * opens an order detail screen with that row's id.
 */
package com.example.personalcenter.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.example.arouter.bean.PreorderBean
import com.example.arouter.ext.getErrorMsg
import com.example.arouter.ext.init
import com.example.arouter.ext.loadDataResult
import com.example.arouter.ext.setNbOnItemClickListener
import com.example.arouter.ext.toast
import com.example.arouter.parser.ResponseParser
import com.example.framework.bean.UserInfoBean
import com.example.framework.extentions.gone
import com.example.framework.extentions.startNavigation
import com.example.framework.extentions.visible
import com.example.framework.storage.CacheUtils
import com.example.framework.ui.base.BaseVmDbFragment
import com.example.framework.utils.SignUtils
import com.example.personalcenter.adapter.FansNoHistoryAdapter
import com.example.personalcenter.databinding.FragmentFansNoHistoryBinding
import com.example.personalcenter.viewmodel.FansNoHistoryViewModel
import java.util.UUID
import kotlinx.coroutines.launch
import org.json.JSONObject
import rxhttp.awaitResult
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 * 发单历史记录，用户中心详情
 */
class FansNoHistoryFragment : BaseVmDbFragment<FansNoHistoryViewModel, FragmentFansNoHistoryBinding>() {


    /**
     * Read from the cache once, on first access, so later cache changes are not seen by this
     * fragment.
     */
    private val mUserInfo: UserInfoBean? by lazy { CacheUtils.getUserInfo() }
    /**
     * These are plain public fields so the injector can assign them directly; "0" stays when no
     * argument is supplied.
     */
    @JvmField
    var mEvenRed: String = "0"
    @JvmField
    var mHitRate: String = "0"
    @JvmField
    var mHitNum: String = "0"
    @JvmField
    var mPreNum: String = "0"
    private val mFansNoHistoryAdapter: FansNoHistoryAdapter by lazy { FansNoHistoryAdapter() }
    /**
     * Current page, counting from 1; refresh, load-more and the failure rollback in getData all
     * change it.
     */
    var mPage = 1

    override fun immersionBarEnabled(): Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // ProxyClick exposes back() to the layout.
        mDatabind!!.click = ProxyClick()
        mDatabind!!.viewModel = mViewModel
        initRecycler()
        initUserInfo()

        mPage = 1
        getData()


    }


    private fun initUserInfo() {

        mViewModel.releasePreNum.set(if (mPreNum.isEmpty()) "0" else mPreNum)
        mViewModel.hitNum.set(if (mHitNum.isEmpty()) "0" else mHitNum)
        // An empty rate becomes "0%", and for example "45" becomes "45%".
        mViewModel.hitRate.set((if (mHitRate.isEmpty()) "0" else mHitRate) + '%')
        mViewModel.evenRed.set(if (mEvenRed.isEmpty()) "0" else mEvenRed)

        mUserInfo?.let {
            // The random query string makes the URL different on every call.
            mViewModel.headImg.set(it.userFaceUrl + "?" + UUID.randomUUID())
            mViewModel.userName.set(if (it.userName.isEmpty()) "用户名未设置" else it.userName)
            mViewModel.userLevel.set("LV" + it.level)
            mViewModel.isExpert.set(it.isExpert)
            // The two membership flags are written only when at least one is 1; otherwise the view
            // model keeps what it held.
            if (it.isVip == 1 || it.isVipM2 == 1) {
                mViewModel.isMMembership.set(it.isVip == 1)
                mViewModel.isMPlusMembership.set(it.isVipM2 == 1)
            }
            mViewModel.isAgent.set(it.isAgent == 1)
            if (it.isQiumi_2()) {
                mDatabind?.ivQiumi.visible()
            } else {
                mDatabind?.ivQiumi.gone()
            }
        }

    }


    private fun initRecycler() {
        mDatabind!!.recyclerView.init(
            LinearLayoutManager(mActivity),
            mFansNoHistoryAdapter
        )

        mDatabind?.swipeLayout?.setOnRefreshListener {
            mPage = 1
            getData()
        }

        mFansNoHistoryAdapter.loadMoreModule.setOnLoadMoreListener {
            // Advance the page before fetching; getData steps back if this page fails.
            mPage++
            getData()
        }
        // 开启自动加载更多
        mFansNoHistoryAdapter.loadMoreModule.isAutoLoadMore = true

        mFansNoHistoryAdapter.setNbOnItemClickListener { adapter, view, position ->
            val item = mFansNoHistoryAdapter.getItem(position)
            item.let {
                ARouter.getInstance().build("/PERSONAL_ROOT/PRE_ORDER_DETAILS_FRAGMENT")
                    .withString("preOrderId", it.expertRecommendInfo.id)
                    .startNavigation(this)
            }
        }

    }

    private fun getData() {
        val params = JSONObject()
        params.put("page", mPage)
        params.put("pageSize", 10)
        // The signature covers the exact JSON string that is sent as the body, so params must not
        // change between here and addAll.
        val sign: String = SignUtils.getSign(params.toString(), "sign")
        lifecycleScope.launch {
            RxHttp.postJson("/app/ballfans/getPublishHisory")
                .addAll(params.toString())
                .add("sign", sign)
                .toParser(object : ResponseParser<PreorderBean>() {})
                .awaitResult {
                    // Stop the refresh spinner on both paths, since a pull-to-refresh may have
                    // started either request.
                    mDatabind?.swipeLayout?.isRefreshing = false
                    loadDataResult(it.list, mFansNoHistoryAdapter, mPage, 10)
                }.onFailure {
                    mDatabind?.swipeLayout?.isRefreshing = false
                    // Only load-more failures roll back: if page 3 fails, mPage returns to 2, so
                    // the next load-more asks for 3 again; a failure on page 1 keeps mPage at 1.
                    if (mPage > 1) {
                        mPage--
                        mFansNoHistoryAdapter.loadMoreModule.loadMoreFail()
                    }
                    toast(it.getErrorMsg())
                }

        }


    }

    inner class ProxyClick {
        fun back() {
            // Closes this fragment by popping it.
            pop()
        }
    }

}
