/*
 * Checks the route table the Application registers with ARouter. Building a known path and
 * navigating starts the class behind it, carrying the extras set on the postcard, and the test
 * reads that from Robolectric's record of started activities. An unknown path is expected to
 * return null from navigation() and to queue no activity at all.
 */
package com.fenrevan.liteav.sports

import com.alibaba.android.arouter.launcher.ARouter
import com.fenrevan.liteav.sports.ui.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The Application registers the route table: a path of the code opens its class with its extras. */
@RunWith(RobolectricTestRunner::class)
class AppRoutesTest {

    @Test
    fun pathOpensItsActivityWithTheExtras() {
        ARouter.getInstance().build("/APP_ROOT/MainActivityPath")
            .withString("umengPushExtra", "{\"a\":1}")
            .navigation()
        // nextStartedActivity takes the intent off Robolectric's queue, so it is checked without
        // the activity being brought up.
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(MainActivity::class.java.name, started.component!!.className)
        assertEquals("{\"a\":1}", started.getStringExtra("umengPushExtra"))
    }

    @Test
    fun unknownPathOpensNothing() {
        assertNull(ARouter.getInstance().build("/APP_ROOT/NoSuchPage").navigation())
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }
}
