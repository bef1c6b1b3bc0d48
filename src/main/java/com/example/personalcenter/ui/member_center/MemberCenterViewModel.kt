/*
 * Drives a membership purchase: a GET first fetches a request id, then a WeChat or Alipay order
 * request is posted, and the returned string is published through mPayingRes. Callers must set
 * mPayingWay, userInfo and goodsPrice before calling getGlobalId, because the order steps read all
 * three when they build the request. Every failed request shows a toast and posts a sticky
 * WalletPayResultBean with code -1000000. requestWalletInfo is a separate path that only refreshes
 * mWalletInfoResult.
 */
package com.example.personalcenter.ui.member_center

import com.example.arouter.bean.WalletPayResultBean
import com.example.framework.bean.UserInfoBean
import com.example.framework.event.MessageWrap
import com.example.framework.global.AppGlobals
import com.example.framework.net_work.RestClient
import com.example.framework.net_work.onFlow.DataConvert
import com.example.framework.net_work.onFlow.model.NetResult
import com.example.framework.ui.BaseViewModel
import com.example.framework.utils.normalShortToast
import com.example.personalcenter.data.WalletDetailsBean
import com.example.personalcenter.ui.member_center.widget.MemberPayingWayModel
import com.example.personalcenter.ui.member_center.widget.PayingPriceModel
import com.kunminx.architecture.domain.message.MutableResult
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class MemberCenterViewModel : BaseViewModel(){
    /**
     * Chosen payment channel. Its mType picks the branch in onGetGlobalId and is put into failure
     * events, and a null value becomes 0 in those events.
     */
    var mPayingWay: MemberPayingWayModel? = null
    var mShowPlaying = false
    /**
     * Offers behind the selected item. Its mDiscount or mPrimary entry supplies the goods id and
     * type for the order.
     */
    var goodsPrice = MutableResult<PayingPriceModel>()
    var userInfo:MutableResult<UserInfoBean> = MutableResult()
    var mWalletInfoResult: MutableResult<WalletDetailsBean> = MutableResult()
    var mCurrentLab: String = "M优享会员"
    /**
     * Receives the raw order string from either payment channel, so observers cannot tell from
     * this value alone which channel produced it.
     */
    var mPayingRes = MutableResult<String>()

    /**
     * Runs on lifScope, so the request ends when that scope is cancelled.
     */
    fun requestWalletInfo() {
        lifScope.launch {
            onRequestWalletInfo()
        }
    }

    private suspend fun onRequestWalletInfo() {
        val client = RestClient.builderOnFlow(
            DataConvert(WalletDetailsBean::class.java)
        ).url("/app/trade/funds-wallet")
            .build()
        // Only a success updates the LiveData-style result. Errors are dropped without a toast or
        // event, so observers simply keep the previous wallet data.
        when (val result = client.get()) {
            is NetResult.Success<WalletDetailsBean?> -> {
                mWalletInfoResult.postValue(result.data)
            }
            else -> {}
        }

    }


    /**
     * Entry point for paying. It runs the request-id call and the order call in sequence inside
     * one coroutine.
     */
    fun getGlobalId(){
        lifScope.launch {
            onGetGlobalId()
        }
    }

    /**
     * 请求生成订单的交易号
     */
    private suspend fun onGetGlobalId() {
        val client = RestClient.builderOnFlow(DataConvert<Any>()).url("/app/cms/id").build()
        when (val result = client.get()) {
            is NetResult.Success<Any?> -> {
                // Any mType other than 0 or 1, or a null mPayingWay, matches no branch, so the
                // request id is discarded and nothing is reported.
                when (mPayingWay?.mType) {
                    0 -> {
                        // 微信支付
                        onGetWeiChatOrderId(result.data as String)
                    }
                    1 -> {
                        // 支付宝支付
                        onGetALiPayOrderId(result.data as String)
                    }
                }
            }

            is NetResult.Error -> {
                // Posted as a sticky event, so a subscriber that registers later still receives
                // this failure result.
                AppGlobals.getApplication().normalShortToast(result.exception.msg ?: "请求失败")
                EventBus.getDefault().postSticky(
                    MessageWrap.getInstance(
                        WalletPayResultBean(
                            mPayingWay?.mType ?: 0,
                            -1000000
                        )
                    )
                )
            }
            else -> {
                AppGlobals.getApplication().normalShortToast("请求失败")
                EventBus.getDefault().postSticky(
                    MessageWrap.getInstance(
                        WalletPayResultBean(
                            mPayingWay?.mType ?: 0,
                            -1000000
                        )
                    )
                )
            }
        }
    }

    /**
     * 获取支付微信支付需要的信息
     */
    private suspend fun onGetWeiChatOrderId(requestId: String) {
        // Values are read at call time, so changes made after this point do not affect this order.
        val userInfo = userInfo.value
        val price = goodsPrice.value
        val goodsId: Int
        val goodsType: Int

        // VIP users are charged the discount offer and everyone else the primary one. For example,
        // if isVipM2_2() is true, goodsId comes from mDiscount.id, and a missing goodsPrice gives
        // goodsId 0 and goodsType 0.
        if (userInfo?.isVip_2() == true || userInfo?.isVipM2_2() == true) {
            goodsId = price?.mDiscount?.id ?: 0
            goodsType = price?.mDiscount?.goodsType ?: 0
        } else {
            goodsId = price?.mPrimary?.id ?: 0
            goodsType = price?.mPrimary?.goodsType ?: 0
        }

        val client = RestClient.builderOnFlow(DataConvert<Any>())
            .url("/app/trade/xwpay/wxAppPay")
            .params("goodsId", goodsId)
            .params("goodsType", goodsType)
            .params("requestId", requestId)
            .paramsJsonRaw()
            .build()
        when (val result = client.post()) {
            is NetResult.Success<Any?> -> {
                // The success payload is cast to String and handed on unchanged.
                wxPay(result.data as String)
            }
            is NetResult.Error -> {
                AppGlobals.getApplication().normalShortToast(result.exception.msg ?: "请求失败")
                EventBus.getDefault().postSticky(
                    MessageWrap.getInstance(
                        WalletPayResultBean(
                            mPayingWay?.mType ?: 0,
                            -1000000
                        )
                    )
                )
            }
            else -> {
                AppGlobals.getApplication().normalShortToast("请求失败")
                EventBus.getDefault().postSticky(
                    MessageWrap.getInstance(
                        WalletPayResultBean(
                            mPayingWay?.mType ?: 0,
                            -1000000
                        )
                    )
                )
            }

        }
    }

    /**
     * postValue lets this run from the coroutine's thread and still deliver the value to
     * observers.
     */
    private fun wxPay(data: String) {
        mPayingRes.postValue(data)
    }

    /**
     * 获取支付支付宝支付需要的信息
     */
    private suspend fun onGetALiPayOrderId(requestId: String) {
        val userInfo = userInfo.value
        val price = goodsPrice.value
        val goodsId: Int
        val goodsType: Int

        // Uses the same VIP rule as the WeChat path, so both channels always price the same item
        // identically.
        if (userInfo?.isVip_2() == true || userInfo?.isVipM2_2() == true) {
            goodsId = price?.mDiscount?.id ?: 0
            goodsType = price?.mDiscount?.goodsType ?: 0
        } else {
            goodsId = price?.mPrimary?.id ?: 0
            goodsType = price?.mPrimary?.goodsType ?: 0
        }

        val client = RestClient.builderOnFlow(DataConvert<Any>())
            .url("/app/trade/pay/aliyAppPay")
            .params("goodsId", goodsId)
            .params("goodsType", goodsType)
            .params("requestId", requestId)
            .paramsJsonRaw()
            .build()
        // Failure handling here matches the WeChat path, and the event carries mPayingWay's type,
        // which is 1 when this branch was taken.
        when (val result = client.post()) {
            is NetResult.Success<Any?> -> {
                aliPay(result.data as String)
            }
            is NetResult.Error -> {
                AppGlobals.getApplication().normalShortToast(result.exception.msg ?: "请求失败")
                EventBus.getDefault().postSticky(
                    MessageWrap.getInstance(
                        WalletPayResultBean(
                            mPayingWay?.mType ?: 0,
                            -1000000
                        )
                    )
                )
            }
            else -> {
                AppGlobals.getApplication().normalShortToast("请求失败")
                EventBus.getDefault().postSticky(
                    MessageWrap.getInstance(
                        WalletPayResultBean(
                            mPayingWay?.mType ?: 0,
                            -1000000
                        )
                    )
                )
            }

        }
    }

    private fun aliPay(data: String) {
        mPayingRes.postValue(data)
    }


    /**
     * These string constants share the name mPayingWay with the instance property, and code inside
     * the class resolves the bare name to the property.
     */
    companion object {
        const val mPayingWay = "mPayingWay"
        const val mPayingOn = "mPayingOn"
    }
}
