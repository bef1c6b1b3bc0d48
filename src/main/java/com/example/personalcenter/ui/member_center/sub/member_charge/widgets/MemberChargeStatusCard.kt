/*
 * Shows the user's membership state from a WalletDetailsBean and lets them open the payment panel.
 * upDataInfo picks the member or non-member texts and icon, fills in the remaining days and makes
 * the upgrade button clickable again. A click on that button, or a call with showPaying set to
 * true, runs showPrice. showPrice fades the whole card out, locks the button and invokes the
 * host's showPaying callback with true.
 */
package com.example.personalcenter.ui.member_center.sub.member_charge.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.example.framework.extentions.gone
import com.example.framework.extentions.goneAlphaAnimation
import com.example.framework.extentions.visible
import com.example.framework.utils.JssSpannableString
import com.example.framework.widget.JsViewFrame
import com.example.personalcenter.R
import com.example.personalcenter.data.WalletDetailsBean

class MemberChargeStatusCard @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : JsViewFrame(context, attrs, defStyle) {
    private var isMemBer = false
    /**
     * Set by the host; showPrice always invokes it with true, and if it is still null when
     * showPrice runs, nothing is notified.
     */
    var showPaying: ((Boolean) -> Unit)? = null
    private val mTitle:TextView
    private val mCard:View
    private val mSubTitle:TextView
    private val upData: View
    private val upDataTag: TextView
    private val leftTime: TextView
    private val mTitleIcon: ImageView
    init {
        inflate(context, R.layout.member_charge_status_card, this)
        mTitle = findViewById(R.id.mTitle)
        mCard = findViewById(R.id.mCard)
        mTitleIcon = findViewById(R.id.mTitleIcon)
        mSubTitle = findViewById(R.id.mSubTitle)
        upData = findViewById(R.id.upData)
        upDataTag = findViewById(R.id.upDataTag)
        leftTime = findViewById(R.id.leftTime)
        upData.setOnClickListener {
            showPrice()
        }
    }
    private fun showPrice(){
        // Hides the whole card with a fade, not only the button.
        goneAlphaAnimation()
        // Blocks repeated clicks until upDataInfo makes the button clickable again.
        upData.isClickable = false
        showPaying?.invoke(true)
    }
    fun upDataInfo(bean: WalletDetailsBean?=null,showPaying:Boolean = false){
        // Membership holds when either isVip or isVipM2 equals 1; a null bean gives false.
        isMemBer = bean?.isVip == 1 || bean?.isVipM2 == 1
        upData.isClickable = true
        if (!isMemBer) {
            mTitle.text = "您当前还不是M会员"
            mSubTitle.text = "成为M会员多项权益"
            upDataTag.setText(R.string.to_up_leve)
            mTitleIcon.gone()
        }else{
            mTitle.text = "M会员"
            mSubTitle.text = "多项权益持有中"
            upDataTag.setText(R.string.paying_again)
            mTitleIcon.visible()
        }
        // first() highlights the first occurrence of the day count in this text. With a null bean
        // or a null count, Kotlin renders both the text and the highlighted part as the string
        // null.
        leftTime.text = JssSpannableString(context,"剩余天数:${bean?.vipRemainingDayCount}天")
            .first(bean?.vipRemainingDayCount.toString())
            .textColor(R.color.color_E6B98F)
            .bold()
            .size(18)
        // Lets a caller open the payment panel in the same call, as the fragment does when its
        // view is created.
        if (showPaying){
            showPrice()
        }
    }

}
