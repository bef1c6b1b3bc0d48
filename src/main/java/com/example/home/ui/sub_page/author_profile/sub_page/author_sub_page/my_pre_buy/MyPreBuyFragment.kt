/*
 * Shows a paged list of a user's pre-purchases, with a statistics header above it. onCreate puts
 * the user id from the arguments into the view model. netRequest then calls the view model's
 * request; without a login token it instead ends loading and shows a login prompt. Each successful
 * result from mList goes to parseDate and also makes the header load its statistics, while the
 * last page or any other result ends loading. Rows are bound in convertItem, and tapping a row
 * opens its pre-order details.
 */
package com.example.home.ui.sub_page.author_profile.sub_page.author_sub_page.my_pre_buy

import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelStoreOwner

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.DebouncingUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.example.arouter.arouter.dataModel
import com.example.arouter.model.ListViewModel
import com.example.arouter.utils.OauthUtils
import com.example.framework.extentions.startNavigation
import com.example.framework.storage.CacheUtils
import com.example.framework.ui.listPage.base_list.simple_list.SimpleListPage2Fragment
import com.example.framework.ui.recycler.JssBaseViewHolder
import com.example.framework.utils.JssSpannableString
import com.example.home.R
import com.example.home.ui.sub_page.author_profile.sub_page.author_sub_page.my_pre_buy.model.MyPreBuyModel

class MyPreBuyFragment :
  SimpleListPage2Fragment<MyPreBuyModel, MyPreBuyViewModel>() {


  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // 获取参数
    mViewModel.userId = arguments?.getString("userId") ?: ""
    mViewModel.addDividerItemDecoration = false
  }


  override fun initView(view: View?) {
    super.initView(view)
    // With no stored token, the retry button starts login through OauthUtils.
    listEmptyView?.loading()?.setRetryListener {
      if (CacheUtils.getToken().isEmpty()) {
        OauthUtils.getInstance(this).getLoginToken()
      }
    }
    listEmptyView?.addEmptyView(R.layout.my_pre_buy_fragment_empty_view)
    mViewModel.mList.observe(viewLifecycleOwner) {
      // Any state other than Succeed only stops loading.
      when (it) {
        is ListViewModel.Succeed<*> -> {
          parseDate(it.mList as List<MyPreBuyModel>)
          // 刷新头部
          mHeader?.notifyDate(mViewModel.userId)
          if (it.isLastPage) {
            onTheEnd()
          }
        }
        else -> onTheEnd()
      }
    }
  }

  /**
   * 进入自助建模
   */
  private fun enterModel() {
    // Reached only from the toModel button wired in preEmptyView.
    ARouter.getInstance().build("/COMMENT_ROOT/BallWorld")
      .withBundle("ballWorldWebBundle", bundleOf("ballWorldWebPath" to dataModel()))
      .startNavigation(this)
  }

  private var mHeader: MyPreBuyHeader? = null

  override fun addHeaderAndFooterInList() {
    super.addHeaderAndFooterInList()
    // The header is created and attached only once, so repeated calls to this hook keep the same
    // MyPreBuyHeader and its loaded state.
    if (mHeader == null) {
      val header = MyPreBuyHeader(mActivity)
      mHeader = header
      mAdapter?.setHeaderView(header)
    }
  }

  override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
    super.onItemClick(adapter, view, position)
    val item = mAdapter?.getItem(position)
    // If the item or its expertRecommendInfo is null, preOrderId is passed as null.
    ARouter.getInstance().build("/PERSONAL_ROOT/PRE_ORDER_DETAILS_FRAGMENT")
      .withString("preOrderId", item?.expertRecommendInfo?.id)
      .startNavigation(this)
  }

  companion object {
    /**
     * A new instance fragment create
     */
    fun newInstance(userId: String): MyPreBuyFragment {
      val fragment = MyPreBuyFragment()
      // 跳转初始化参数
      fragment.arguments = bundleOf(
        "userId" to userId
      )
      return fragment
    }
  }

  /**
   * Returns the fragment itself, so the view model lives in this fragment's own store rather than
   * being shared.
   */
  override fun requiredViewModelStoreOwner(): ViewModelStoreOwner {
    return this
  }

  override fun netRequest() {
    // Without a token no request is made. Loading ends, the empty view shows the not-logged-in
    // text, and the retry button is relabelled as a login prompt, which matches the retry listener
    // set in initView.
    if (CacheUtils.getToken().isEmpty()) {
      onTheEnd()
      // 没登录
      preEmptyView("您未登录 无法查看")
      // 设置按钮的内容
      listEmptyView?.loading()?.setRetryText("点击，登录")
      return
    } else {
      // Clears the login label once a token exists.
      listEmptyView?.loading()?.setRetryText("")
    }
    mViewModel.request()
  }

  override fun convertItem(helper: JssBaseViewHolder, item: MyPreBuyModel) {
    // 方案名取第一条推荐的彩种名，列表为空时为空串
    val lotteryTypeName =
      if (item.item?.isEmpty() == true) "" else item.item?.get(0)?.recommendRes?.lotteryTypeName
    // The value part of each label is coloured through first(...). The 预购方案 row shows only for a
    // non-null, non-empty name; for example, a null item list yields null and hides the row. A
    // missing createTime is formatted as 0 ms, and a missing bugTotal shows 0. mStatus is selected
    // when isOnRed, and its visibility call follows isHistory.
    helper
      .setText(
        R.id.preType,
        JssSpannableString(
          mActivity,
          "预购类型 ${item.expertRecommendInfo?.scheme()}"
        ).first(item.expertRecommendInfo?.scheme().toString())
          .textColor(com.example.arouter.R.color.color_orange)
      )
      .setText(
        R.id.preFan,
        JssSpannableString(
          mActivity,
          "预购方案 $lotteryTypeName"
        ).first(lotteryTypeName.toString())
          .textColor(com.example.arouter.R.color.color_orange)
      )
      .setViewVisible(R.id.preFan, lotteryTypeName?.isNotEmpty() == true)
      .setText(
        R.id.mTime, TimeUtils.millis2String(
          item.expertRecommendInfo
            ?.createTime() ?: 0L
        )
      )
      .setText(
        R.id.mWatched, JssSpannableString(
          mActivity,
          "${item.expertRecommendInfo?.bugTotal ?: 0} 人观看"
        ).first(
          item.expertRecommendInfo?.bugTotal
            ?.toString() ?: "0"
        )
          .textColor(com.example.arouter.R.color.color_deep_red1)
      )
      .setViewSelect(R.id.mStatus, item.expertRecommendInfo?.isOnRed() ?: false)
      .setViewVisible22(R.id.mStatus, item.expertRecommendInfo?.isHistory() ?: false)
  }

  override fun getItemLayout(): Int {
    return R.layout.my_pre_buy_fragment_item
  }

  /**
   * After the base call, the empty text becomes 暂无预购. The layout's toModel button, if present,
   * opens self-service modelling, and DebouncingUtils drops rapid repeat taps.
   */
  override fun preEmptyView(text: String) {
    super.preEmptyView(text)
    listEmptyView?.setEmptyText("暂无预购")
    listEmptyView?.loading()?.also {
      it.findViewById<View?>(R.id.toModel)?.setOnClickListener { v ->
        if (DebouncingUtils.isValid(v)) {
          enterModel()
        }
      }
    }
  }

  override fun immersionBarEnabled(): Boolean {
    return false
  }

  override fun onBackPressedSupport(): Boolean {
    return false
  }

  override fun requireClass(): Class<MyPreBuyViewModel> {
    return MyPreBuyViewModel::class.java
  }
}
