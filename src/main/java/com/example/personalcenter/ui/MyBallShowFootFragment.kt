/*
 * Shows a paged list of footprint records (actionType 1) loaded with a signed GET request, ten
 * rows per page, where pull-to-refresh resets to page 1 and load-more asks for the next page.
 * Tapping a row opens the video list for that video, and child views open the author profile or
 * video detail, or change the follow state. mPage and mCurPosition are state shared between the
 * click handlers and the asynchronous responses that come back later.
 */
package com.example.personalcenter.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.example.arouter.ext.dismissLoadingDialog
import com.example.arouter.ext.getErrorMsg
import com.example.arouter.ext.init
import com.example.arouter.ext.loadDataResult
import com.example.arouter.ext.setNbOnItemChildClickListener
import com.example.arouter.ext.setNbOnItemClickListener
import com.example.arouter.ext.showLoadingDialog
import com.example.arouter.ext.toast
import com.example.arouter.parser.ResponseParser
import com.example.arouter.video_detail.model.VideoDetailParams
import com.example.arouter.video_list.model.VideoListParams
import com.example.arouter.widget.HandleConcernCallHelper
import com.example.framework.extentions.startNavigation
import com.example.framework.ui.base.BaseVmDbFragment
import com.example.framework.utils.SignUtils
import com.example.personalcenter.R
import com.example.personalcenter.adapter.MyBallShowFootAdapter
import com.example.personalcenter.data.MyFootprintBean
import com.example.personalcenter.databinding.FragmentMyBallShowFootBinding
import com.example.personalcenter.viewmodel.MyBallShowFootViewModel
import com.google.gson.Gson
import kotlinx.coroutines.launch
import org.json.JSONObject
import rxhttp.awaitResult
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class MyBallShowFootFragment : BaseVmDbFragment<MyBallShowFootViewModel, FragmentMyBallShowFootBinding>(),
    OnItemChildClickListener {

    private val mMyBallShowFootAdapter by lazy { MyBallShowFootAdapter() }

    /**
     * 1-based page index. Load-more raises it before the request, and a failed load-more lowers it
     * again so the next attempt asks for the same page.
     */
    var mPage = 1
    /**
     * Row of the latest tvFollow click. The follow response reads it only when it arrives, so a
     * second click before then moves the update to the newer row.
     */
    var mCurPosition = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecycler()
        mMyBallShowFootAdapter.setNbOnItemClickListener { _, _, position ->
            val item: MyFootprintBean.Data1 = mMyBallShowFootAdapter.getItem(position)
            val postcard=ARouter.getInstance().build("/COMMENT_ROOT/VideoList")
            startNavigation(postcard.withParcelable("VideoListParams",
                VideoListParams(item.video.id, 1, "")),this@MyBallShowFootFragment)
        }
        mMyBallShowFootAdapter.setOnItemChildClickListener(this)
    }


    override fun onBackPressedSupport() = false
    /**
     * The first load happens here, not in onViewCreated, and always starts from page 1.
     */
    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        mPage = 1
        getData()
    }

    private fun initRecycler() {
        mDatabind?.recyclerView?.init(LinearLayoutManager(mActivity), mMyBallShowFootAdapter)
        mDatabind?.swipeLayout?.setOnRefreshListener {
            mPage = 1
            getData()
        }
        mMyBallShowFootAdapter.loadMoreModule.setOnLoadMoreListener {
            mPage++
            getData()
        }
        // Load-more starts by itself when the list is scrolled near its end, with no tap on the
        // footer.
        mMyBallShowFootAdapter.loadMoreModule.isAutoLoadMore = true

        mMyBallShowFootAdapter.setNbOnItemChildClickListener { _, view, position ->
            mCurPosition = position
            val item: MyFootprintBean.Data1 = mMyBallShowFootAdapter.getItem(position)
            if (view.id == R.id.tvFollow) {
                // The current state is sent as status: followStatus 1 sends 1, and any other value
                // sends 0. The success handler then flips it, so 1 becomes 0.
                if (item.video.followStatus == 1) {
                    editFollowStatus(item.userInfo.userId, 1)
                } else {
                    editFollowStatus(item.userInfo.userId, 0)
                }
            }

        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item: MyFootprintBean.Data1 = mMyBallShowFootAdapter.getItem(position)
        val video = item.video
        when (view.id) {
            R.id.ivHead -> {
                val postcard = ARouter.getInstance().build("/HOME_Root/AuthorProfile")
                // Passes the video's userId under the key "USE_ID" and navigates from
                // onGetSuperFragment() rather than from this fragment.
                startNavigation(postcard.withString("USE_ID", video.userId), onGetSuperFragment())
            }

            R.id.tvFollow -> {
                val userInfo = item.userInfo
                // On this path the follow change goes through the shared helper, and only the
                // clicked row is redrawn in its callback.
                HandleConcernCallHelper.getHolder().onAddConcern(userInfo) {
                    mMyBallShowFootAdapter.notifyItemChanged(position)
                }
            }

            R.id.tvCommentNum -> {
                val postcard1 = ARouter.getInstance().build("/COMMENT_ROOT/VideoDetail")
                startNavigation(
                    postcard1.withParcelable(
                        "VideoDetailParams",
                        VideoDetailParams(video.id, video.vTitle, 1, video.hashCode().toString())
                    ), onGetSuperFragment()
                )
            }
        }
    }

    override fun immersionBarEnabled(): Boolean {
        return false
    }


    private fun editFollowStatus(userId: String, status: Int) {
        // The same JSON string is both the request body and the input to the signature, so the
        // sign covers exactly the fields sent.
        val json = JSONObject()
        json.put("userId", userId)
        json.put("status", status)
        val sing = SignUtils.getSign(json.toString(), "sign")
        showLoadingDialog()
        lifecycleScope.launch {
            RxHttp.postJson("/app/user/user-fans/status")
                .addAll(json.toString())
                .add("sign", sing)
                .toParser(object : ResponseParser<String>() {})
                .awaitResult {
                    dismissLoadingDialog()
                    // Flip the local follow state once the server accepted the change
                    val item: MyFootprintBean.Data1 = mMyBallShowFootAdapter.getItem(mCurPosition)
                    if (status==1){
                        item.video.followStatus=0
                    }else{
                        item.video.followStatus=1
                    }
                    // Replaces the row with the changed item so the follow button shows the new
                    // state.
                    mMyBallShowFootAdapter.setData(mCurPosition,item)
                }.onFailure {
                    dismissLoadingDialog()
                    toast(it.getErrorMsg())
                }

        }
    }

    private fun getData() {
        val map = mutableMapOf<String, Any>()
        map.put("actionType", 1)
        map.put("pageNum", mPage)
        map.put("pageSize", 10)
        // The signature is computed over the Gson JSON of the map. mutableMapOf keeps insertion
        // order, so the signed text always lists actionType, pageNum and pageSize in that order.
        val sign = SignUtils.getSign(Gson().toJson(map), "sign")
        lifecycleScope.launch {
            RxHttp.get("/app/user/user-action-record/recordV2")
                .addAll(map)
                .add("sign", sign)
                .toParser(object : ResponseParser<MyFootprintBean>() {})
                .awaitResult {
                    mDatabind?.swipeLayout?.isRefreshing = false
                    // The page size of 10 given here must match the pageSize sent in the query.
                    loadDataResult(it.list, mMyBallShowFootAdapter, mPage, 10)
                }
                .onFailure {
                    mDatabind?.swipeLayout?.isRefreshing = false
                    // Only a failed load-more rolls back the page. A failed page-1 load just stops
                    // the refresh spinner and shows the error.
                    if (mPage > 1) {
                        mPage--
                        mMyBallShowFootAdapter.loadMoreModule.loadMoreFail()
                    }
                    toast(it.getErrorMsg())
                }
        }
    }
}
