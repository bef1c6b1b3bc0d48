/*
 * Shows a paged list of followed experts with pull-to-refresh and automatic load-more, and lets
 * the user toggle following an expert from each row. First display and refresh reset mPage to 1
 * and call getData, while load-more increments mPage first. getData posts signed JSON and passes
 * the returned list to loadDataResult. Tapping a row opens the author profile. Tapping the follow
 * icon stores the row in mCurPosition and posts the new status, and a success flips that row's
 * followStatus and replaces it in the adapter.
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
import com.example.arouter.ext.toast
import com.example.arouter.parser.ResponseParser
import com.example.framework.extentions.startNavigation
import com.example.framework.ui.base.BaseVmDbFragment
import com.example.framework.utils.SignUtils
import com.example.personalcenter.R
import com.example.personalcenter.adapter.FollowExpertAdapter
import com.example.personalcenter.data.FollowExpertBean
import com.example.personalcenter.databinding.FragmentFollowExpertBinding
import com.example.personalcenter.viewmodel.FollowExpertViewModel
import kotlinx.coroutines.launch
import org.json.JSONObject
import rxhttp.awaitResult
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class FollowExpertFragment :BaseVmDbFragment<FollowExpertViewModel,FragmentFollowExpertBinding>(){
    private val mFollowExpertAdapter by lazy { FollowExpertAdapter() }

    /**
     * 1-based page number, changed by refresh, load-more and failure rollback.
     */
    private var mPage = 1
    /**
     * Row of the last follow-icon tap, read again when the follow request succeeds.
     */
    private var mCurPosition = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecycler()
    }

    override fun immersionBarEnabled(): Boolean {
        return false
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        mPage = 1
        getData()
    }


    override fun onBackPressedSupport(): Boolean = false


    private fun initRecycler() {
        mDatabind?.recyclerView?.init(LinearLayoutManager(mActivity), mFollowExpertAdapter)
        mDatabind?.swipeLayout?.setOnRefreshListener {
            mPage = 1
            getData()
        }
        //加载更多
        mFollowExpertAdapter.loadMoreModule.setOnLoadMoreListener {
            // Incremented before the request, so a failed load must step it back.
            mPage++
            getData()
        }
        mFollowExpertAdapter.loadMoreModule.isAutoLoadMore = true
        mFollowExpertAdapter.setNbOnItemClickListener { adapter, view, position ->
            val item = mFollowExpertAdapter.getItem(position)
            ARouter.getInstance()
                .build("/HOME_Root/AuthorProfile")
                .withString("USE_ID",item.userInfo.userId)
                .startNavigation(this)
        }
        mFollowExpertAdapter.setNbOnItemChildClickListener { adapter, view, position ->
            val item = mFollowExpertAdapter.getItem(position)
            mCurPosition = position
            // Only taps on ivFollow are handled, and other child views fall through.
            when(view.id){
                R.id.ivFollow ->{
                    // The status sent is 0 when followStatus is 0 and 1 for any other value, so a
                    // status of 2 sends 1.
                    var followStatus  = 0
                    if(item.userInfo.followStatus == 0){
                        followStatus = 0
                    }else{
                        followStatus = 1
                    }
                    editFollowStatus(item.userInfo.userId,followStatus)
                }
            }
        }
    }


    private fun getData() {

        val paramJson = JSONObject()

        paramJson.put("page", mPage)
        // The page size 10 must match the 10 passed to loadDataResult below.
        paramJson.put("pageSize",10)
        paramJson.put("isFollow",1)
        // The signature covers the same serialized JSON that addAll puts in the body, so both must
        // come from one paramJson.
        val sign = SignUtils.getSign(paramJson.toString(),"sign")
        lifecycleScope.launch {
            RxHttp.postJson("/app/expert/getExpertList")
                .addAll(paramJson.toString())
                .add("sign",sign)
                .toParser(object : ResponseParser<FollowExpertBean>() {})
                .awaitResult {
                    // The refresh spinner is stopped on both success and failure.
                    mDatabind?.swipeLayout?.isRefreshing = false
                    loadDataResult(it.list,mFollowExpertAdapter,mPage,10)
                }.onFailure {
                    toast(it.getErrorMsg())
                    mDatabind?.swipeLayout?.isRefreshing = false
                    // A failed page greater than 1 is rolled back, so a failed page 3 returns
                    // mPage to 2 and the next load-more asks for page 3 again. A failed page 1
                    // only stops the spinner.
                    if (mPage > 1) {
                        mPage--
                        mFollowExpertAdapter.loadMoreModule.loadMoreFail()
                    }
                }
        }

    }

    //编辑关注状态
    private fun editFollowStatus(userId :String , status : Int){
        val paramJson = JSONObject()
        paramJson.put("userId",userId)
        paramJson.put("status",status)

        val sign = SignUtils.getSign(paramJson.toString(),"sign")

        lifecycleScope.launch {
            RxHttp.postJson("/app/user/user-fans/status")
                .addAll(paramJson.toString())
                .add("sign",sign)
                .toParser(object : ResponseParser<String>() {})
                .awaitResult {
                    // The row is looked up by mCurPosition when the response arrives, so it is the
                    // row of the most recent follow tap.
                    val item = mFollowExpertAdapter.getItem(mCurPosition)
                    // Sent status 0 sets followStatus to 1, and anything else sets it to 0.
                    // setData then rebinds that row.
                    if(status == 0){
                        toast("关注")
                        item.userInfo.followStatus = 1
                    }else{
                        toast("取消关注")
                        item.userInfo.followStatus = 0
                    }
                    mFollowExpertAdapter.setData(mCurPosition,item)
                }.onFailure {
                    toast(it.getErrorMsg())
                }
        }

    }
}
