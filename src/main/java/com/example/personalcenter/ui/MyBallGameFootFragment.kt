/*
 * Shows the user's ball-game footprint records as a paged list and opens a match's detail page
 * when a row is tapped. Lazy init, pull-to-refresh and load-more each set mPage and then call
 * getData, which signs the query and fetches one page of 10 records. On success the list goes to
 * loadDataResult with the current page. On failure the spinner stops, a failed load-more page is
 * rolled back, and the error is shown as a toast.
 */
package com.example.personalcenter.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.example.arouter.bean.BallGameBean
import com.example.arouter.ext.getErrorMsg
import com.example.arouter.ext.init
import com.example.arouter.ext.loadDataResult
import com.example.arouter.ext.setNbOnItemClickListener
import com.example.arouter.ext.toast
import com.example.arouter.parser.ResponseParser
import com.example.framework.extentions.startNavigation
import com.example.framework.ui.base.BaseVmDbFragment
import com.example.framework.utils.SignUtils
import com.example.personalcenter.adapter.MyBallGameFootAdapter
import com.example.personalcenter.data.MyFootprintBean
import com.example.personalcenter.databinding.FragmentMyBallGameFootBinding
import com.example.personalcenter.viewmodel.MyBallGameFootViewModel
import com.google.gson.Gson
import kotlinx.coroutines.launch
import rxhttp.awaitResult
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class MyBallGameFootFragment : BaseVmDbFragment<MyBallGameFootViewModel, FragmentMyBallGameFootBinding>() {
  private val mMyBallGameFootAdapter by lazy { MyBallGameFootAdapter() }
  /**
   * A 1-based page index shared by every fetch: lazy init and refresh reset it to 1, and load-more
   * increments it before fetching.
   */
  private var mPage = 1


  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
        initRecycler()

    mMyBallGameFootAdapter.setNbOnItemClickListener { _, _, position ->
      val item: BallGameBean.Data = mMyBallGameFootAdapter.getItem(position).match
      val postcard = ARouter.getInstance().build("/HOME_Root/BALL_GAME_DETAILS")
        .withInt("findMatchId",item.id)
        .withInt("matchSportType",item.matchSportType)
      startNavigation(postcard,onGetSuperFragment())
    }
  }


  override fun immersionBarEnabled(): Boolean = false

  override fun onBackPressedSupport(): Boolean = false

  override fun onLazyInitView(savedInstanceState: Bundle?) {
    super.onLazyInitView(savedInstanceState)
        mPage = 1
        getData()
  }

  /**
   * 初始化
   */
  private fun initRecycler(){
    mDatabind?.recyclerView?.let { recyclerView->
      recyclerView.init( LinearLayoutManager(mActivity), mMyBallGameFootAdapter)
    }

    mDatabind?.swipeLayout?.setOnRefreshListener {
      mPage = 1
      getData()
    }
    //加载更多
    mMyBallGameFootAdapter.loadMoreModule.setOnLoadMoreListener {
      mPage ++
      getData()
    }
    mMyBallGameFootAdapter.loadMoreModule.isAutoLoadMore = true
  }

  /**
   * 获取数据
   */
  private fun getData(){
    val params = linkedMapOf<String, Int>(
      "actionType" to 2,
      "pageNum" to mPage,
      "pageSize" to 10
    )
    // The sign is built from the JSON of the same map; linkedMapOf keeps the key order, so the
    // string is always actionType, pageNum, pageSize.
    val sign = SignUtils.getSign(Gson().toJson(params), "sign")
    lifecycleScope.launch {
      RxHttp.get("/app/user/user-action-record/recordV2")
        .addAll(params)
        .add("sign", sign)
        .toParser(object : ResponseParser<MyFootprintBean>() {})
        .awaitResult {
          // The spinner is cleared on both paths, so a refresh never stays spinning.
          mDatabind?.swipeLayout?.isRefreshing = false
          loadDataResult(it.list,mMyBallGameFootAdapter,mPage,10)
        }.onFailure {
          mDatabind?.swipeLayout?.isRefreshing = false
          // Undoing the increment lets the next load-more retry the same page: if page 3 fails,
          // mPage returns to 2, and the next scroll asks for 3 again.
          if (mPage > 1) {
            mPage--
            mMyBallGameFootAdapter.loadMoreModule.loadMoreFail()
          }
          toast(it.getErrorMsg())
        }
    }

  }
}
