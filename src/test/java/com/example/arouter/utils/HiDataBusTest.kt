/*
 * Both buses are checked with a hand-made LifecycleOwner held at RESUMED, so observers are active
 * from registration without any activity. Posts are delivered through the main looper, so each
 * post is followed by idleMainLooper before the lists are read.
 */
package com.example.arouter.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.Observer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The buses' delivery rule: a value set before registering reaches only sticky observers. */
@RunWith(RobolectricTestRunner::class)
class HiDataBusTest {
    /**
     * The registry is moved to RESUMED right after creation, the state in which LiveData treats an
     * observer as active.
     */
    private val owner = object : LifecycleOwner {
        val registry = LifecycleRegistry(this)
        override val lifecycle: Lifecycle get() = registry
    }.apply { registry.currentState = Lifecycle.State.RESUMED }

    @Test
    fun stickyObserversGetTheValueSetBeforeThem() {
        HiDataBus.with<Boolean>("matchRefresh").postStickyData(true)
        ShadowLooper.idleMainLooper()
        val plain = mutableListOf<Boolean>()
        val sticky = mutableListOf<Boolean>()
        HiDataBus.with<Boolean>("matchRefresh").observe(owner) { plain += it }
        HiDataBus.with<Boolean>("matchRefresh").observerSticky(owner, true) { sticky += it }
        ShadowLooper.idleMainLooper()
        assertEquals(listOf<Boolean>(), plain)
        assertEquals(listOf(true), sticky)

        // A value posted after registration reaches plain and sticky observers alike.
        HiDataBus.with<Boolean>("matchRefresh").postStickyData(false)
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(false), plain)
        assertEquals(listOf(true, false), sticky)
    }

    @Test
    fun removedObserverGetsNothingMore() {
        val got = mutableListOf<Any?>()
        val observer = Observer<Any?> { got += it }
        val channel = LiveDataBus.get().with("likeCountChanged")
        channel.observe(owner, observer)
        channel.postValue(true)
        ShadowLooper.idleMainLooper()
        channel.removeObserver(observer)
        // Even a sticky post does not reach an observer once it has been removed.
        channel.postStickyData(false)
        ShadowLooper.idleMainLooper()
        assertEquals(listOf<Any?>(true), got)
    }
}
