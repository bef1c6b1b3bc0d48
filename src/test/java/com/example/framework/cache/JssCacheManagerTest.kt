/*
 * The read helper turns the listener into a return value by starting from the "failed" marker,
 * which only onQuerySucceed replaces. So a read where neither callback has run by the time it
 * returns also counts as a failure.
 */
package com.example.framework.cache

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Kept objects come back under their key; removing one, or a key never kept, ends in
 * onQueryFailed.
 */
@RunWith(RobolectricTestRunner::class)
class JssCacheManagerTest {

    private fun read(key: String): Any? {
        var got: Any? = "failed"
        JssCacheManager.getCacheFromPersistence(key, object : JssCacheManager.QueryListener22 {
            override fun onQuerySucceed(result: Any?) {
                got = result
            }

            override fun onQueryFailed() {
                got = "failed"
            }
        })
        return got
    }

    @Test
    fun persistenceRoundTrip() {
        JssCacheManager.savePersistence("history", arrayListOf("Madrid", "Milan"))
        assertEquals(listOf("Madrid", "Milan"), read("history"))

        // Saving null under a key that holds a list is how the entry is removed here, and the read
        // after it must fail just as the key that was never saved does.
        JssCacheManager.savePersistence("history", null)
        assertEquals("failed", read("history"))
        assertEquals("failed", read("never-saved"))
    }
}
