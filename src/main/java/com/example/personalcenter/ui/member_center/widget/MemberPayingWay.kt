/*
 * Lists two fixed payment methods and publishes the selected one on the sticky "mPayingWay"
 * LiveDataBus channel. The adapter is filled from mLs on first attach. Every attach reposts the
 * current choice, so subscribers get a value without any tap. A tap stores the position, redraws
 * the list so only that row shows as selected, and posts the chosen model.
 */
package com.example.personalcenter.ui.member_center.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.ListView
import com.example.arouter.utils.LiveDataBus
import com.example.framework.utils.coment_list_adapter.common.CommonAdapter
import com.example.framework.utils.coment_list_adapter.common.ViewHolder
import com.example.framework.widget.JsViewFrame
import com.example.personalcenter.R

class MemberPayingWay @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0,
): JsViewFrame(context, attrs, defStyle) {
    private val mPayWay : ListView

    private val mPayWays: CommonAdapter<MemberPayingWayModel>

    init {
        inflate(context,R.layout.member_paying_way,this)
        mPayWay = findViewById(R.id.mPayWay)
        mPayWays = object : CommonAdapter<MemberPayingWayModel>(context, R.layout.member_paying_way_item){
            override fun mConvert(viewHolder: ViewHolder?, item: MemberPayingWayModel, position: Int) {
                viewHolder?.setText(R.id.logoName,item.logoName)
                    ?.setImgRes(R.id.logo,item.logoIcon)
                    ?.setBgRes(R.id.mBgLogo,item.logoBg)
                    ?.setViewSelect(R.id.mSelector, mCurrentPos == position)
                    ?.setOnClickListener(R.id.mRoot){
                        notifyItem(position)
                    }
            }

        }
        mPayWay.adapter = mPayWays

    }

    /**
     * Both methods share one background drawable and differ only in id, icon and label.
     */
    private fun mLs(): List<MemberPayingWayModel> {
        return listOf(
            MemberPayingWayModel(0,R.drawable.shadow_bg_paying_de_v2,R.drawable.ic_wei_chat_pay,"微信支付"),
            MemberPayingWayModel(1,R.drawable.shadow_bg_paying_de_v2,R.drawable.ic_ali_pay,"支付宝支付")
        )
    }
    /**
     * Starts at 0, so the first method is selected before any tap.
     */
    private var mCurrentPos = 0
    @SuppressLint("NotifyDataSetChanged")
    private fun notifyItem(position:Int){
        this.mCurrentPos = position
        mPayWays.notifyDataSetChanged()
        LiveDataBus.get().with("mPayingWay").postStickyData(mPayWays.data[mCurrentPos])
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The empty check stops a reattach from replacing the list, so mCurrentPos still points at
        // the same row.
        if (mPayWays.data.isEmpty()){
            mPayWays.replaceAll(mLs())
        }
        onItemClickListener()
        // The list is filled by this point, so this posts the selected method, which is the first
        // one by default.
        LiveDataBus.get().with("mPayingWay").postStickyData(mPayWays.data[mCurrentPos])
    }

    private fun onItemClickListener() {
    }
}
