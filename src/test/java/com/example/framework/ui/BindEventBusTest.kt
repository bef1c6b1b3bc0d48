/*
 * Hosts one screen annotated with BindEventBus and one plain screen in the same BaseActivityEx,
 * then posts MessageWrap events on the default EventBus. The received lists show which screen's
 * onHandMessage ran. When the activity is destroyed, its fragments are destroyed too, and the post
 * after that checks that the marked screen no longer receives messages.
 */
package com.example.framework.ui

import android.os.Looper
import android.widget.FrameLayout
import com.example.framework.annotation.BindEventBus
import com.example.framework.event.MessageWrap
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Screens marked @BindEventBus receive the app's messages while they live; unmarked ones don't.
 */
@RunWith(RobolectricTestRunner::class)
class BindEventBusTest {

    open class Screen : BaseFragmentEx() {
        val received = mutableListOf<String>()
        /**
         * The layout is returned as a ready-made view instead of a resource id, so the test needs
         * no layout file.
         */
        override fun getLayoutId(): Any = FrameLayout(requireContext())
        override fun onHandMessage(msg: MessageWrap?) {
            received += msg?.message ?: ""
        }
    }

    @BindEventBus
    class MarkedScreen : Screen()

    @Test
    fun onlyMarkedScreensReceiveMessagesWhileTheyLive() {
        val controller = Robolectric.buildActivity(BaseActivityEx::class.java).setup()
        val marked = MarkedScreen()
        val plain = Screen()
        controller.get().loadRootFragment(android.R.id.content, marked)
        /**
         * The plain screen is added through the fragment manager directly and commitNow creates it
         * at once. It goes through the same lifecycle but carries no annotation.
         */
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, plain).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        EventBus.getDefault().post(MessageWrap.getInstance("ApiTokenOut"))
        assertEquals(listOf("ApiTokenOut"), marked.received)
        assertEquals(emptyList<String>(), plain.received)

        /**
         * Destroying the activity takes its fragments through their own destruction, after which
         * the "later" message must not be added to the marked list.
         */
        controller.pause().stop().destroy()
        EventBus.getDefault().post(MessageWrap.getInstance("later"))
        assertEquals(listOf("ApiTokenOut"), marked.received)
    }
}
