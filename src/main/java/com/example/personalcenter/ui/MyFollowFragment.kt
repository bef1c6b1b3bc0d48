/*
 * Shows a paged list of the users that the cached user follows, and lets each row's follow status
 * be toggled. Refresh sets mPage to 1 and load-more raises it; getData then sends a signed POST
 * for that page and feeds the result to the adapter. A tap on a row's follow-status view asks for
 * confirmation and stores the row in mCurPosition. editFollowStatus later reads that position to
 * update the same row once the server accepts the change.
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
import com.example.personalcenter.adapter.MyFollowAdapter
import com.example.personalcenter.data.MyFollowBean
import com.example.personalcenter.databinding.FragmentMyFollowBinding
import com.example.personalcenter.viewmodel.MyFollowViewModel
import kotlinx.coroutines.launch
import org.json.JSONObject
import rxhttp.awaitResult
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class MyFollowFragment : BaseVmDbFragment<MyFollowViewModel, FragmentMyFollowBinding>() {

    /**
     * Page number sent to the server, starting at 1; it is rolled back when a later page fails to
     * load.
     */
    private var mPage: Int = 1
    private var mUserInfoBean: UserInfoBean? = null
    private val mMyFollowAdapter: MyFollowAdapter by lazy { MyFollowAdapter() }
    /**
     * Row of the last follow-status tap, shared with editFollowStatus's callback; a second tap
     * before the response arrives changes which row gets updated.
     */
    private var mCurPosition: Int = 0
    override fun onBackPressedSupport(): Boolean {
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getData reads userId from this cached user for the userInfoId field.
        mUserInfoBean=CacheUtils.getUserInfo()
        initRecycler()
        mMyFollowAdapter.setNbOnItemClickListener { adapter, view, position ->
            val item=mMyFollowAdapter.getItem(position)
            // Opens the author profile page and passes the tapped row's userId under USE_ID.
            ARouter.getInstance().build("/HOME_Root/AuthorProfile").withString("USE_ID",item.userId).startNavigation(this)
        }
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        // Resets paging, so each lazy init loads the first page again.
        mPage=1
        getData()
    }

    private fun initRecycler() {
        mDatabind?.rvMyFollow?.init(LinearLayoutManager(mActivity), mMyFollowAdapter)
        mDatabind?.swipeLayout?.setOnRefreshListener {
            mPage=1
            getData()
        }
        mMyFollowAdapter.loadMoreModule.setOnLoadMoreListener {
            // Advances the page before fetching; the failure branch in getData undoes this step.
            mPage+=1
            getData()
        }
        mMyFollowAdapter.loadMoreModule.isAutoLoadMore = true

        mMyFollowAdapter.setNbOnItemChildClickListener { adapter, view, position ->
            val item=mMyFollowAdapter.getItem(position)
            mCurPosition=position
            if (view.id == R.id.llFollowStatus) {
                // The prompt and the status sent both depend on the row's current followStatus,
                // and the request only goes out if the dialog's positive action runs.
                showCustomMessage(if(item.followStatus == 0)"是否关注？" else "是否取消关注？",positiveAction = {
                    val status=if(item.followStatus == 0)0 else 1
                    editFollowStatus(item.userId,status)
                })
            }
        }
    }

    private fun getData() {
        val json = JSONObject()
        json.put("page", mPage)
        json.put("pageSize", 10)
        json.put("userInfoId", mUserInfoBean?.userId)
        // The signature is built from the same JSON string that is sent as the body, so the fields
        // must all be put before this line.
        val sign= SignUtils.getSign(json.toString(),"sign")
        lifecycleScope.launch {
            RxHttp.postJson("/app/user/v2/getUserFollow").addAll(json.toString())
                .add("sign",sign)
                .toParser(object : ResponseParser<MyFollowBean>() {})
                .awaitResult {
                    mDatabind?.swipeLayout?.isRefreshing=false
                    // Passes page size 10 along with the list and page number, matching pageSize
                    // in the request.
                    loadDataResult(it.list,mMyFollowAdapter,mPage,10)
                }.onFailure {
                    mDatabind?.swipeLayout?.isRefreshing=false
                    // Only a failed later page rolls back. For example, if page 3 fails, mPage
                    // returns to 2, so the next load-more asks for page 3 again.
                    if (mPage > 1) {
                        mPage-=1
                        mMyFollowAdapter.loadMoreModule.loadMoreFail()
                    }
                    toast(it.getErrorMsg())
                }
        }
    }

    private fun editFollowStatus(userId:String,status: Int) {
        val json = JSONObject()
        json.put("userId", userId)
        json.put("status", status)
        val sign= SignUtils.getSign(json.toString(),"sign")
        lifecycleScope.launch {
            RxHttp.postJson("/app/user/user-fans/status").addAll(json.toString())
                .add("sign",sign)
                .toParser(object : ResponseParser<String>() {})
                .awaitResult {
                   val item=mMyFollowAdapter.getItem(mCurPosition)
                    // Flips the status locally without reloading. A row at 0 is sent status 0 and
                    // becomes 1; any other value is sent 1 and becomes 0.
                    item.followStatus=if(status == 0)1 else 0
                    // Writes the changed item back at the stored position.
                    mMyFollowAdapter.setData(mCurPosition,item)
                }.onFailure { toast(it.getErrorMsg()) }
        }
    }

}
