/*
 * Drives the ball-world tab's expert search through the running program, and in one test its
 * ViewModel on its own. The tests call openSearch, then search, then read the list through
 * results, in that order. openSearch opens the tab and taps its search button, search puts in a
 * word and taps the search button, and results finds the list inside the search content view. The
 * server is started once for the class, each test runs on a fresh StartHost that is closed
 * afterwards, and only the follow test issues a token.
 */
package com.example.home.ui.sub_page.ball_world_v2

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.recyclerview.widget.RecyclerView
import apiserver.ApiServer
import com.example.framework.storage.CacheUtils
import com.example.home.R
import com.example.home.ui.sub_page.ball_world_v2.BallWorldHost.texts
import com.example.home.ui.sub_page.ball_world_v2.BallWorldHost.viewWithText
import com.example.home.ui.sub_page.ball_world_v2.sub_page.ball_world_search.BallWorldWSearchFragment
import com.example.home.ui.sub_page.ball_world_v2.sub_page.ball_world_search.BallWorldWSearchViewModel
import com.fenrevan.liteav.sports.StartHost
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Expert search from the ball-world tab: experts, then plans, for a word; the search history and its clear confirm. */
@RunWith(RobolectricTestRunner::class)
class BallWorldSearchTest {
    private val host = StartHost()

    @After
    fun close() = host.close()

    /**
     * Waits for the tab's view to hold mSearch before clicking it, then for the search page to be
     * the top fragment with a view. The final cast holds because the second wait ended on that
     * condition, and it fails if the wait timed out.
     */
    private fun openSearch(): BallWorldWSearchFragment {
        val tab = BallWorldHost.open(host)
        host.runUntil(5) { tab.view?.findViewById<View>(R.id.mSearch) != null }
        tab.requireView().findViewById<View>(R.id.mSearch).performClick()
        host.runUntil(5) { BallWorldHost.top(host) is BallWorldWSearchFragment && BallWorldHost.top(host)?.view != null }
        return BallWorldHost.top(host) as BallWorldWSearchFragment
    }

    /**
     * Nothing waits here; callers run the host until the results or the request show up.
     */
    private fun search(page: BallWorldWSearchFragment, word: String) {
        page.requireView().findViewById<TextView>(R.id.mSearchText).text = word
        page.requireView().findViewById<View>(R.id.onSearch).performClick()
    }

    /**
     * Looked up anew on each call, so callers always read the list that is currently under
     * mSearchContent.
     */
    private fun results(page: BallWorldWSearchFragment) = page.requireView().findViewById<View>(R.id.mSearchContent)
        .findViewById<RecyclerView>(com.example.framework.R.id.mRecyclerView)

    @Test
    fun searchShowsTheMatchingExpertsThenTheirPlans() {
        val page = openSearch()
        search(page, "cole")
        host.runUntil(10) { texts(results(page)).contains("Cole Striker") }
        assertTrue(texts(results(page)).toString(), texts(results(page)).containsAll(listOf("Cole Striker", "在售数：1", "Reads the table before the odds")))
        // The expert search goes out with the word and "type":1 in its JSON body.
        assertTrue(server.received.any { it.contains("/app/expert/search") && it.contains("\"keyWord\":\"cole\"") && it.contains("\"type\":1") })
        // a word searched while the one before is still unanswered: only its own experts show
        synchronized(server.store) {
            search(page, "e")
            assertTrue(host.runUntil(5) { server.received.any { it.contains("\"keyWord\":\"e\"") } })
            search(page, "cole")
            assertTrue(host.runUntil(5) { server.received.count { it.contains("\"keyWord\":\"cole\"") } == 2 })
        }
        // One second with no stop condition lets the held answers arrive; of the three known
        // experts only Cole Striker may show, so the answer for "e" did not replace the later one.
        host.runUntil(1) { false }
        assertEquals(listOf("Cole Striker"), texts(results(page)).filter { it in listOf("Bea Corner", "Cole Striker", "Dana Keeper") })
        (viewWithText(page.requireView().findViewById(R.id.mSearchContent), "方案")!!.parent as View).performClick()
        host.runUntil(10) { texts(results(page)).contains("Harbour to hold on at home") }
        // every row, each scrolled into view
        val plans = (0 until results(page).adapter!!.itemCount).flatMap { position ->
            results(page).scrollToPosition(position)
            host.runUntil(2) { results(page).findViewHolderForAdapterPosition(position) != null }
            texts(results(page).findViewHolderForAdapterPosition(position)?.itemView)
        }
        assertTrue(plans.toString(), plans.containsAll(listOf("Harbour to hold on at home", "Derby draw was the call")))
        assertTrue(plans.toString(), !plans.contains("Glenrock over the line"))
        // the word went into the history
        assertEquals(listOf("cole"), texts(page.requireView().findViewById(R.id.history)).filter { it == "cole" })
    }

    @Test
    fun followingFromAPlanRowShowsTheFollow() {
        // Following needs a logged-in user, so a token for user 1001 is issued before the screen
        // opens.
        CacheUtils.setToken(server.issueToken("1001"))
        val page = openSearch()
        search(page, "cole")
        host.runUntil(10) { texts(results(page)).contains("Cole Striker") }
        (viewWithText(page.requireView().findViewById(R.id.mSearchContent), "方案")!!.parent as View).performClick()
        host.runUntil(10) { texts(results(page)).contains("Harbour to hold on at home") }
        // A lambda so that each read looks up position 0's holder again instead of keeping one
        // view.
        val row = { results(page).findViewHolderForAdapterPosition(0)!!.itemView }
        row().findViewById<View>(R.id.follow_status).performClick()
        host.runUntil(5) { row().findViewById<View>(R.id.isFollowed).isSelected }
        assertTrue(row().findViewById<View>(R.id.isFollowed).isSelected)
    }

    @Test
    fun clearingTheHistoryAsksFirst() {
        val page = openSearch()
        search(page, "keeper")
        // The entry must be in the history before the clear is tried.
        host.runUntil(5) { viewWithText(page.requireView().findViewById(R.id.history), "keeper") != null }
        val history = page.requireView().findViewById<View>(R.id.history)
        // The first tap opens the confirm dialog in the activity's window, which is found through
        // the decor view; cancelling must leave the entry.
        history.findViewById<View>(R.id.clearHistory).performClick()
        host.runUntil(2) { viewWithText(host.top!!.window.decorView, "确定清空搜索历史？") != null }
        viewWithText(host.top!!.window.decorView, "取消")!!.performClick()
        host.runUntil(1) { false }
        assertTrue(viewWithText(history, "keeper") != null)
        history.findViewById<View>(R.id.clearHistory).performClick()
        // viewWithText matches whole texts, so the question "确定清空搜索历史？" is not taken for the "确定"
        // button.
        host.runUntil(2) { viewWithText(host.top!!.window.decorView, "确定") != null }
        viewWithText(host.top!!.window.decorView, "确定")!!.performClick()
        // Once the history is empty, the whole history view is hidden.
        host.runUntil(2) { history.visibility == View.GONE }
        assertEquals(View.GONE, history.visibility)
    }

    @Test
    fun historyKeepsNewestFirstReplacesTheWordALongerOneExtendsAndOutlivesTheScreen() {
        // Builds the ViewModel straight from a store, restores its saved history with onReStore
        // and idles the looper so the posted update lands.
        fun open(store: ViewModelStore) = ViewModelProvider(store, ViewModelProvider.NewInstanceFactory())[BallWorldWSearchViewModel::class.java]
            .also { it.onReStore(); idle() }
        val store = ViewModelStore()
        val vm = open(store)
        // Cole Striker extends Cole and replaces it at the front; the empty word adds nothing,
        // which leaves [Cole Striker, Dana].
        for (word in listOf("Cole", "Dana", "Cole Striker", "")) { vm.addKeyWord(word); idle() }
        assertEquals(listOf("Cole Striker", "Dana"), vm.recentKeyWords.value)
        vm.onDeleteHistory("Dana")
        idle()
        assertEquals(listOf("Cole Striker"), vm.recentKeyWords.value)
        // Clearing the store ends this instance, and a new one from a fresh store still sees the
        // history, so the history is kept outside the instance.
        store.clear()
        assertEquals(listOf("Cole Striker"), open(ViewModelStore()).recentKeyWords.value)
    }

    /**
     * Runs every task queued on the paused main looper.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    companion object {
        lateinit var server: ApiServer

        @BeforeClass
        @JvmStatic
        fun start() {
            server = StartHost.startServer()
        }

        @AfterClass
        @JvmStatic
        fun stop() = server.stop()
    }
}
