/*
 * Drives MfrMessageActivity with a push body and checks where a click on it leads. click builds
 * and sets up the activity with the JSON as its "body" extra, then idles the main looper before
 * the asserts read the started intents. A body with an "extra" object restarts the task at
 * SplashActivity with that object as "umengPushExtra". A body without one only finishes the
 * activity.
 */
package com.fenrevan.liteav.sports

import android.content.Intent
import android.os.Looper
import com.fenrevan.liteav.sports.ui.activity.MfrMessageActivity
import com.fenrevan.liteav.sports.ui.activity.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A vendor-channel push click restarts the app at the splash page with the push's payload. */
@RunWith(RobolectricTestRunner::class)
class PushClickTest {

    private fun click(body: String): MfrMessageActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), MfrMessageActivity::class.java).putExtra("body", body)
        val activity = Robolectric.buildActivity(MfrMessageActivity::class.java, intent).setup().get()
        // Runs work that setup posted to the main looper; without it a start posted there would
        // not yet be recorded.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun clickRestartsAtTheSplashWithThePayload() {
        val extra = """{"push_data":{"android_code_name":"/HOME_Root/AuthorProfile","data":[{"value":"1002"}]}}"""
        val activity = click("""{"display_type":"notification","body":{"title":"t","text":"x"},"extra":$extra}""")
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, started.component!!.className)
        // The match is on exact text, so any change in spacing or key order on the way through the
        // activity fails it.
        assertEquals(extra, started.getStringExtra("umengPushExtra"))
        // The flag is tested bitwise, so other flags on the intent do not matter.
        assertTrue(started.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun payloadWithoutExtraOnlyCloses() {
        val activity = click("""{"display_type":"notification","body":{"title":"t","text":"x"}}""")
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        assertTrue(activity.isFinishing)
    }
}
