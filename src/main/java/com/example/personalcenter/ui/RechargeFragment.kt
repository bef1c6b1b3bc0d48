/*
 * Runs a recharge screen: it loads a recharge tip and a list of purchasable amounts, lets the user
 * pick one amount and one payment method in two single-select grids, and on submit places an order
 * and hands it to the WeChat or Alipay SDK. Two position fields hold the current choices; the
 * click handlers write them and the order methods read them. Submitting chains three steps: fetch
 * an id, post a signed order request that uses that id as requestId, then launch the payment SDK
 * with the server's reply. The loading dialog stays up across both requests.
 */
package com.example.personalcenter.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.alipay.sdk.app.PayTask
import com.blankj.utilcode.util.ThreadUtils
import com.example.arouter.bean.WalletPayResultBean
import com.example.arouter.ext.dismissLoadingDialog
import com.example.arouter.ext.getErrorMsg
import com.example.arouter.ext.init
import com.example.arouter.ext.setNbOnItemClickListener
import com.example.arouter.ext.showLoadingDialog
import com.example.arouter.ext.toast
import com.example.arouter.parser.ResponseParser
import com.example.arouter.utils.PayResult
import com.example.framework.bean.AppConfigBean
import com.example.framework.event.MessageWrap
import com.example.framework.extentions.startNavigation
import com.example.framework.ui.base.BaseVmDbFragment
import com.example.framework.utils.SignUtils
import com.example.personalcenter.R
import com.example.personalcenter.adapter.PayTypeAdapter
import com.example.personalcenter.adapter.RechargeAmountAdapter
import com.example.personalcenter.data.PayTypeBean
import com.example.personalcenter.data.RechargeAmountBeans
import com.example.personalcenter.databinding.FragmentRechargeBinding
import com.example.personalcenter.viewmodel.RechargeViewModel
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import rxhttp.awaitResult
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class RechargeFragment : BaseVmDbFragment<RechargeViewModel, FragmentRechargeBinding>() {
    /**
     * Index into the amount adapter's data, read by getWxOrder and getAliPayOrder through getItem;
     * it starts at 0 to match the first item that getRechargeValue marks as selected.
     */
    private var mAmountSelectPosition = 0
    /**
     * Set by the pay-type click handler; the initial 0 matches the WeChat entry, which is created
     * with select set to true.
     */
    private var mPayTypeCurrentPosition = 0//支付方式 0-微信，1-支付宝

    private val mPayTypeAdapter: PayTypeAdapter by lazy { PayTypeAdapter() }

    private fun initRechargeAmount() {
        // Shows the amounts as a three-column grid and makes it single-select: a tap clears every
        // flag, marks the tapped item and records its index.
        mDatabind?.rvRecharge?.init(
            GridLayoutManager(
                mActivity, 3
            ),
            mRechargeAmountAdapter
        )
        //禁用滑动冲突
        mDatabind?.rvRecharge?.isNestedScrollingEnabled = false
        mRechargeAmountAdapter.setNbOnItemClickListener { _, _, position ->
            val listBeans = mRechargeAmountAdapter.data
            val bean = listBeans[position]
            // Tapping the item that is already selected returns early, so the list is not redrawn
            // for no change.
            if (bean.select) {
                return@setNbOnItemClickListener
            }
            listBeans.forEach { rechargeAmountBeans ->
                rechargeAmountBeans.select = false
            }
            bean.select = true
            mAmountSelectPosition = position
            // A full refresh is used because two rows change: the old selection and the new one.
            mRechargeAmountAdapter.notifyDataSetChanged()
        }
    }

    private fun initPayType() {
        mDatabind?.rvPayType?.init(
            GridLayoutManager(
                mActivity, 2
            ),
            mPayTypeAdapter
        )
        //禁用滑动冲突
        mDatabind?.rvPayType?.isNestedScrollingEnabled = false
        // Same single-select rule as the amount grid, but it writes mPayTypeCurrentPosition
        // instead.
        mPayTypeAdapter.setNbOnItemClickListener { _, _, position ->
            val listBeans = mPayTypeAdapter.data
            val bean = listBeans[position]
            if (bean.select) {
                return@setNbOnItemClickListener
            }
            listBeans.forEach { rechargeAmountBeans ->
                rechargeAmountBeans.select = false
            }
            bean.select = true
            mPayTypeCurrentPosition = position
            mPayTypeAdapter.notifyDataSetChanged()
        }
        // The order of entries defines the position values that submit maps to getGlobalId: index
        // 0 is WeChat and index 1 is Alipay.
        val list = mutableListOf<PayTypeBean>()
        list.add(
            PayTypeBean(
                R.drawable.ic_wallet_pay_type_wxpay,
                "微信支付",
                true
            )
        )
        list.add(
            PayTypeBean(
                R.drawable.ic_wallet_pay_type_alipay,
                "支付宝支付",
                false
            )
        )
        mPayTypeAdapter.setList(list)
    }

    override fun immersionBarEnabled(): Boolean {
        return false
    }

    override fun onBackPressedSupport(): Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds the view model and the click proxy, then attaches the adapters; their data arrives
        // later from the requests started in onLazyInitView.
        mDatabind?.viewModel = mViewModel
        mDatabind?.click = ProxyClick()
        initRechargeAmount()
        initPayType()
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        // Both requests start here, in lazy init rather than at view creation, and fill the bound
        // view model and the adapter that are already attached.
        getAppConfig()
        getRechargeValue()
    }

    /**
     * 读取应用配置中的充值提示
     */
    private fun getAppConfig() {
        lifecycleScope.launch {
            RxHttp.get("/app/sys/config/getAppConfig")
                .toParser(object : ResponseParser<AppConfigBean>() {})
                .awaitResult {
                    // Scans every config entry for the name recharge_tip; if several entries
                    // match, the last one's value wins, and with no match the tip is left as it
                    // was.
                    if (it.isNotEmpty()) {
                        it.forEach { bean ->
                            if (bean.name == "recharge_tip") {
                                mViewModel.rechargeTip.set(bean.value)
                            }
                        }
                    }
                }
        }
    }

    private fun getRechargeValue() {
        // The body is the fields of this JSON object plus a separate sign field; the sign is
        // computed by SignUtils over the same JSON string.
        val json = JSONObject()
        json.put("id", 1)
        val sign = SignUtils.getSign(json.toString(), "sign")
        lifecycleScope.launch {
            RxHttp.postJson("/app/trade/virtualgoods/getVirtualGoodsList")
                .addAll(json.toString())
                .add("sign", sign)
                .toParser(object : ResponseParser<RechargeAmountBeans>() {})
                .awaitResult {
                    // An empty reply leaves the adapter unchanged, so a later submit sees no data
                    // and requests the list again.
                    if (it.isEmpty()) {
                        return@awaitResult
                    }
                    //默认第一个
                    it[0].select = true
                    mRechargeAmountAdapter.setList(it)
                }.onFailure {
                    toast(it.getErrorMsg())
                }
        }
    }

    internal val mRechargeAmountAdapter: RechargeAmountAdapter by lazy { RechargeAmountAdapter() }

    /**
     * Exposed to the layout as click; its public methods are the screen's button actions.
     */
    inner class ProxyClick {
        fun submit() {
            // Without a loaded amount list there is nothing to order, so the list is requested again.
            if (mRechargeAmountAdapter.data.isEmpty()) {
                getRechargeValue()
                return
            }
            // The selected payment position is mapped to an order type; any value other than 0 or
            // 1 does nothing.
            when (mPayTypeCurrentPosition) {
                0 -> {
                    getGlobalId(0)
                }
                1 -> {
                    getGlobalId(1)
                }
            }
        }

        private fun getGlobalId(type: Int) {
            // Shown here and dismissed either in this failure branch or when the follow-up order
            // request in getWxOrder or getAliPayOrder finishes, so it spans both network calls.
            showLoadingDialog()
            lifecycleScope.launch {
                RxHttp.get("/app/cms/id")
                    .toParser(object : ResponseParser<String>() {})
                    .awaitResult {
                        // The string returned by /app/cms/id becomes the requestId of the order
                        // request.
                        when (type) {
                            0 -> {
                                getWxOrder(it)
                            }
                            1 -> {
                                getAliPayOrder(it)
                            }
                        }
                    }.onFailure {
                        dismissLoadingDialog()
                        toast(it.getErrorMsg())
                    }
            }
        }

        /**
         * 支付宝
         */
        internal fun getAliPayOrder(orderId: String) {
            // Builds the order from the currently selected amount: goodsId, goodsType and the
            // fetched requestId, signed the same way as the amount-list request; the reply string
            // is passed unchanged to aliPay.
            val bean = mRechargeAmountAdapter.getItem(mAmountSelectPosition)
            val json = JSONObject()
            json.put("goodsId", bean.id)
            json.put("goodsType", bean.goodsType)
            json.put("requestId", orderId)
            val sign = SignUtils.getSign(json.toString(), "sign")
            lifecycleScope.launch {
                RxHttp.postJson("/app/trade/pay/aliyAppPay")
                    .addAll(json.toString())
                    .add("sign", sign)
                    .toParser(object : ResponseParser<String>() {})
                    .awaitResult {
                        dismissLoadingDialog()
                        aliPay(it)
                    }.onFailure {
                        dismissLoadingDialog()
                        toast(it.getErrorMsg())
                    }
            }
        }

        internal fun aliPay(order: String) {
            // payV2 blocks until the Alipay flow ends, so it runs on a new thread, and the result
            // is handled back on the UI thread through ThreadUtils.
            Thread {
                val payTask = PayTask(mActivity)
                val payResultString = payTask.payV2(order, true)
                ThreadUtils.runOnUiThread(Runnable {
                    val payResult = PayResult(payResultString)
                    val resultStatus = payResult.resultStatus
                    // Status "9000" shows the success toast and posts a sticky event, so a
                    // subscriber that registers later still receives it; "6001" shows the cancel
                    // toast, and any other status shows the failure toast.
                    when {
                        resultStatus == "9000" -> {
                            toast("支付成功")
                            EventBus.getDefault().postSticky(
                                MessageWrap.getInstance(
                                    WalletPayResultBean(
                                        1,
                                        9000
                                    )
                                )
                            )
                        }
                        resultStatus == "6001" -> {
                            toast("支付取消")
                        }
                        else -> {
                            toast("支付失败")
                        }
                    }
                })
            }.start()
        }

        /**
         * 微信
         */
        internal fun getWxOrder(orderId: String) {
            // Same request shape as getAliPayOrder, but posted to the WeChat endpoint; the reply
            // must be a JSON string, which wxPay parses.
            val bean = mRechargeAmountAdapter.getItem(mAmountSelectPosition)
            val json = JSONObject()
            json.put("goodsId", bean.id)
            json.put("goodsType", bean.goodsType)
            json.put("requestId", orderId)
            val sign = SignUtils.getSign(json.toString(), "sign")
            lifecycleScope.launch {
                RxHttp.postJson("/app/trade/xwpay/wxAppPay")
                    .addAll(json.toString())
                    .add("sign", sign)
                    .toParser(object : ResponseParser<String>() {})
                    .awaitResult {
                        dismissLoadingDialog()
                        wxPay(it)
                    }.onFailure {
                        dismissLoadingDialog()
                        toast(it.getErrorMsg())
                    }
            }
        }

        internal fun wxPay(data: String) {
            // The JSONObject constructor throws if the reply is not valid JSON; for a missing key,
            // optString gives an empty string instead of throwing.
            val jsonObject = JSONObject(data)
            val iwxapi: IWXAPI = WXAPIFactory.createWXAPI(
                mActivity,
                "YOUR_WECHAT_APP_ID", false
            )
            // Copies the server's fields into PayReq key by key. sendReq only launches WeChat;
            // nothing in this method reads the payment outcome.
            val req = PayReq()
            req.appId = jsonObject.optString("appid")
            req.partnerId = jsonObject.optString("partnerid")
            req.prepayId = jsonObject.optString("prepayid")
            req.packageValue = jsonObject.optString("package")
            req.nonceStr = jsonObject.optString("noncestr")
            req.timeStamp = jsonObject.optString("timestamp")
            req.sign = jsonObject.optString("sign")
            iwxapi.sendReq(req)
        }

        fun serviceAgreement() {
            // Opens the shared H5 page through ARouter with a relative page path and a title; the
            // title bar is shown.
            ARouter.getInstance()
                .build("/COMMENT_ROOT/COMMON_H5_FRAGMENT")
                .withString("h5_url", "subPages/app-service?isShowNavbar=false")
                .withString("h5_title", "充值服务协议")
                .withBoolean("title_visible", true)
                .startNavigation(this@RechargeFragment)
        }

        fun updateMembership() {

        }
    }
}
