/*
 * Hosts the super-member recharge screen by binding a status card and a price panel from its
 * layout. Each time paying is shown, it refreshes the panel and posts the panel's price on the
 * "mPayingOn" bus channel. The card's upgrade trigger, onResume and onSupportVisible all lead into
 * showPaying. onViewCreated fills the card without wallet data and asks it to show paying straight
 * away.
 */
package com.example.personalcenter.ui.member_center.sub.super_member_charge

import android.graphics.Color
import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf

import com.example.arouter.utils.LiveDataBus
import com.example.framework.annotation.BindEventBus
import com.example.framework.ui.BaseFragmentEx
import com.example.framework.utils.LogUtils
import com.example.personalcenter.R
import com.example.personalcenter.ui.member_center.sub.super_member_charge.widget.SuperMemberStatusCard
import com.example.personalcenter.ui.member_center.widget.MemberPayingPricePanel
import com.example.personalcenter.ui.member_center.widget.MemberPayingWay

/*
* SuperMemberChargeFragment 超级会员充值
*
* */
@BindEventBus
class SuperMemberChargeFragment : BaseFragmentEx() {

    private var mStatusCard: SuperMemberStatusCard?=null


    private var priceView: MemberPayingPricePanel?=null
    private var payingWay:MemberPayingWay?=null


    private var mPrimaryShowPaying:Boolean=false
    private var isShowPaying=false

    companion object{
        /**
         * Stores the flag under the "mShowPlaying" key, the same key onCreate reads back, so both
         * places must keep the key in step.
         */
        fun newInstance(mShowPlaying:Boolean):SuperMemberChargeFragment{
            val mFragment=SuperMemberChargeFragment()
            mFragment.arguments = bundleOf(
                "mShowPlaying" to mShowPlaying
            )
            return mFragment
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            // getBoolean yields false when the key is absent, as when the fragment is built
            // without newInstance.
            mPrimaryShowPaying=getBoolean("mShowPlaying")
        }
    }


    override fun getLayoutId(): Any {
        return R.layout.super_member_charge_fragment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LogUtils.d("onResume","onViewCreated SuperMemberChargeFragment")
        view.setBackgroundColor(Color.TRANSPARENT)
        payingWay=view.findViewById(R.id.payingWay)
        mStatusCard=view.findViewById(R.id.mStatusCard)
        priceView=view.findViewById(R.id.priceView)
        priceView?.setIsRequiredPlus(true)
        // The callback is registered before upDataInfo below because upDataInfo(null, true)
        // invokes it at once; its Boolean argument is ignored.
        mStatusCard?.setShowPaying {
            showPaying()
        }
        mStatusCard?.upDataInfo(null,true)
    }

    private fun showPaying(){
        priceView?.upData()
        // upData runs first so getPrice reads the refreshed panel, and a null panel posts null.
        LiveDataBus.get().with("mPayingOn").postStickyData(priceView?.getPrice())
    }

    override fun onResume() {
        super.onResume()
        LogUtils.d("onResume","onResume SuperMemberChargeFragment")
        postShowPaying()
    }

    private fun postShowPaying(){
        showPaying()
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        postShowPaying()
    }

    override fun onBackPressedSupport(): Boolean {
        return false
    }

}
