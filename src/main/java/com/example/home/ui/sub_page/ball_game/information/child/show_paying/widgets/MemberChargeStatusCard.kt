/*
 * Custom frame view that renders membership state from a WalletDetailsBean and reports pay or
 * upgrade requests through a callback. upDataInfo sets the title, subtitle, button label and icon
 * from the VIP flags, then styles the remaining-days text. Tapping upData, or calling upDataInfo
 * with showPaying true, invokes the registered callback with true. The layout must be inflated
 * before the child-view fields are read.
 */
package com.example.home.ui.sub_page.ball_game.information.child.show_paying.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.example.arouter.model.WalletDetailsBean
import com.example.framework.extentions.gone
import com.example.framework.extentions.visible
import com.example.framework.utils.JssSpannableString
import com.example.framework.widget.JsViewFrame
import com.example.home.R

@SuppressLint("WrongViewCast")
class MemberChargeStatusCard @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : JsViewFrame(context, attrs, defStyle) {

    init {
        // Kotlin runs init blocks and property initializers in declaration order, so this inflate
        // must stay above the findViewById fields, or those non-null fields would get null and
        // crash.
        inflate(context, R.layout.member_charge_match_info_status_card, this)
    }

    private val mTitle: TextView = findViewById(R.id.mTitle)
    private val mCard: View = findViewById(R.id.mCard)

    private val mTitleIcon: ImageView = findViewById(R.id.mTitleIcon)
    private val mSubTitle: TextView = findViewById(R.id.mSubTitle)
    private val upData: View = findViewById(R.id.upData)
    private val upDataTag: TextView = findViewById(R.id.upDataTag)
    private val leftTime: TextView = findViewById(R.id.leftTime)

    init {
        // This comes after the upData field, so upData is already assigned when the listener is
        // attached.
        upData.setOnClickListener {
            showPrice()
        }
    }

    /**
     * While this is null, taps on upData do nothing.
     */
    private var showPaying: ((Boolean) -> Unit)? = null

    fun setShowPaying(showPaying: ((Boolean) -> Unit)? = null) {
        this.showPaying = showPaying
    }

    private fun showPrice() {
        showPaying?.invoke(true)
    }

    private var isMemBer = false

    @SuppressLint("SetTextI18n")
    fun upDataInfo(bean: WalletDetailsBean?, showPaying: Boolean = false) {
        // A user counts as a member if either flag equals 1; a null bean makes both checks false
        // and shows the non-member state.
        isMemBer = (bean?.isVip == 1 || bean?.isVipM2 == 1)
        upData.isClickable = true
        if (isMemBer) {
            mTitle.text = "M会员"
            mSubTitle.text = "多项权益持有中"
            upDataTag.setText(com.example.arouter.R.string.paying_again)
            mTitleIcon.visible()
        } else {
            mTitle.text = "您当前还不是M会员"
            mSubTitle.text = "成为M+会员专享4大尊贵特权\n成为M会员享受多项权益"
            upDataTag.setText(com.example.arouter.R.string.to_up_leve)
            mTitleIcon.gone()
        }
        // For example, a count of 30 gives "剩余天数：30 天", and the following chain styles "30" bold,
        // yellow2, size 16; a null bean or count puts the text "null" in its place.
        val s = "剩余天数：${bean?.vipRemainingDayCount} 天"
        leftTime.text = JssSpannableString(context, s)
            .first("${bean?.vipRemainingDayCount}").bold()
            .textColor(com.example.arouter.R.color.color_yellow2).size(16)
        // This parameter shadows the callback field, and true fires the callback right after
        // rendering.
        if (showPaying) {
            showPrice()
        }
    }


}
