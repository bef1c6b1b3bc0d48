/*
 * Shows a grid of membership price options and broadcasts the selected one on the sticky
 * "mPayingOn" LiveDataBus channel. The options are loaded from the virtual-goods list endpoint,
 * and onRequest skips the load once the adapter holds data. calculate pairs the products by id,
 * using the id pairs that requiredIds picks from isRequiredPlus and the user's VIP flags. Tapping
 * a cell updates mCurrentPos, redraws the grid and refreshes the tip, and refreshing the tip also
 * reposts the selection. setIsRequiredPlus must be called before the first upData for it to affect
 * which id lists are used.
 */
package com.example.personalcenter.ui.member_center.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.GridView
import android.widget.TextView
import com.example.arouter.globle_data.UserInfoManger
import com.example.arouter.utils.LiveDataBus
import com.example.framework.net_work.RestClient
import com.example.framework.net_work.callback.IError
import com.example.framework.net_work.callback.IFailure
import com.example.framework.net_work.callback.ISuccess
import com.example.framework.net_work.onFlow.DataConvert
import com.example.framework.utils.coment_list_adapter.common.CommonAdapter
import com.example.framework.utils.coment_list_adapter.common.ViewHolder
import com.example.framework.widget.JsViewFrame
import com.example.personalcenter.R
import ikidou.reflect.TypeBuilder
import java.lang.reflect.Type

class MemberPayingPricePanel @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0,
): JsViewFrame(context, attrs, defStyle) {
    private val payingPrice : GridView
    /**
     * Index into the adapter data of the selected option. The cell binding, getPrice and the tip
     * all read it.
     */
    private var mCurrentPos = 0
    private val mTip : TextView

    private val payingPriceAdapter: CommonAdapter<PayingPriceModel>

    init {
        inflate(context,R.layout.member_paying_price_panel,this)
        payingPrice = findViewById(R.id.payingPrice)
        mTip = findViewById(R.id.mTip)
        payingPriceAdapter = object : CommonAdapter<PayingPriceModel>(context,R.layout.member_paying_price_panel_item){
            // Only the cell at mCurrentPos is marked selected, and the original-price line is
            // visible only when the item's isMember is true.
            override fun mConvert(viewHolder: ViewHolder?, item: PayingPriceModel, position: Int) {
                viewHolder?.setText(R.id.mTitle,item.labName())
                    ?.setText(R.id.mCurrentPrice,"￥${item.mCurrentPrice()}")
                    ?.setText(R.id.mPrimaryPrice,"原价￥${item.mPrimaryPrice()}")
                    ?.setVisible(R.id.mPrimaryPrice,item.isMember)
                    ?.setViewSelect(R.id.mPanel, mCurrentPos == position)
                    ?.setOnClickListener(R.id.mPanel){
                        notifyItem(position)
                    }
            }

        }
        payingPrice.adapter = payingPriceAdapter
        // The adapter is still empty during construction, so this call returns at once.
        upDataTip()
    }

    /**
     * Read only in requiredIds. Once the list has loaded, onRequest never fetches again, so a
     * later change here has no effect.
     */
    private var isRequiredPlus = false
    fun setIsRequiredPlus(isRequiredPlus: Boolean){
        this.isRequiredPlus = isRequiredPlus
    }


    @SuppressLint("NotifyDataSetChanged")
    private fun notifyItem(position:Int){
        this.mCurrentPos = position
        payingPriceAdapter.notifyDataSetChanged()
        upDataTip()
    }

    fun upData(){
        onRequest()
    }

    private fun onRequest() {
        // Fetch only once: a non-empty adapter means the list is already loaded.
        if (payingPriceAdapter.data.isEmpty().not())return
        // Builds the runtime type List<MemberPayingPriceModel> so DataConvert can parse the
        // generic response.
        val type: Type = TypeBuilder.newInstance(List::class.java)
            .beginSubType(MemberPayingPriceModel::class.java)
            .endSubType()
            .build()
        RestClient.builder(DataConvert<List<MemberPayingPriceModel>>(type))
            .url("/app/trade/virtualgoods/getVirtualGoodsListV2")
            .params("id",0)
            .params("page",1)
            .params("pageSize",Int.MAX_VALUE)
            .paramsJsonRaw()
            .success(object : ISuccess<List<MemberPayingPriceModel>> {
                override fun onSuccess(response: List<MemberPayingPriceModel>?) {
                    // A null response is treated as empty, and calculate still returns one model
                    // per id pair, with no product set on it.
                    payingPriceAdapter.replaceAll(calculate(response ?: emptyList()))
                    upDataTip()
            }
            })
            .error(object : IError {
                // Errors and failures leave the adapter empty, so the next upData sends the
                // request again.
                override fun onError(code: Int, msg: String) {
                }
            })
            .failure(object : IFailure{
                override fun onFailure() {
                }

            })
            .build()
            .post()
    }
    private fun calculate(response: List<MemberPayingPriceModel>?):List<PayingPriceModel>{
        val list = ArrayList<PayingPriceModel>()
        val userInfo = UserInfoManger.getUserInfo()
        // True for either VIP flag. It is stored on every model and controls whether the original
        // price is shown.
        val isMember = (userInfo?.isVip_2() ?: false)||(userInfo?.isVipM2_2() ?: false)
        requiredIds().forEach {
            val model = PayingPriceModel(isShow = true, isMember = isMember)
                // Pairs with fewer than two ids are skipped. For the pair [5, 7], the product with
                // id 5 fills mPrimary and the one with id 7 fills mDiscount. For [5, 5], id 5
                // fills both. If no id matches, the model is still added.
                if (it.size >=2) {
                    val first = it[0]
                    val last = it[1]
                    response?.forEach { res ->
                        when {
                            first == last && first == res.id -> {
                                model.mPrimary = res
                                model.mDiscount = res
                            }
                            first == res.id -> {
                                model.mPrimary = res
                            }
                            last == res.id -> {
                                model.mDiscount = res
                            }
                        }
                    }
                    list.add(model)
                }

        }
        return list
    }

    private fun requiredIds(): List<List<Int>> {
        val list = ArrayList<List<Int>>()
        val userInfo = UserInfoManger.getUserInfo()
        // The plus branch checks isVip_2 first and the member branch checks isVipM2_2 first.
        // Missing user info or neither flag selects the non-member lists.
        if (isRequiredPlus) {
            //需要plus
            if (userInfo?.isVip_2() == true) {
                list.addAll(PayingPriceModel.memberToPlusIds)
            } else if (userInfo?.isVipM2_2() == true) {
                list.addAll(PayingPriceModel.plusToPlusIds)
            } else {
                list.addAll(PayingPriceModel.nonMemberPlusIds)
            }
        } else {
            //需要会员

            if (userInfo?.isVipM2_2() == true) {
                list.addAll(PayingPriceModel.plusToMemberIds)
            } else if (userInfo?.isVip_2() == true) {
                list.addAll(PayingPriceModel.memberIds)
            } else {
                list.addAll(PayingPriceModel.nonMemberIds)
            }
        }
        return list
    }
    @SuppressLint("setText")
    private fun upDataTip(){
        if (payingPriceAdapter.data.isEmpty()) return
        // The renewal text uses the current price of the selected option.
        mTip.text = "开启会员自动续费，到期按每年${getPrice()?.mCurrentPrice()}元自动续费，可随时取消。"
        postInfo()
    }

    private fun postInfo() {
        // A hidden panel or an empty list posts an isShow=false model instead, so sticky listeners
        // see no selection.
        if (visibility ==  View.VISIBLE && payingPriceAdapter.data.isEmpty().not()){
            LiveDataBus.get().with("mPayingOn").postStickyData(getPrice())
        }else{
            LiveDataBus.get().with("mPayingOn").postStickyData(getEmptyPrice())
        }
    }
    fun getPrice(): PayingPriceModel? {
        if (payingPriceAdapter.data.isEmpty()) return null
        // Sets isShow on the adapter's own item before returning it.
        return payingPriceAdapter.getItem(mCurrentPos).apply {
            isShow =true
        }
    }
    fun getEmptyPrice(): PayingPriceModel {
        return PayingPriceModel(isShow = false)
    }
}
