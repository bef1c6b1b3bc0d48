package com.example.personalcenter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import apiserver.ApiServer
import com.alibaba.android.arouter.launcher.ARouter
import com.example.framework.bean.UserInfoBean
import com.example.framework.storage.CacheUtils
import com.example.personalcenter.ui.BecomeFanFragment
import com.fenrevan.liteav.sports.R as AppR
import com.fenrevan.liteav.sports.StartHost
import com.fenrevan.liteav.sports.ui.activity.MainActivity
import me.yokeyword.fragmentation.ISupportFragment
import me.yokeyword.fragmentation.SupportFragment
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The fans programme: the quiz, the pre-order pool, publishing, shared and published pre-orders, schemes. */
@RunWith(RobolectricTestRunner::class)
class FansProgrammeTest {
    private val host = StartHost()
    private lateinit var main: MainActivity

    @Before
    fun start() {
        main = host.launch(MainActivity::class.java)
        CacheUtils.setToken(server.issueToken("1002"))
        CacheUtils.setUserInfo(UserInfoBean(userId = "1002", userName = "Bea Corner"))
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

    private fun View.withText(t: String): View? = if (this is TextView && isShown && text.toString().contains(t)) this
        else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).withText(t) } }

    /** The row at [position] of a list, scrolled into view. */
    private fun row(list: RecyclerView, position: Int): View {
        list.scrollToPosition(position)
        host.runUntil(3) { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Answers the quiz with [right] correct answers, the rest wrong, and submits. */
    private fun answerQuiz(page: BecomeFanFragment, right: Int) {
        val list = page.mDatabind!!.rvProblem
        assertTrue(host.runUntil { list.adapter!!.itemCount == 15 })
        for (q in 0 until 15) {
            val options = server.table("fanQuestions")[q].asJsonObject.getAsJsonArray("answerOptionJson")
            val pick = (0 until options.size()).first { options[it].asJsonObject.get("isAnswer").asBoolean == (q < right) }
            val inner = row(list, q).findViewById<RecyclerView>(R.id.rvQuestion)
            host.runUntil(3) { inner.childCount == options.size() }
            inner.getChildAt(pick).performClick()
        }
        page.requireView().withText("提交")!!.performClick()
    }

    @Test
    fun passingTheQuizMakesTheUserAFan() {
        val page = open("/PERSONAL_ROOT/BECOME_FAN_FRAGMENT") as BecomeFanFragment
        answerQuiz(page, 10)
        assertTrue(host.runUntil { main.window.decorView.withText("成为球迷") is TextView && main.window.decorView.withText("答题通过") != null })
        main.window.decorView.rootView.let { root -> generateSequence(listOf(root)) { l -> l.flatMap { (it as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) } ?: emptyList() }.ifEmpty { null } }.flatten() }
            .first { it.id == R.id.tvBecomeFan }.performClick()
        assertTrue(host.runUntil { CacheUtils.getUserInfo()!!.isQiumi_2() })
        assertEquals(1, server.find("users", "id", "1002")!!.get("isQiumi").asInt)
    }

    @Test
    fun nineRightOfFifteenIsBelowThePassMark() {
        val page = open("/PERSONAL_ROOT/BECOME_FAN_FRAGMENT") as BecomeFanFragment
        val before = server.received.size
        answerQuiz(page, 9)
        assertTrue(host.runUntil { main.window.decorView.withText("错了6道题") != null })
        assertTrue(server.received.drop(before).none { it.contains("applyQimi") })
        assertFalse(CacheUtils.getUserInfo()!!.isQiumi_2())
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
