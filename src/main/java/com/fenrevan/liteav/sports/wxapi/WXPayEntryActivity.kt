/*
 * Receives WeChat SDK callbacks in an activity that WeChat launches, turns a payment response into
 * an EventBus message and then closes. onCreate builds the IWXAPI and hands it the launching
 * intent, onNewIntent does the same for a reused instance, and the SDK answers through onReq and
 * onResp.
 */
package com.fenrevan.liteav.sports.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.example.arouter.bean.WalletPayResultBean
import com.example.framework.event.MessageWrap
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.greenrobot.eventbus.EventBus

// 包名一定要为:应用包名 + .wxapi,参见微信开发文档
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {
    private lateinit var mIwxapi: IWXAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mIwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false)
        mIwxapi.handleIntent(intent, this)
    }

    override fun onNewIntent(paramIntent: Intent) {
        PushAutoTrackHelper.onNewIntent(this, paramIntent)
        super.onNewIntent(paramIntent)
        // Updates getIntent() before handling, so later reads see the newest intent.
        setIntent(paramIntent)
        mIwxapi.handleIntent(paramIntent, this)
    }

    // 请求回调
    override fun onReq(baseReq: BaseReq?) {}

    // 结果回调
    override fun onResp(resp: BaseResp) {
        // Only payment responses are posted, as WalletPayResultBean(0, errCode). Any other type
        // just closes the activity.
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            EventBus.getDefault()
                .post(MessageWrap.getInstance(WalletPayResultBean(0, resp.errCode)))
        }
        finish()
    }
}
