/*
 * Exercises the DAOs of the shared database for the league-filter titles, the recent-title list
 * with its selection flag, and the per-user map of group-chat entries. Each test deletes the rows
 * it will check before inserting, so the whole-list comparisons see only what that test put in.
 * Every check reads back through the same DAO calls the app uses, which fixes the filtering and
 * ordering rules rather than how rows are stored.
 */
package com.example.arouter.database

import com.example.arouter.database.ballgame.BallGameTitleBean
import com.example.arouter.database.ballgame.GameTitleRecentBean
import com.example.arouter.database.groupchat.GroupChatMsgBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The league-filter caches and the group-chat rows, read back through the DAOs as their callers do. */
@RunWith(RobolectricTestRunner::class)
class QiumibangDatabaseTest {
    /**
     * One handle, from getDatabase with the Robolectric application, that every DAO in these tests
     * comes from.
     */
    private val db = QiumibangDatabase.getDatabase(RuntimeEnvironment.getApplication())

    @Test
    fun leagueTitlesAreKeptPerBallType() {
        val dao = db.ballGameTitleDao()
        // Rows of both ball types are cleared here, because the assertions compare complete lists.
        dao.deleteAll()
        dao.insert(BallGameTitleBean("1", "英超", 0), BallGameTitleBean("2", "西甲", 0), BallGameTitleBean("9", "NBA", 1))
        // loadByType filters on the third constructor value, so only the two type-0 rows of the
        // three come back.
        assertEquals(listOf("英超", "西甲"), dao.loadByType(0)!!.map { it.titleName })
        dao.deleteAllByType(0)
        // deleteAllByType removes only its own type, so the type-1 row is all that getAll still
        // returns.
        assertEquals(listOf("NBA"), dao.getAll().map { it.titleName })
        val nba = dao.loadById("9")!!
        // copy() carries only constructor values, so id is set afterwards to make update target
        // the row already stored.
        dao.update(nba.copy(titleName = "CBA").apply { id = nba.id })
        assertEquals("CBA", dao.loadById("9")!!.titleName)
        dao.delete(dao.loadById("9")!!)
        assertNull(dao.loadById("9"))
    }

    @Test
    fun recentTitlesComeNewestFirstWithTheirSelection() {
        val dao = db.gameTitleRecentDao()
        // The recent list is cleared per type, so both types are emptied before the three inserts.
        dao.deleteAll(0)
        dao.deleteAll(1)
        dao.insert(
            GameTitleRecentBean("1", "英超", "2024-05-01 10:00", 0, true),
            GameTitleRecentBean("2", "西甲", "2024-05-03 10:00", 0),
            GameTitleRecentBean("1", "NBA", "2024-05-09 10:00", 1)
        )
        // dateOrderAll sorts by the date string, newest first, so the row with the later date
        // leads even though it was inserted second.
        assertEquals(listOf("西甲", "英超"), dao.dateOrderAll(0)!!.map { it.titleName })
        val epl = dao.loadById("1", 0)!!
        // The fifth constructor value marks the selection and must survive the round trip.
        assertTrue(epl.select)
        // Moving this row's date past the other's must flip the order on the next read.
        epl.date = "2024-05-05 10:00"
        dao.update(epl)
        assertEquals(listOf("英超", "西甲"), dao.dateOrderAll(0)!!.map { it.titleName })
        dao.deleteAll(0)
        // Clearing type 0 leaves the type-1 row, which shares the id "1" with a deleted row, so
        // rows are told apart by type as well as id.
        assertEquals(listOf("NBA"), dao.getAll().map { it.titleName })
    }

    @Test
    fun groupChatInfoMapRoundTrips() {
        val dao = db.groupChatMsgDao()
        dao.deleteAll()
        // One user carries two entries and the other an empty map; both must store and load.
        dao.insert(GroupChatMsgBean("u1", mapOf("g1" to "msg-7", "g2" to "msg-3")), GroupChatMsgBean("u2", mapOf()))
        // The map must come back equal, keys and values, after storage.
        assertEquals(mapOf("g1" to "msg-7", "g2" to "msg-3"), dao.loadById("u1")!!.groupInfos)
        // deleteAllById removes only that user's row; the other user's row remains.
        dao.deleteAllById("u1")
        assertNull(dao.loadById("u1"))
        assertEquals(listOf("u2"), dao.getAll().map { it.userId })
    }
}
