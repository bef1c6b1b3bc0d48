/*
 * Shows the wallet balance above two pages of detail records, using the same tab-to-pager wiring
 * as MyShareFragment with two custom tab views. The balance comes from one GET request, and its
 * parsed result is written into the view model's walletValue, which the layout reaches through the
 * binding. The balance is fetched when the view is created and again when a sticky message
 * carrying a WalletPayResultBean arrives, so payment results refresh the figure. ProxyClick serves
 * the layout's back and customer-service actions.
 */
package com.example.personalcenter.ui

import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.DebouncingUtils
import com.example.arouter.bean.WalletPayResultBean
import com.example.arouter.ext.toast
import com.example.arouter.parser.ResponseParser
import com.example.arouter.utils.AppCommonUtils
import com.example.framework.annotation.BindEventBus
import com.example.framework.event.MessageWrap
import com.example.framework.extentions.startNavigation
import com.example.framework.ui.base.BaseVmDbFragment
import com.example.personalcenter.R
import com.example.personalcenter.data.WalletDetailsBean
import com.example.personalcenter.databinding.FragmentMyWalletBinding
import com.example.personalcenter.viewmodel.MyWalletViewModel
import com.google.android.material.tabs.TabLayout
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import kotlinx.coroutines.launch
import rxhttp.awaitResult
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 * 我的钱包
 */
@BindEventBus
class MyWalletFragment : BaseVmDbFragment<MyWalletViewModel, FragmentMyWalletBinding>() {
    private val mTitleNames =
        arrayOf("收入明细", "消费明细")

    /**
     * Set as the layout's click variable in onViewCreated.
     */
    inner class ProxyClick {
        fun back() {
            pop()
        }

        fun callService(v: View) {
            // DebouncingUtils.isValid rejects repeated taps on the same view inside its debounce
            // window, so a double tap opens the service page only once.
            if (DebouncingUtils.isValid(v)) {
                ARouter.getInstance().build("/PERSONAL_ROOT/CustomFragment")
                    .startNavigation(
                        this@MyWalletFragment
                    )
            }
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mDatabind?.viewModel = mViewModel
        mDatabind?.click = ProxyClick()
        initTab()
        getWalletValue()
    }

    private fun getWalletValue() {
        // The request runs in the fragment's lifecycleScope, so it is cancelled when the fragment
        // is destroyed. The lambda runs only on a parsed success, so a failed request leaves the
        // shown balance unchanged.
        lifecycleScope.launch {
            RxHttp.get("/app/trade/funds-wallet")
                .toParser(object : ResponseParser<WalletDetailsBean>() {})
                .awaitResult {
                    // balanceFee passes through AppCommonUtils.removeDecimalPoint before it is set
                    // on the observable field, and the layout shows that returned value.
                    mViewModel.walletValue.set(AppCommonUtils.removeDecimalPoint(it.balanceFee))
                }
        }
    }

    private fun initTab() {
        //tab 绑定视图
        mTitleNames.forEachIndexed { index, _ ->
            mDatabind?.tabLayout?.newTab()?.let { tab ->
                tab.customView = makeTabView(index)
                mDatabind?.tabLayout?.addTab(tab)
                // TabLayout selects the first tab added to an empty layout before any listener is
                // registered, so its selected style is set here.
                if (tab.isSelected) tab.customView?.findViewById<TextView>(R.id.tvTitle)?.let { tabSelectedStyle(it, true) }
            }
        }
        mDatabind?.vpMain?.adapter =
            object : FragmentPagerAdapter(
                childFragmentManager,
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
            ) {
                override fun getCount(): Int {
                    return mTitleNames.size
                }

                // Position 0 gets RechargeDetailsFragment; any other position, only 1 with two
                // titles, gets ConsumerDetailsFragment.
                override fun getItem(position: Int): Fragment {
                    return if (position == 0) RechargeDetailsFragment()
                    else ConsumerDetailsFragment()
                }
            }
        //标准实现页面跟随tab联动效果
        mDatabind?.tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                tab.customView?.findViewById<TextView>(R.id.tvTitle)?.let { tabSelectedStyle(it, true) }
                mDatabind?.vpMain?.setCurrentItem(tab.position)
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.customView?.findViewById<TextView>(R.id.tvTitle)
                    ?.let { tabSelectedStyle(it, false) }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })
        //页面滑动时同步选中 tab
        mDatabind?.vpMain?.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(mDatabind?.tabLayout))
        mDatabind?.vpMain?.setCurrentItem(0)
    }

    private fun makeTabView(position: Int): View {
        val view = LayoutInflater.from(mActivity).inflate(R.layout.layout_my_wallet_title, null)
        val tvTitle = view.findViewById<TextView>(R.id.tvTitle)
        tvTitle.setTextColor(
            ContextCompat.getColor(
                mActivity,
                com.example.arouter.R.color.color_666666
            )
        )
        tvTitle.text = mTitleNames[position]
        return view
    }

    private fun tabSelectedStyle(textView: TextView, select: Boolean) {
        if (select) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
            textView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            textView.setTextColor(
                ContextCompat.getColor(
                    mActivity,
                    com.example.arouter.R.color.color_333333
                )
            )
        } else {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            textView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            textView.setTextColor(
                ContextCompat.getColor(
                    mActivity,
                    com.example.arouter.R.color.color_666666
                )
            )
        }
    }

    /**
     * Returns false, while MyShareFragment configures its status bar in initImmersionBar.
     */
    override fun immersionBarEnabled(): Boolean {
        return false
    }

    override fun onHandStickyMessage(msg: MessageWrap?) {
        super.onHandStickyMessage(msg)
        // Only WalletPayResultBean payloads act; a null message or any other payload falls to the
        // empty else branch.
        when (val result = msg?.obj) {
            is WalletPayResultBean -> {
                // For type 0, resultCode 0 shows a success toast and reloads the balance, -1 and
                // -2 only show a failure or cancel toast, and other codes do nothing. Type 1
                // reloads the balance without a toast, and other types are ignored.
                when (result.type) {
                    0 -> {
                        when (result.resultCode) {
                            0 -> {
                                toast("支付成功")
                                getWalletValue()
                            }
                            -1 -> {
                                toast("支付失败")
                            }
                            -2 -> {
                                toast("支付取消")
                            }
                        }
                    }
                    1 -> {
                        getWalletValue()
                    }
                }
            }
            else -> {}
        }
    }
}
