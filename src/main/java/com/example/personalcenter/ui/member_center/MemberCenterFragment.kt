/*
 * Runs the membership purchase flow. Each tab's charge page is created with the
 * ShowMemberCenterPlaying flag, and the tabs send their chosen price and pay way over LiveDataBus.
 * The view model keeps both choices. Pressing pay now asks the view model for an order only when a
 * shown price is chosen. The order string that comes back on mPayingRes goes to WeChat Pay or
 * Alipay, depending on the pay way stored at that moment. Alipay's status is handled here, with a
 * sticky WalletPayResultBean posted on success.
 */
package com.example.personalcenter.ui.member_center

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.alibaba.android.arouter.launcher.ARouter
import com.alipay.sdk.app.PayTask
import com.blankj.utilcode.util.ThreadUtils
import com.example.arouter.bean.WalletPayResultBean
import com.example.arouter.ext.toast
import com.example.arouter.utils.LiveDataBus
import com.example.arouter.utils.PayResult
import com.example.framework.event.MessageWrap
import com.example.framework.extentions.startNavigation
import com.example.framework.storage.CacheUtils
import com.example.framework.ui.base.BaseVmDbFragment
import com.example.personalcenter.R
import com.example.personalcenter.databinding.MemberCenterFragmentBinding
import com.example.personalcenter.ui.member_center.sub.member_charge.MemberChargeFragment
import com.example.personalcenter.ui.member_center.sub.super_member_charge.SuperMemberChargeFragment
import com.example.personalcenter.ui.member_center.widget.MemberPayingWayModel
import com.example.personalcenter.ui.member_center.widget.PayingPriceModel
import com.google.android.material.tabs.TabLayoutMediator
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * 会员中心: the M and M+ tabs over the user's card. The tabs' price and pay-way panels post the chosen goods
 * ("mPayingOn") and way ("mPayingWay"); "pay now" orders them through the view model and hands the order to WeChat
 * or Alipay. Route args: ShowMemberCenterPlaying (open on the paying panels), MemberCenterPageIndex (the tab).
 */
class MemberCenterFragment : BaseVmDbFragment<MemberCenterViewModel, MemberCenterFragmentBinding>(), View.OnClickListener {

    /**
     * Position 0 is the M charge page and 1 is the M+ page; the same indexes pick the tab text.
     */
    private val mTitles = arrayOf("M优享会员", "M+至尊会员")

    override fun immersionBarEnabled(): Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set before the pager adapter exists, because createFragment passes this flag to each
        // tab.
        mViewModel.mShowPlaying = arguments?.getBoolean("ShowMemberCenterPlaying") ?: false
        mDatabind?.lifecycleOwner = viewLifecycleOwner
        mDatabind?.mViewModel = mViewModel
        mDatabind?.onViewClick = this
        mViewModel.userInfo.value = CacheUtils.getUserInfo()
        mDatabind?.mViewPager2?.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = mTitles.size

            override fun createFragment(position: Int): Fragment =
                if (position == 0) MemberChargeFragment.newInstance(mViewModel.mShowPlaying)
                else SuperMemberChargeFragment.newInstance(mViewModel.mShowPlaying)
        }
        TabLayoutMediator(mDatabind!!.tlTitle, mDatabind!!.mViewPager2) { tab, position ->
            tab.text = mTitles[position]
        }.attach()
        // false skips the scroll animation, and a missing index opens tab 0.
        mDatabind?.mViewPager2?.setCurrentItem(arguments?.getInt("MemberCenterPageIndex") ?: 0, false)

        // The value is cast with as?, so anything that is not a MemberPayingWayModel is stored as
        // null, and pay then does nothing.
        LiveDataBus.get().with(MemberCenterViewModel.mPayingWay).observerSticky(viewLifecycleOwner, true) {
            mViewModel.mPayingWay = it as? MemberPayingWayModel
        }
        // Values that are not a PayingPriceModel are ignored, and the last chosen price stays in
        // place.
        LiveDataBus.get().with(MemberCenterViewModel.mPayingOn).observerSticky(viewLifecycleOwner, true) {
            (it as? PayingPriceModel)?.let { price -> mViewModel.goodsPrice.value = price }
        }
        // Each order string from the view model leads to exactly one payment attempt.
        mViewModel.mPayingRes.observe(viewLifecycleOwner) { pay(it) }
        mViewModel.requestWalletInfo()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.payingNow -> {
                // Only a price whose isShow is true counts as chosen; otherwise no order is
                // requested and a toast asks the user to pick one.
                if (mViewModel.goodsPrice.value?.isShow == true) mViewModel.getGlobalId() else toast("请选择会员套餐")
            }
            R.id.llLevelExplain -> {
                ARouter.getInstance().build("/PERSONAL_ROOT/MEMBERSHIP_LEVEL_FRAGMENT").startNavigation(this)
            }
        }
    }

    /** Hands the server's order to the chosen way; the pay result comes back as a sticky WalletPayResultBean. */
    private fun pay(order: String) {
        // A null or unmatched pay way matches neither branch, so the order string is not used.
        when (mViewModel.mPayingWay?.mType) {
            MemberPayingWayModel.wei_chat_pay -> {
                // The order is parsed as JSON and copied field by field into PayReq; optString
                // gives an empty string for any missing key.
                val json = JSONObject(order)
                val req = PayReq()
                req.appId = json.optString("appid")
                req.partnerId = json.optString("partnerid")
                req.prepayId = json.optString("prepayid")
                req.packageValue = json.optString("package")
                req.nonceStr = json.optString("noncestr")
                req.timeStamp = json.optString("timestamp")
                req.sign = json.optString("sign")
                WXAPIFactory.createWXAPI(mActivity, "YOUR_WECHAT_APP_ID", false).sendReq(req)
            }
            MemberPayingWayModel.a_li_pay -> {
                // payV2 blocks until Alipay returns, so it runs on a new thread and only the
                // status handling goes back to the UI thread; true asks the SDK to show its own
                // loading view.
                Thread {
                    val result = PayTask(mActivity).payV2(order, true)
                    ThreadUtils.runOnUiThread {
                        // 9000 is treated as success and also posts WalletPayResultBean(1, 9000)
                        // as a sticky event, 6001 as cancelled, and any other status as failure.
                        when (PayResult(result).resultStatus) {
                            "9000" -> {
                                toast("支付成功")
                                EventBus.getDefault().postSticky(MessageWrap.getInstance(WalletPayResultBean(1, 9000)))
                            }
                            "6001" -> toast("支付取消")
                            else -> toast("支付失败")
                        }
                    }
                }.start()
            }
        }
    }
}
