/*
 * Checks two connections of the helper: the IM login of a guest, using the token the API server
 * issues, and the MQTT subscription that live scores arrive on. The API server and an MQTT broker
 * are started once for the class, and a StartHost instance supplies the runUntil waits. Score
 * events reach the test through EventBus, and a separate publisher client on the same server URI
 * plays the score feed.
 */
package com.example.arouter.helper

import apiserver.ApiServer
import com.example.arouter.bean.SocketEventBean
import com.example.arouter.utils.MqttClientUtils
import com.example.framework.storage.CacheUtils
import com.fenrevan.liteav.sports.StartHost
import com.hyphenate.chat.EMClient
import io.moquette.broker.Server
import org.eclipse.paho.client.mqttv3.MqttClient
import org.eclipse.paho.client.mqttv3.MqttMessage
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.CopyOnWriteArrayList

/** The IM login with the server's token, and the MQTT connection the live scores arrive on. */
@RunWith(RobolectricTestRunner::class)
class HuangXinHelperTest {
    /**
     * Used only for its runUntil waits.
     */
    private val host = StartHost()

    class SocketEvents {
        // A concurrent list, because events may be delivered on the MQTT client's thread while the
        // test thread reads them.
        val got = CopyOnWriteArrayList<SocketEventBean>()

        @Subscribe
        fun onSocket(event: SocketEventBean) {
            got += event
        }
    }

    @Test
    fun aGuestLogsInToTheImWithTheServersToken() {
        // An empty token makes the login a guest login.
        CacheUtils.setToken("")
        HuangXinHelper.initHuangXin()
        // a session another test left behind is not this guest's
        EMClient.getInstance().logout(false, null)
        HuangXinHelper.logInHuangXin()
        // The wait's result is not asserted; the account checks below fail if no login happened.
        host.runUntil(10) { EMClient.getInstance().isLoggedIn }
        val account = EMClient.getInstance().currentUser
        // The account now signed in must be one that the server recorded in its guests table.
        assertEquals(server.find("guests", "account", account)!!["account"].asString, account)
        assertTrue(server.received.any { it.contains("/app/sys/config/getHuanXinToken") && it.contains(account) })
    }

    @Test
    fun liveScoresArriveOnTheSubscribedTopics() {
        val events = SocketEvents()
        EventBus.getDefault().register(events)
        HuangXinHelper.connectMQTTToken(RuntimeEnvironment.getApplication())
        // A second client on the same server URI stands in for the score feed.
        val publisher = MqttClient(MqttClientUtils.serverUri, "score-feed", MemoryPersistence()).apply { connect() }
        // publishes until the app's subscriptions stand
        host.runUntil(15) {
            // Publishing repeats on every poll, because messages sent before the app has
            // subscribed are not delivered to it.
            publisher.publish("basketball", MqttMessage("[{\"id\":7}]".toByteArray()))
            events.got.isNotEmpty()
        }
        publisher.disconnect()
        EventBus.getDefault().unregister(events)
        // The event keeps both the topic and the raw payload it arrived with.
        assertEquals("basketball", events.got[0].topic)
        assertEquals("[{\"id\":7}]", String(events.got[0].message.payload))
        // the token the server gave the fixed MQTT user is kept for the next connection
        assertTrue(CacheUtils.getMQTTToken().isNotEmpty())
    }

    companion object {
        private lateinit var server: ApiServer
        private lateinit var broker: Server

        @BeforeClass
        @JvmStatic
        fun start() {
            // The API server starts first; the broker is stopped first at the end.
            server = StartHost.startServer()
            broker = StartHost.startBroker()
        }

        @AfterClass
        @JvmStatic
        fun stop() {
            broker.stopServer()
            server.stop()
        }
    }
}
