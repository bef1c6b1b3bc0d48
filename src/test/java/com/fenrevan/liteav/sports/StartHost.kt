package com.fenrevan.liteav.sports

import android.app.Activity
import android.app.Service
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import apiserver.ApiServer
import com.alibaba.android.arouter.launcher.ARouter
import com.example.arouter.utils.MqttClientUtils
import com.fenrevan.liteav.sports.ui.activity.MainActivity
import me.yokeyword.fragmentation.ISupportFragment
import me.yokeyword.fragmentation.SupportFragment
import io.moquette.broker.Server
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import java.io.File
import java.net.ServerSocket
import java.util.Properties
import java.time.Duration

/**
 * The host's part of a run under Robolectric: the API stand-in server, the main looper run on the
 * clock, the activities and services the program starts brought up (Robolectric only records
 * them), and the screen written out as a PNG and a view-tree dump.
 */
class StartHost {
    private val controllers = mutableListOf<ActivityController<out Activity>>()
    private val services = mutableListOf<ServiceController<out Service>>()

    /** The activities that are up, oldest first. */
    val activities: List<Activity> get() = controllers.map { it.get() }.filter { !it.isFinishing && !it.isDestroyed }

    val top: Activity? get() = activities.lastOrNull()

    /** The intents of the activities the program started, oldest first. */
    val started = mutableListOf<Intent>()

    fun <A : Activity> launch(cls: Class<A>, intent: Intent? = null): A {
        val c = Robolectric.buildActivity(cls, intent).setup()
        controllers += c
        return c.get()
    }

    /**
     * Runs the main looper 100 ms at a time, in step with the wall clock (the splash countdown runs
     * on a java.util.Timer), letting background requests land between steps and bringing up each
     * activity the program starts, until [done] or [seconds] have passed.
     */
    fun runUntil(seconds: Int = 15, done: () -> Boolean): Boolean {
        followStartedServices()
        repeat(seconds * 10) {
            if (done()) return true
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            followStartedActivities()
            Thread.sleep(100)
        }
        return done()
    }

    @Suppress("UNCHECKED_CAST")
    /** Opens a route's page over the main screen's top page (as its root when it has none) and waits for its view. */
    fun open(main: MainActivity, path: String): ISupportFragment {
        val page = ARouter.getInstance().build(path).navigation() as ISupportFragment
        val top = main.topFragment as? SupportFragment
        if (top == null) main.loadRootFragment(R.id.mRootContainer, page) else top.start(page)
        runUntil { (page as androidx.fragment.app.Fragment).view != null }
        return page
    }

    private fun followStartedServices() {
        while (true) {
            val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService ?: return
            val cls = Class.forName(intent.component!!.className) as Class<Service>
            if (services.none { it.get().javaClass == cls }) services += Robolectric.buildService(cls, intent).create().startCommand(0, 1)
        }
    }

    fun followStartedActivities() {
        followStartedServices()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        while (true) {
            val intent = app.nextStartedActivity ?: return
            started += intent
            val cls = Class.forName(intent.component!!.className) as Class<Activity>
            if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) {
                controllers.filter { !it.get().isDestroyed }.forEach { it.pause().stop().destroy() }
            }
            launch(cls, intent)
        }
    }

    fun close() {
        controllers.filter { !it.get().isDestroyed }.forEach { it.pause().stop().destroy() }
        services.forEach { it.destroy() }
        services.clear()
    }

    /** Writes the top activity's screen to [dir]/screen.png and its view tree to [dir]/views.txt. */
    fun writeScreen(dir: File) {
        val root = top!!.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 720, 1280)
        val bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        dir.mkdirs()
        File(dir, "screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        File(dir, "views.txt").writeText(top!!.javaClass.name + "\n" + dump(root, 0))
    }

    private fun dump(v: View, depth: Int): String {
        val id = if (v.id > 0) try { " #" + v.resources.getResourceEntryName(v.id) } catch (e: Exception) { "" } else ""
        val vis = when (v.visibility) { View.VISIBLE -> ""; View.INVISIBLE -> " invisible"; else -> " gone" }
        val text = (v as? TextView)?.text?.let { " \"" + it.toString().replace("\n", " ").take(80) + "\"" } ?: ""
        val line = "  ".repeat(depth) + v.javaClass.name + id + vis + " [${v.left},${v.top},${v.right},${v.bottom}]" + text + "\n"
        return line + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).joinToString("") { dump(g.getChildAt(it), depth + 1) } } ?: "")
    }

    companion object {
        /** Starts the API stand-in server on a free port and points the app's API host setting at it. */
        fun startServer(): ApiServer = ApiServer.start(0).also {
            System.setProperty(SportsApp.API_HOST_PROPERTY, it.baseUrl())
        }

        /** Starts an in-process MQTT broker on a free port of 127.0.0.1 and points the app's MQTT client at it. */
        fun startBroker(): Server {
            val port = ServerSocket(0).use { it.localPort }
            return Server().apply {
                startServer(Properties().apply {
                    setProperty("host", "127.0.0.1")
                    setProperty("port", port.toString())
                    setProperty("websocket_port", "disabled")
                    setProperty("allow_anonymous", "true")
                    setProperty("persistence_enabled", "false")
                    setProperty("telemetry_enabled", "false")
                    setProperty("netty.epoll", "false")
                })
                MqttClientUtils.serverUri = "tcp://127.0.0.1:$port"
            }
        }
    }
}
