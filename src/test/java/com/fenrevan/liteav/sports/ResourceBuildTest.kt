package com.fenrevan.liteav.sports

import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The resource step: ids the sources' R.java files fix are the ids of the compiled resources. */
@RunWith(RobolectricTestRunner::class)
class ResourceBuildTest {
    @Test
    fun pinnedIdsResolveToTheirResources() {
        val context = RuntimeEnvironment.getApplication()
        assertEquals("app_name", context.resources.getResourceEntryName(R.string.app_name))
    }
}
