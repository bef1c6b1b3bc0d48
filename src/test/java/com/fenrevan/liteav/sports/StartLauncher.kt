package com.fenrevan.liteav.sports

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import apiserver.ApiServer
import com.fenrevan.liteav.sports.ui.activity.MainActivity
import com.fenrevan.liteav.sports.ui.activity.SplashActivity
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start (README): the real Application under Robolectric, the launcher activity, the consent
 * agreed to, the main looper run through splash and guide to the main screen, whose PNG and view
 * tree go to target/start/. Run with: mvn -B test -Dtest=StartLauncher
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartLauncher {

    @Test
    fun start() {
        val host = StartHost()
        host.launch(SplashActivity::class.java)
        // first run: the consent dialog, agreed to as a user would
        host.runUntil(5) { host.top?.window?.decorView?.findViewById<View>(R.id.tvAgree) != null }
        host.top?.window?.decorView?.findViewById<View>(R.id.tvAgree)?.performClick()
        // the guide: swiped to its last page, whose button leads to the main screen
        val experienceNow = { host.top?.window?.decorView?.findViewById<View>(R.id.mExperienceNow) }
        host.runUntil(10) { experienceNow() != null }
        host.top!!.window.decorView.findViewById<RecyclerView>(com.example.framework.R.id.mRecyclerView).smoothScrollToPosition(2)
        assertTrue(host.runUntil(5) { experienceNow()?.visibility == View.VISIBLE })
        experienceNow()!!.performClick()
        assertTrue(host.runUntil(10) { host.top is MainActivity })
        host.runUntil(3) { false }
        host.writeScreen(File("target/start"))
        println("start: " + host.top!!.javaClass.name + " -> target/start/screen.png, target/start/views.txt")
        host.close()
    }

    companion object {
        private lateinit var server: ApiServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StartHost.startServer()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
        }
    }
}
