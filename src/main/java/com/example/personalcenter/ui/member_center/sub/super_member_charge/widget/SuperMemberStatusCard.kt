/*
 * Shows a member's super-member status, remaining days and an upgrade or renew trigger, and hands
 * off to the host through the showPaying callback. Tapping the trigger, or calling upDataInfo with
 * showPaying true, goes through showPrice, which disables the trigger and invokes the callback.
 * Each upDataInfo call makes the trigger clickable again. setShowPaying must run before such a
 * call for the host to be reached.
 */
package com.example.personalcenter.ui.member_center.sub.super_member_charge.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.example.framework.extentions.gone
import com.example.framework.extentions.goneAlphaAnimation
import com.example.framework.extentions.visible
import com.example.framework.utils.JssSpannableString
import com.example.framework.utils.LogUtils
import com.example.framework.widget.JsViewFrame
import com.example.personalcenter.R
import com.example.personalcenter.data.WalletDetailsBean

/*卡片*/
class SuperMemberStatusCard @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0): JsViewFrame(context, attrs, defStyle){

    private lateinit var mTitle:TextView
    private lateinit var mCard:View
    private lateinit var mTitleIcon:ImageView
    private lateinit var mSubTitle:TextView

    private lateinit var upData:View // 升级按钮
    private lateinit var upDataTag:TextView // 升级出发 提示文本

    private lateinit var leftTime:TextView // 剩余有效时间

    /**
     * Set by the host through setShowPaying; while it is null, showPrice invokes nothing.
     */
    private var showPaying:((Boolean)->Unit)?=null

    init {
        FrameLayout.inflate(context, R.layout.super_member_status_card,this)
        mTitle=findViewById(R.id.mTitle)
        mCard=findViewById(R.id.mCard)
        mTitleIcon=findViewById(R.id.mTitleIcon)
        mSubTitle=findViewById(R.id.mSubTitle)

        upData=findViewById(R.id.upData)
        upDataTag=findViewById(R.id.upDataTag)

        leftTime=findViewById(R.id.leftTime)

        upData.setOnClickListener {
            LogUtils.d("onResume","setOnClickListener upData")
            showPrice()
        }
    }

    fun setShowPaying(showPaying:((Boolean)->Unit)?=null){
        this.showPaying=showPaying
    }

    private fun showPrice(){
        goneAlphaAnimation()
        // Stays unclickable until the next upDataInfo call, so repeated taps don't invoke the
        // callback again.
        upData.isClickable=false
        showPaying?.invoke(true)
    }

    private var isSuperMemBer=false

    fun upDataInfo(bean: WalletDetailsBean?,showPaying:Boolean=false){
        // Elvis binds tighter than ==, so a null bean or null isVipM2 becomes 0 and counts as not
        // a super member; only a value of 1 counts as one.
        isSuperMemBer=bean?.isVipM2?:0==1
        upData.isClickable=true

        if (!isSuperMemBer){
            mTitle.setText(R.string.member_super_not)
            mSubTitle.setText(R.string.m_plus_rights)
            upDataTag.setText(R.string.to_up_leve)
            mTitleIcon.gone()
        }else{
            mTitle.setText(R.string.m_plus_title)
            mSubTitle.setText(R.string.m_plus_4)
            upDataTag.setText(R.string.paying_again)
            mTitleIcon.visible()
        }

        // first() highlights the day count in the given colour, bold and at size 18.
        leftTime.text=JssSpannableString(context,"剩余天数:${bean?.vip2RemainingDayCount()}天")
            .first("${bean?.vip2RemainingDayCount()}")
            .textColor(R.color.color_E6B98F).bold().size(18)

        if(showPaying){
            showPrice()
        }
    }


}
