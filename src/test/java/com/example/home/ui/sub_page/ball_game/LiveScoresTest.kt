/*
 * Checks that score messages published to the "football" topic of an embedded MQTT broker change
 * the matching row of an open match list. Each test opens the matches tab and waits until the
 * app's MQTT client reports connected. A separate feed client then publishes until the row's
 * status changes, and the test reads the texts the row shows. The stub API server and the broker
 * are started once for the class, while each test gets its own StartHost and closes it afterwards.
 */
package com.example.home.ui.sub_page.ball_game

import apiserver.ApiServer
import com.example.arouter.utils.MqttClientUtils
import com.example.home.ui.sub_page.ball_game.MatchListsHost.page
import com.example.home.ui.sub_page.ball_game.MatchListsHost.rowView
import com.example.home.ui.sub_page.ball_game.MatchListsHost.rows
import com.example.home.ui.sub_page.ball_game.MatchListsHost.texts
import com.fenrevan.liteav.sports.StartHost
import io.moquette.broker.Server
import org.eclipse.paho.client.mqttv3.MqttAsyncClient
import org.eclipse.paho.client.mqttv3.MqttClient
import org.eclipse.paho.client.mqttv3.MqttMessage
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Live scores: a score message on the "football" topic updates that match's row in the open list. */
@RunWith(RobolectricTestRunner::class)
class LiveScoresTest {
    private val host = StartHost()

    @After
    fun close() = host.close()

    private fun connected(): Boolean {
        // Reads the private static client of MqttClientUtils by reflection, which is why get takes
        // null. A client that does not exist yet counts as not connected, so one wait covers both
        // its creation and its connection.
        val field = MqttClientUtils::class.java.getDeclaredField("client").apply { isAccessible = true }
        return (field.get(null) as MqttAsyncClient?)?.isConnected == true
    }

    /** score: [id, status, home scores, away scores, kick-off in seconds] */
    private fun scoreMessage(id: Int, status: Int, home: String, away: String, minutesAgo: Int) =
        """[{"id":$id,"score":[$id,$status,$home,$away,${System.currentTimeMillis() / 1000 - minutesAgo * 60}]}]"""

    @Test
    fun aScoreMessageUpdatesItsMatchRowOnly() {
        // the home page connects at start and subscribes to the score topics
        val tab = MatchListsHost.openMatchesTab(host)
        host.runUntil(10) { connected() }
        tab.mDatabind!!.tlTitle.getTabAt(1)!!.select()
        val hot = page<BallGameHotFragment>(host, tab)
        // Snapshot of the home scores of every other match row, compared at the end to show that
        // the message for 7004 changed no other row.
        val before = rows(hot).filter { it.type == 2 && it.data.id != 7004 }.map { it.data.football?.homeScores }

        val feed = MqttClient(MqttClientUtils.serverUri, "score-feed", MemoryPersistence()).apply { connect() }
        host.runUntil(15) {
            // Publishing inside the condition repeats the message on every check until the row
            // reaches status 4. A message that goes out before the app's subscription is active
            // therefore cannot stall the test.
            feed.publish("football", MqttMessage(scoreMessage(7004, 4, "[2,1,0,0,3,1,0]", "[0,0,0,1,1,0,0]", 20).toByteArray()))
            rows(hot).first { it.data.id == 7004 }.data.football!!.statusId == 4
        }
        feed.disconnect()
        // The condition never holds, so this only lets queued work run before the row's view is
        // read.
        host.runUntil(1) { false }
        val row = texts(rowView(host, hot, 7004))
        // The row must read 2 - 0, the first entries of the two score arrays. It must also show
        // 65' for a kick-off 20 minutes back under status 4.
        assertTrue(row.toString(), row.containsAll(listOf("Glenrock", "2 - 0", "65'")))
        assertEquals(before, rows(hot).filter { it.type == 2 && it.data.id != 7004 }.map { it.data.football?.homeScores })
    }

    @Test
    fun aLiveScoreWithoutAKickOffTimeStillUpdatesTheFootballRow() {
        val tab = MatchListsHost.openMatchesTab(host)
        host.runUntil(10) { connected() }
        val football = tab.childFragmentManager.fragments.filterIsInstance<BallGameFootballFragment>().first()
        fun jc() = football.childFragmentManager.fragments.filterIsInstance<BallGameFootBallChildFragment>()
            .firstOrNull { it.arguments?.getInt("type") == 1 }
        // The 竞足 list (type 1) is created by the football tab, so the wait covers both the
        // fragment getting a view and its list getting rows.
        host.runUntil(10) { jc()?.view != null && rows(jc()!!).isNotEmpty() }
        val list = jc()!!

        val feed = MqttClient(MqttClientUtils.serverUri, "score-feed", MemoryPersistence()).apply { connect() }
        host.runUntil(15) {
            // The kick-off slot of this message carries no time. The row is still expected to take
            // status 2 and show 1 - 0.
            feed.publish("football", MqttMessage("""[{"id":7005,"score":[7005,2,[1,0,0,0,0,0,0],[0,0,0,0,0,0,0],""]}]""".toByteArray()))
            rows(list).first { it.data.id == 7005 }.data.football!!.statusId == 2
        }
        feed.disconnect()
        host.runUntil(1) { false }
        val row = texts(rowView(host, list, 7005))
        assertTrue(row.toString(), row.contains("1 - 0"))
    }

    companion object {
        private lateinit var server: ApiServer
        private lateinit var broker: Server

        @BeforeClass
        @JvmStatic
        fun start() {
            // Both servers live for the whole class, so every test shares the seeded data and the
            // broker address that MqttClientUtils.serverUri names.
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
