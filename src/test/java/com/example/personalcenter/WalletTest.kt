package com.example.personalcenter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import apiserver.ApiServer
import com.alibaba.android.arouter.launcher.ARouter
import com.example.framework.storage.CacheUtils
import com.example.personalcenter.ui.ConsumerDetailsFragment
import com.example.personalcenter.ui.MyWalletFragment
import com.example.personalcenter.ui.RechargeDetailsFragment
import com.fenrevan.liteav.sports.R as AppR
import com.fenrevan.liteav.sports.StartHost
import com.fenrevan.liteav.sports.ui.activity.MainActivity
import me.yokeyword.fragmentation.ISupportFragment
import me.yokeyword.fragmentation.SupportFragment
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The wallet, recharge and the member centre, from their routes. */
@RunWith(RobolectricTestRunner::class)
class WalletTest {
    private val host = StartHost()
    private lateinit var main: MainActivity

    @Before
    fun start() {
        main = host.launch(MainActivity::class.java)
        CacheUtils.setToken(server.issueToken("1002"))
    }

    @After
    fun stop() = host.close()

    private fun open(path: String): ISupportFragment {
        val page = ARouter.getInstance().build(path).navigation() as ISupportFragment
        val top = main.topFragment as? SupportFragment
        if (top == null) main.loadRootFragment(AppR.id.mRootContainer, page) else top.start(page)
        host.runUntil { (page as androidx.fragment.app.Fragment).view != null }
        return page
    }

    private fun View.withText(t: String): View? = if (this is TextView && text.toString().contains(t)) this
        else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).withText(t) } }

    private fun View.lists(): List<RecyclerView> = if (this is RecyclerView) listOf(this)
        else (this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).lists() } } ?: emptyList()

    @Test
    fun theWalletShowsTheBalanceAndPagesIncomeAndSpending() {
        val page = open("/PERSONAL_ROOT/MY_WALLET_FRAGMENT") as MyWalletFragment
        assertTrue(host.runUntil { page.mDatabind!!.tvCoin.text.toString() == "128" })
        val income = { page.childFragmentManager.fragments.filterIsInstance<RechargeDetailsFragment>().first().mDatabind!!.rvRecharge }
        assertTrue(host.runUntil { income().withText("剩余余额") != null })
        assertTrue(income().withText("+") != null && income().withText("-") == null)
        income().scrollToPosition(10)
        assertTrue(host.runUntil { server.received.any { it.contains("funds-record/pageV2") && it.contains("\"page\":2") } })
        assertTrue(host.runUntil { income().adapter!!.itemCount == 13 })
        page.mDatabind!!.tabLayout.getTabAt(1)!!.select()
        val spending = { page.childFragmentManager.fragments.filterIsInstance<ConsumerDetailsFragment>().firstOrNull()?.mDatabind?.rvRecharge }
        assertTrue(host.runUntil { spending()?.withText("-") != null })
        assertTrue(server.received.any { it.contains("funds-record/pageV2") && it.contains("\"id\":0") })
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
