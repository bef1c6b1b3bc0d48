package com.example.framework.ui.listPage

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.framework.R
import com.example.framework.ui.BaseActivityEx
import com.example.framework.ui.listPage.base_list.simple_list.SimpleList2PageViewModel
import com.example.framework.ui.listPage.base_list.simple_list.SimpleListPage2Fragment
import com.example.framework.ui.recycler.JssBaseViewHolder
import java.io.Serializable
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The framework's paged list page: the first page fills the list, pulling up appends the next
 * pages until one comes back empty, a refresh starts again from the first page, and an empty
 * first page shows the empty view, or the network error without a network.
 */
@RunWith(RobolectricTestRunner::class)
class SimpleListPageTest {

    data class Row(val name: String) : Serializable

    class RowsViewModel : SimpleList2PageViewModel()

    /** A list page whose requests are answered from [pages] (page numbers start at 1). */
    class RowsPage : SimpleListPage2Fragment<Row, RowsViewModel>() {
        var pages: List<List<Row>> = emptyList()
        val requested = mutableListOf<Int>()

        override fun getItemLayout() = android.R.layout.simple_list_item_1
        override fun convertItem(helper: JssBaseViewHolder, item: Row) {
            helper.setText(android.R.id.text1, item.name)
        }

        override fun requireClass() = RowsViewModel::class.java
        override fun netRequest() {
            val page = mViewModel.pageIndex
            requested += page
            parseDate(pages.getOrElse(page - 1) { emptyList() })
        }

        fun rows() = mAdapter!!.data.map { it.name }
        fun refreshLayout() = viewBiding.mSwipeRefreshLayout
    }

    private fun rows(from: Int, count: Int) = (from until from + count).map { Row("row $it") }

    private fun open(pages: List<List<Row>>): RowsPage {
        val activity = Robolectric.buildActivity(BaseActivityEx::class.java).setup().get()
        val page = RowsPage().apply { this.pages = pages }
        activity.loadRootFragment(android.R.id.content, page)
        idle()
        return page
    }

    // runs what is due within a second, the page's delayed requests included
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    @Test
    fun loadsPagesUntilAnEmptyOneThenRefreshesFromTheFirst() {
        val page = open(listOf(rows(0, 10), rows(10, 10), rows(20, 3)))
        assertEquals(rows(0, 10).map { it.name }, page.rows())

        repeat(3) { page.onLoadMore(page.refreshLayout()); idle() }
        assertEquals(rows(0, 23).map { it.name }, page.rows())
        assertEquals(4, page.mViewModel.pageIndex)

        page.onRefresh(page.refreshLayout()); idle()
        assertEquals(rows(0, 10).map { it.name }, page.rows())
        assertEquals(1, page.mViewModel.pageIndex)
    }

    @Test
    fun aRecreatedViewShowsTheLoadedRows() {
        val page = open(listOf(rows(0, 3)))
        // a pager or a replace detaches the page and attaches it again: its view is made anew
        page.parentFragmentManager.beginTransaction().detach(page).commitNow()
        page.parentFragmentManager.beginTransaction().attach(page).commitNow()
        idle()

        val list = page.view!!.findViewById<RecyclerView>(R.id.mRecyclerView)
        assertEquals(3, list.adapter?.itemCount)
        assertEquals(listOf(1), page.requested)
    }

    @Test
    fun emptyFirstPageShowsTheEmptyView() {
        val page = open(emptyList())

        assertEquals(emptyList<String>(), page.rows())
        val empty = page.view!!.findViewById<TextView>(R.id.empty_text)
        assertEquals("暂无数据", empty.text.toString())
    }

    @Test
    fun emptyFirstPageWithoutNetworkShowsTheNetworkError() {
        val connectivity = RuntimeEnvironment.getApplication()
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val page = open(emptyList())

        val error = page.view!!.findViewById<TextView>(R.id.error_text)
        assertEquals("网络异常", error.text.toString())
    }
}
