/*
 * Opens a friends-circle post from its news card, against an in-process API server, and checks
 * what the page shows and what its taps send. openPost stores a token for user 1001, reaches the
 * page through the card and waits for the first comment row. row and send are the shared helpers
 * for finding a comment row by its text and for submitting through the comment panel. Assertions
 * read the rendered views and the requests and tables the server records. The server is started
 * once for the class in the companion and stopped after it.
 */
package com.example.arouter.friends_circle

import com.example.arouter.DetailPages.Companion.texts
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import apiserver.ApiServer
import com.example.arouter.DetailPages
import com.example.arouter.R
import com.example.arouter.comment_panel.CommentPanelFragment
import com.example.arouter.photo_list.PhotoListFragment
import com.example.framework.storage.CacheUtils
import com.fenrevan.liteav.sports.StartHost
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

/** A friends-circle post, opened from its news card: its content and images, its comments, like, share, and commenting through the panel. */
@RunWith(RobolectricTestRunner::class)
class FriendsCircleDetailTest {
    /**
     * Set again before every test by openPost; list is the page's comment RecyclerView.
     */
    private lateinit var pages: DetailPages
    private lateinit var page: FriendsCircleDetail
    private lateinit var list: RecyclerView

    @Before
    fun openPost() {
        CacheUtils.setToken(server.issueToken("1001"))
        // the card shows the post's title without its spaces (delHTMLTag drops all whitespace)
        pages = DetailPages.fromNewsCard("Morningrunbeforethederby", "头条")
        // waitFor yields the post page once the card's tap has opened it.
        page = pages.waitFor()
        list = page.requireView().findViewById(com.example.framework.R.id.mRecyclerView)
        // Asserting the wait makes a page that never loads fail here and not at a later null.
        assertTrue(pages.until { row("Which park is this?") != null })
    }

    @After
    fun close() = pages.host.close()

    /** The comment row whose own text is [text]. */
    private fun row(text: String): View? = (0 until list.childCount).map { list.getChildAt(it) }
        .firstOrNull { it.findViewById<TextView>(R.id.tvComment)?.text?.toString() == text }

    /**
     * Types into the comment panel and taps send; the panel must already have been opened through
     * mPanel.
     */
    private fun send(text: String) {
        val panel = pages.waitFor<CommentPanelFragment>()
        panel.requireView().findViewById<EditText>(R.id.mInput).setText(text)
        panel.requireView().findViewById<View>(R.id.sending).performClick()
    }

    @Test
    fun postCommentsLikeShareAndComment() {
        val header = page.requireView()
        assertEquals("Bea Corner", header.findViewById<TextView>(R.id.authorName).text.toString())
        assertTrue(header.findViewById<TextView>(R.id.content).text.toString().startsWith("Morning run"))
        // Opening the page must report a view of post c501 to the server.
        assertTrue(server.received.any { it.contains("/app/cms/userViewCentent") && it.contains("c501") })
        // newest comment first; the first replies of a comment show under it
        assertTrue(row("Which park is this?")!!.top < row("Great photos!")!!.top)
        // Only the child list is read, so the parent comment's own text is left out and just its
        // first replies remain.
        assertEquals(listOf("Thanks, come along next time", "Count me in"), texts(row("Great photos!")!!.findViewById(R.id.mChildLayList), R.id.tvComment))

        // The post's like button is searched for inside the footer, so a button with the same id
        // in a comment row is not picked.
        val footer = header.findViewById<View>(com.example.framework.R.id.footer)
        val like = footer.findViewById<View>(R.id.doLike)
        like.performClick()
        assertTrue(pages.until { like.isSelected })
        // A post like is stored with content type 6 against the post id, unlike the type-4 likes
        // on comments.
        assertEquals(1, server.table("likes").count { it.asJsonObject["contentType"].asString == "6" && it.asJsonObject["contentInfoId"].asString == "c501" })

        header.findViewById<View>(R.id.toShare).performClick()
        // The share button must raise a dialog; its contents are not checked.
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog())

        header.findViewById<View>(R.id.mPanel).performClick()
        send("Lovely morning")
        // Sending must both add the new row and close the panel before the wait succeeds.
        assertTrue(pages.until { row("Lovely morning") != null && pages.top<CommentPanelFragment>() == null })
        // The new comment goes above the one that was newest until now.
        assertTrue(row("Lovely morning")!!.top < row("Which park is this?")!!.top)
        // objectId ties the stored comment to the post it was written on.
        assertTrue(server.table("comments").any { it.asJsonObject["content"].asString == "Lovely morning" && it.asJsonObject["objectId"].asString == "c501" })
    }

    @Test
    fun imagesOpenInThePhotoViewer() {
        val grid = page.requireView().findViewById<android.view.ViewGroup>(R.id.mImageXGridLayout)
        // Waits until the grid holds one cell for each of the post's three images.
        assertTrue(pages.until { grid.childCount == 3 })
        // Taps the second cell (index 1), so the viewer's one-based counter must read 2 of 3.
        grid.getChildAt(1).findViewById<View>(R.id.land).performClick()
        val viewer = pages.waitFor<PhotoListFragment>()
        val index = viewer.requireView().findViewById<TextView>(R.id.mIndex)
        assertEquals("2/3", index.text.toString())
        val photos = viewer.requireView().findViewById<RecyclerView>(com.example.framework.R.id.mRecyclerView)
        // The viewer holds all three photos, not only the one that was tapped.
        assertEquals(3, photos.adapter!!.itemCount)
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
        fun stopServer() = server.stop()
    }
}
