/*
 * Builds the member charge screen from a status card, a price panel and a payment-way widget. On
 * view creation it links the card's callback to showPaying and calls upDataInfo(null, true), which
 * fires that callback at once. showPaying posts the current price as sticky data on the
 * LiveDataBus key "mPayingOn", fades in both payment widgets and refreshes the price panel. It
 * runs again on every onResume and onSupportVisible, so one display of the fragment can run it
 * several times.
 */
package com.example.personalcenter.ui.member_center.sub.member_charge

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.example.arouter.utils.LiveDataBus
import com.example.framework.annotation.BindEventBus
import com.example.framework.extentions.visibleAlphaAnimation
import com.example.framework.ui.BaseFragmentEx
import com.example.framework.utils.LogUtils
import com.example.personalcenter.R
import com.example.personalcenter.ui.member_center.MemberCenterViewModel
import com.example.personalcenter.ui.member_center.sub.member_charge.widgets.MemberChargeStatusCard
import com.example.personalcenter.ui.member_center.widget.MemberPayingPricePanel
import com.example.personalcenter.ui.member_center.widget.MemberPayingWay

@BindEventBus
class MemberChargeFragment : BaseFragmentEx() {
    companion object {
        /**
         * Stores the flag under the same key that onCreate reads back, so the two key strings must
         * stay identical.
         */
        fun newInstance(mShowPlaying: Boolean) = MemberChargeFragment().apply {
            arguments = bundleOf("mShowPlaying" to mShowPlaying)
        }
    }

    private var priceView: MemberPayingPricePanel? = null
    private var mPayingWay: MemberPayingWay? = null
    private var mStatusCard: MemberChargeStatusCard? = null
    private var mPrimaryShowPaying = false

    override fun getLayoutId() = R.layout.member_charge_fragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing bundle or key gives false.
        mPrimaryShowPaying = arguments?.getBoolean("mShowPlaying") ?: false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LogUtils.d("onResume","onViewCreated MemberChargeFragment")
        view.setBackgroundColor(Color.TRANSPARENT)
        mPayingWay = view.findViewById(R.id.mPayingWay)
        priceView = view.findViewById(R.id.priceView)
        mStatusCard = view.findViewById(R.id.mStatusCard)
        priceView?.setIsRequiredPlus(false)
        // Every call of the card's callback runs showPaying, whatever Boolean it passes.
        mStatusCard?.showPaying = { toPay ->
            showPaying()
        }
        // A null bean makes the card show the non-member state, and true makes it call showPrice
        // at once, which invokes the callback set just above; the callback must therefore be set
        // before this call.
        mStatusCard?.upDataInfo(null, true)
    }

    private fun requiredParentViewModel() =
        ViewModelProvider(requireParentFragment()).get(MemberCenterViewModel::class.java)

    private fun showPaying() {
        // The post is sticky, so an observer that subscribes after this call still gets the latest
        // price; if the panel is null, null is posted.
        LiveDataBus.get().with("mPayingOn").postStickyData(priceView?.getPrice())
        mPayingWay.visibleAlphaAnimation()
        priceView.visibleAlphaAnimation()
        priceView?.upData()
    }

    override fun onResume() {
        super.onResume()
        LogUtils.d("onResume","onResume MemberChargeFragment")
        // This call, together with onSupportVisible, reposts the price and replays the fade
        // animations each time the fragment is shown again.
        postShowPaying()
    }
    private fun postShowPaying(){
        showPaying()
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        postShowPaying()
    }

    /**
     * Returns false, so this fragment does not consume the back press.
     */
    override fun onBackPressedSupport() = false
}
