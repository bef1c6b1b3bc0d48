/*
 * Checks the wallet and member-centre pages reached from the me tab, against a test server started
 * once for the class. The wallet test reads the balance and scrolls the income list until it loads
 * a second page. It then selects the second tab and checks the spending list and its request. The
 * member test picks a plan and a pay way, starts paying, and checks the order the server kept and
 * that the user is still not a member. Lists are read through lambdas that look their fragment up
 * again on each call, since a tab's fragment may not exist when the test begins waiting.
 */
package com.example.personalcenter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import apiserver.ApiServer
import com.example.framework.storage.CacheUtils
import com.example.personalcenter.ui.ConsumerDetailsFragment
import com.example.personalcenter.ui.MyWalletFragment
import com.example.personalcenter.ui.RechargeDetailsFragment
import com.example.personalcenter.ui.member_center.MemberCenterFragment
import com.fenrevan.liteav.sports.StartHost
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The wallet and the member centre, from the me tab's hub. */
@RunWith(RobolectricTestRunner::class)
class WalletTest {
    private val host = StartHost()
    private val me = MeTab(host)

    @After
    fun stop() = host.close()

    private fun View.lists(): List<RecyclerView> = if (this is RecyclerView) listOf(this)
        else (this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).lists() } } ?: emptyList()

    @Test
    fun theWalletShowsTheBalanceAndPagesIncomeAndSpending() {
        CacheUtils.setToken(server.issueToken("1002"))
        // User 1002's balance is expected to read 128.
        val page = me.enter("我的钱包", MyWalletFragment::class.java)
        assertTrue(host.runUntil { page.mDatabind!!.tvCoin.text.toString() == "128" })
        // Finds the RechargeDetailsFragment each time it is called; first() throws if none is
        // attached.
        val income = { page.childFragmentManager.fragments.filterIsInstance<RechargeDetailsFragment>().first().mDatabind!!.rvRecharge }
        assertTrue(host.runUntil { income().withText("剩余余额") != null })
        // The income rows show plus amounts and no minus ones.
        assertTrue(income().withText("+") != null && income().withText("-") == null)
        // Scrolling far down must make the list request page 2, after which it holds 13 rows in
        // all.
        income().scrollToPosition(10)
        assertTrue(host.runUntil { server.received.any { it.contains("funds-record/pageV2") && it.contains("\"page\":2") } })
        assertTrue(host.runUntil { income().adapter!!.itemCount == 13 })
        page.mDatabind!!.tabLayout.getTabAt(1)!!.select()
        // firstOrNull and ?. keep the wait going while the spending fragment or its binding does
        // not exist yet.
        val spending = { page.childFragmentManager.fragments.filterIsInstance<ConsumerDetailsFragment>().firstOrNull()?.mDatabind?.rvRecharge }
        assertTrue(host.runUntil { spending()?.withText("-") != null })
        // Some request to the same endpoint must carry id 0 in its body.
        assertTrue(server.received.any { it.contains("funds-record/pageV2") && it.contains("\"id\":0") })
    }

    @Test
    fun theMemberCentreOrdersTheChosenMembershipAndAlipayLeavesItUnpaid() {
        CacheUtils.setToken(server.issueToken("1003")) // not a member
        val page = me.enter("会员中心", MemberCenterFragment::class.java)
        // Tab 0 and tab 1 carry the two membership names.
        assertEquals("M优享会员", page.mDatabind!!.tlTitle.getTabAt(0)!!.text)
        assertEquals("M+至尊会员", page.mDatabind!!.tlTitle.getTabAt(1)!!.text)
        // the M tab's rights, price panel (month, half-year, year) and pay ways
        assertTrue(host.runUntil { page.requireView().withText("月卡") != null && page.requireView().withText("支付宝支付") != null })
        assertTrue(page.requireView().withText("免费查看") != null)
        // Before any choice the amount due contains 30.0; choosing the half-year row must change
        // it to 150.0.
        assertTrue(host.runUntil { page.mDatabind!!.needPay.text.toString().contains("30.0") })
        // The plan and pay-way clicks go to the label's parent view.
        page.requireView().withText("半年卡")!!.let { (it.parent as View).performClick() }
        assertTrue(host.runUntil { page.mDatabind!!.needPay.text.toString().contains("150.0") })
        page.requireView().withText("支付宝支付")!!.let { (it.parent as View).performClick() }
        // Counts the requests already logged, so only those from paying are searched.
        val before = server.received.size
        page.mDatabind!!.payingNow.performClick()
        // The pay request must go to the app-pay endpoint with goodsId 10 after the half-year plan
        // was chosen.
        assertTrue(host.runUntil { server.received.drop(before).any { it.contains("/app/trade/pay/aliyAppPay") && it.contains("\"goodsId\":10") } })
        // Either text in the set is accepted as the outcome of the unfinished payment.
        assertTrue(host.runUntil { org.robolectric.shadows.ShadowToast.getTextOfLatestToast()?.toString() in setOf("支付取消", "支付失败") })
        assertTrue(server.received.drop(before).none { it.contains("wxAppPay") })
        val order = server.table("payOrders").last().asJsonObject
        assertEquals("alipay", order.get("way").asString)
        // The last stored order must show that pay way and remain unpaid, and the user's isVip
        // must still be 0.
        assertFalse(order.get("paid").asBoolean)
        assertEquals(0, server.find("users", "id", "1003")!!.get("isVip").asInt)
    }

    companion object {
        private lateinit var server: ApiServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StartHost.startServer()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }
}
