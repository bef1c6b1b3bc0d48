/*
 * Tests BallNewSearchViewModel without a screen. Each instance is made from a ViewModelStore with
 * NewInstanceFactory and restored with onReStore, and every change is followed by idling the main
 * looper, so the posted update of recentKeyWords lands before it is read.
 */
package com.example.home.ui.sub_page.ball_news.child.search

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The site search history: newest first, a longer word replaces the word it extends, delete and clear, kept across visits. */
@RunWith(RobolectricTestRunner::class)
class SearchHistoryTest {

    private fun open(store: ViewModelStore): BallNewSearchViewModel =
        ViewModelProvider(store, ViewModelProvider.NewInstanceFactory())[BallNewSearchViewModel::class.java]
            .also { it.onReStore(); idle() }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun BallNewSearchViewModel.search(word: String) {
        addKeyWord(word)
        idle()
    }

    @Test
    fun historyKeepsNewestFirstAndReplacesTheWordALongerOneExtends() {
        val store = ViewModelStore()
        val vm = open(store)
        vm.search("Derby")
        vm.search("Cup")
        vm.search("Derby day")
        // The empty word adds nothing, and "Derby day" replaces "Derby" at the front, which leaves
        // two entries.
        vm.search("")
        assertEquals(listOf("Derby day", "Cup"), vm.recentKeyWords.value)

        vm.onDeleteHistory("Cup")
        idle()
        assertEquals(listOf("Derby day"), vm.recentKeyWords.value)

        vm.search("Transfers")
        store.clear()
        // A new instance from a fresh store, made after the first store is cleared, still sees
        // Transfers and Derby day.
        val again = open(ViewModelStore())
        assertEquals(listOf("Transfers", "Derby day"), again.recentKeyWords.value)

        again.clearHistory()
        idle()
        assertEquals(emptyList<String>(), again.recentKeyWords.value)
    }
}
