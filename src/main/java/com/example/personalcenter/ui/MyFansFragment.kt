/*
 * Shows a paged list of the current user's fans and lets the user follow or unfollow each fan.
 * getData fetches pages with a signed JSON body and is driven by lazy init, pull-to-refresh and
 * load-more, all sharing mPage; loadDataResult feeds each result into the adapter. Tapping a row
 * opens that fan's author profile. Tapping the follow control asks for confirmation and stores the
 * row in mCurPosition, and editFollowStatus then posts the change and flips followStatus on that
 * stored row once the call succeeds.
 */
package com.example.personalcenter.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.example.arouter.ext.getErrorMsg
import com.example.arouter.ext.init
import com.example.arouter.ext.loadDataResult
import com.example.arouter.ext.setNbOnItemChildClickListener
import com.example.arouter.ext.setNbOnItemClickListener
import com.example.arouter.ext.showCustomMessage
import com.example.arouter.ext.toast
import com.example.arouter.parser.ResponseParser
import com.example.framework.bean.UserInfoBean
import com.example.framework.extentions.startNavigation
import com.example.framework.storage.CacheUtils
import com.example.framework.ui.base.BaseVmDbFragment
import com.example.framework.utils.SignUtils
import com.example.personalcenter.R
import com.example.personalcenter.adapter.MyFansAdapter
import com.example.personalcenter.data.MyFansBean
import com.example.personalcenter.databinding.FragmentMyFansBinding
import com.example.personalcenter.viewmodel.MyFansViewModel
import kotlinx.coroutines.launch
import org.json.JSONObject
import rxhttp.awaitResult
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class MyFansFragment : BaseVmDbFragment<MyFansViewModel, FragmentMyFansBinding>() {
    private val mMyFansAdapter: MyFansAdapter by lazy { MyFansAdapter() }
    private var mUserInfoBean: UserInfoBean? = null
    /**
     * Page to request next: set to 1 on lazy init and refresh, incremented on load-more, and
     * decremented when a later page fails so the retry asks for the same page.
     */
    var mPage = 1
    /**
     * Row whose follow status is being changed; editFollowStatus reads it only when its response
     * arrives, so a second tap before then moves the update to the newer row.
     */
    var mCurPosition = 0;

    override fun onBackPressedSupport(): Boolean {
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read before any request because getData sends this user's userId, which is null when the
        // cache holds no user.
        mUserInfoBean = CacheUtils.getUserInfo();
        initRecycler()
        mMyFansAdapter.setNbOnItemClickListener { adapter, view, i ->
            var bean = mMyFansAdapter.getItem(i)
            ARouter.getInstance()
                .build("/HOME_Root/AuthorProfile")
                .withString("USE_ID", bean.userId)
                .startNavigation(this)
        }
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        mPage = 1
        getData();
    }

    private fun initRecycler() {
        mDatabind?.rvMyFans?.init(LinearLayoutManager(mActivity), mMyFansAdapter)
        mDatabind?.swipeLayout?.setOnRefreshListener {
            mPage = 1;
            getData();
        }
        mMyFansAdapter.loadMoreModule.setOnLoadMoreListener {
            mPage++;
            getData();
        }
        mMyFansAdapter.loadMoreModule.isAutoLoadMore = true;

        //关注/取消关注
        mMyFansAdapter.setNbOnItemChildClickListener { adapter, view, position ->
            var bean = mMyFansAdapter.getItem(position)
            mCurPosition = position;
            if (view.id == R.id.llFollowStatus) {
                // The status sent mirrors the current state: followStatus 0 sends 0, and any other
                // value sends 1, so a fan with followStatus 1 gets the unfollow prompt and status
                // 1.
                showCustomMessage(message = if (bean.followStatus == 0) "是否关注？" else "是否取消关注？", positiveAction = {
                    editFollowStatus(bean.userId, if (bean.followStatus == 0) 0 else 1)
                })
            }
        }
    }

    /*
     * 获取粉丝列表
     */
    private fun getData() {
        val jsonObj = JSONObject();
        jsonObj.put("page", mPage)
        jsonObj.put("pageSize", 10)
        jsonObj.put("userInfoId", mUserInfoBean?.userId)
        // The sign is computed over the same JSON string that is sent as the body, so the two
        // match only while jsonObj is left unchanged after this line.
        val sign = SignUtils.getSign(jsonObj.toString(), "sign");

        lifecycleScope.launch {
            RxHttp.postJson("/app/user/v2/getUserFans")
                .addAll(jsonObj.toString())
                .add("sign", sign)
                .toParser(object : ResponseParser<MyFansBean>() {})
                .awaitResult {
                    mDatabind?.swipeLayout?.isRefreshing = false
                    // Page size 10 here matches the pageSize in the request, so the helper can
                    // tell from the page number and list size how to load the results.
                    loadDataResult(it.list,mMyFansAdapter,mPage,10)
                }.getOrElse {
                    mDatabind?.swipeLayout?.isRefreshing = false
                    // A failed first page leaves mPage at 1, and only later pages roll back and
                    // mark load-more as failed.
                    if (mPage > 1) {
                        mPage--
                        mMyFansAdapter.loadMoreModule.loadMoreFail()
                    }
                    toast(it.getErrorMsg())
                }
        }
    }

    /*
     * 设置关注状态
     */
    private fun editFollowStatus(userId: String, status: Int) {
        val jsonObj = JSONObject();
        jsonObj.put("userId", userId)
        jsonObj.put("status", status)
        val sign = SignUtils.getSign(jsonObj.toString(), "sign")

        lifecycleScope.launch {
            RxHttp.postJson("/app/user/user-fans/status")
                .addAll(jsonObj.toString())
                .add("sign", sign)
                .toParser(object : ResponseParser<String>() {})
                .awaitResult {
                    var item = mMyFansAdapter.getItem(mCurPosition)
                    // On success the local flag is flipped without a refetch, so status 0 sets
                    // followStatus 1 and status 1 sets it to 0, and setData then redraws that row.
                    if (status == 0) {
                        item.followStatus = 1
                    } else {
                        item.followStatus = 0
                    }
                    mMyFansAdapter.setData(mCurPosition, item)
                }.getOrElse {
                    toast(it.getErrorMsg())
                }
        }
    }
}
