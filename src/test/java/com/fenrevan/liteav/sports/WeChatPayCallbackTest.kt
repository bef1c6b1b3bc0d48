/*
 * Builds the intent a WeChat pay callback carries and launches WXPayEntryActivity with it. It then
 * checks that the activity posts a WalletPayResultBean over the default EventBus and finishes.
 * Wallet is the subscriber that collects those beans. It is registered before the launch and
 * unregistered in finally, so it cannot receive events from later tests.
 */
package com.fenrevan.liteav.sports

import android.content.Intent
import android.os.Bundle
import com.example.arouter.bean.WalletPayResultBean
import com.example.framework.event.MessageWrap
import com.fenrevan.liteav.sports.wxapi.WXPayEntryActivity
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelpay.PayResp
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** WeChat hands the pay result to WXPayEntryActivity, which posts it to the wallet and closes. */
@RunWith(RobolectricTestRunner::class)
class WeChatPayCallbackTest {

    /**
     * Keeps each WalletPayResultBean carried in a MessageWrap's obj, in posting order, and ignores
     * any other payload.
     */
    class Wallet {
        val results = mutableListOf<WalletPayResultBean>()

        /**
         * With the default POSTING thread mode, a post made on the main thread during setup
         * reaches results before setup() returns.
         */
        @Subscribe
        fun onMessage(msg: MessageWrap) {
            (msg.obj as? WalletPayResultBean)?.let { results += it }
        }
    }

    /** The intent WeChat sends back after a payment, as its SDK builds and checks it. */
    private fun fromWeChat(errCode: Int): Intent {
        val extras = Bundle()
        // toBundle writes the PayResp with errCode and prepayId into the extras the activity reads
        // back.
        PayResp().apply { this.errCode = errCode; prepayId = "wx-prepay-1" }.toBundle(extras)
        val content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID"
        // The content, version and package values are passed both as their own extras and as the
        // checksum call's arguments, so they stay identical in both places.
        val sdk = 0x27000D00
        return Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity::class.java)
            .putExtras(extras)
            .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
            .putExtra("_mmessage_content", content)
            .putExtra("_mmessage_sdkVersion", sdk)
            .putExtra("_mmessage_appPackage", "com.tencent.mm")
            .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdk, "com.tencent.mm"))
            .putExtra("_wxapi_command_type", ConstantsAPI.COMMAND_PAY_BY_WX)
    }

    @Test
    fun payResultIsPostedToTheWalletAndTheCallbackCloses() {
        val wallet = Wallet()
        EventBus.getDefault().register(wallet)
        try {
            val activity = Robolectric.buildActivity(WXPayEntryActivity::class.java, fromWeChat(-2)).setup().get()
            // errCode -2 should arrive as the one bean equal to WalletPayResultBean(0, -2); any
            // extra or missing post fails the list comparison.
            assertEquals(listOf(WalletPayResultBean(0, -2)), wallet.results)
            assertTrue(activity.isFinishing)
        } finally {
            // Unregistering in finally keeps the default EventBus free of this subscriber even
            // when an assert fails.
            EventBus.getDefault().unregister(wallet)
        }
    }
}
