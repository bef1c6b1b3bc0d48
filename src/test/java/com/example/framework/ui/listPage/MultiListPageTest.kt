/*
 * A MultiListPage2Fragment subclass registers one item provider for type 0 and one for type 1,
 * then answers its request with three items, one of which has type 7. The adapter sends each item
 * to the provider whose getItemViewType matches its type. The type-7 item has no provider, so only
 * two rows are shown, and a click on a row is delivered to the onClick of that row's provider.
 * Each provider records the names it was asked to handle, so the test can tell which provider
 * received the click.
 */
package com.example.framework.ui.listPage

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.framework.ui.BaseActivityEx
import com.example.framework.ui.listPage.base_list.multi_list.MultiListPage2Fragment
import com.example.framework.ui.listPage.base_list.multi_list.MultiListPage2ViewModel
import com.example.framework.ui.recycler.JssBaseViewHolder
import com.example.framework.ui.recycler.multi22.JssBaseMultiAdapter
import com.example.framework.ui.recycler.multi22.JssNewMultiItemEntity
import com.example.framework.ui.recycler.multi22.basic.JssBaseItemProvider
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The multi-type list page: each item is shown by the provider registered for its type, items of
 * a type without a provider are left out, and a tap on a row reaches its provider.
 */
@RunWith(RobolectricTestRunner::class)
class MultiListPageTest {

    /**
     * getItemType returns the type given to the constructor, and that value decides which provider
     * handles the item.
     */
    data class Item(val type: Int, val name: String) : JssNewMultiItemEntity {
        override fun getItemType() = type
    }

    class ItemsViewModel : MultiListPage2ViewModel()

    class Provider(private val type: Int, private val prefix: String) :
        JssBaseItemProvider<Item, JssBaseViewHolder>() {
        val clicked = mutableListOf<String>()
        /**
         * Must match the item types the provider should receive: 0 for news and 1 for video in the
         * page below.
         */
        override fun getItemViewType() = type
        override fun getLayoutId() = android.R.layout.simple_list_item_1
        override fun convert(helper: JssBaseViewHolder?, item: Item) {
            // Uses the prefix, so each shown row tells which provider rendered it, for example
            // "video: b".
            helper?.setText(android.R.id.text1, prefix + item.name)
        }

        override fun onClick(helper: BaseViewHolder, view: View, data: Item, position: Int) {
            clicked += data.name
        }
    }

    class ItemsPage : MultiListPage2Fragment<Item, ItemsViewModel>() {
        val news = Provider(0, "news: ")
        val video = Provider(1, "video: ")
        /**
         * Both providers are registered here, and an item whose type matches neither of them, such
         * as 7, is not shown.
         */
        override fun addOnListItemProvider(mAdapter: JssBaseMultiAdapter<Item>?) {
            mAdapter?.addItemProvider(news)
            mAdapter?.addItemProvider(video)
        }

        /**
         * Tells the base page which ViewModel class to create for mViewModel.
         */
        override fun requireClass() = ItemsViewModel::class.java
        override fun netRequest() {
            // Feeds the three items straight to the page through parseDate, with no network
            // involved.
            parseDate(listOf(Item(0, "a"), Item(7, "unknown"), Item(1, "b")))
        }
    }

    @Test
    fun providersShowAndHandleTheirItems() {
        val activity = Robolectric.buildActivity(BaseActivityEx::class.java).setup().get()
        val page = ItemsPage()
        activity.loadRootFragment(android.R.id.content, page)
        // Runs main-looper work due within one second, so the page's request, the adapter update
        // and the layout of rows have all happened before the rows are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        val list = page.viewBiding.mRecyclerView
        // Reads the text of each attached row in order. With the type-7 item left out, there are
        // two rows.
        val shown = (0 until list.childCount).map {
            list.getChildAt(it).findViewById<TextView>(android.R.id.text1).text.toString()
        }
        assertEquals(listOf("news: a", "video: b"), shown)

        // Row 1 is "video: b" because the unknown item was left out, so the click must reach only
        // the video provider, with the item's name.
        list.getChildAt(1).performClick()
        assertEquals(listOf("b"), page.video.clicked)
        assertEquals(emptyList<String>(), page.news.clicked)
    }
}
