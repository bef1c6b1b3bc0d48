/*
 * Exercises the article detail page, BallNewsDetailFragment, against a local ApiServer shared by
 * the class. A test opens the page by route through open, or from a news card, then waits until
 * its child fragments (header, web body, related match, comments and related articles) show server
 * data. It then drives follow, comment, reply, likes, the order switch, sharing into a chat group
 * and the error paths. Views are found through part and row, and most actions are checked both on
 * screen and in the server's tables.
 */
package com.example.arouter.ball_new_detail

import com.example.arouter.DetailPages.Companion.texts
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import apiserver.ApiServer
import com.alibaba.android.arouter.launcher.ARouter
import com.example.arouter.DetailPages
import com.example.arouter.R
import com.example.arouter.ball_new_detail.about_match.AboutMatchFragment
import com.example.arouter.ball_new_detail.comment_list.CommentListFragment
import com.example.arouter.ball_new_detail.header.NewsHeaderFragment
import com.example.arouter.ball_new_detail.main_content.MainContentFragment
import com.example.arouter.ball_new_detail.relevant_advise.RelevantAdviseFragment
import com.example.arouter.photo_list.PhotoListFragment
import com.example.framework.bean.UserInfoBean
import com.example.framework.storage.CacheUtils
import com.fenrevan.liteav.sports.StartHost
import com.hyphenate.EMCallBack
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMConversation
import com.hyphenate.chat.EMCustomMessageBody
import com.tencent.smtt.sdk.WebView
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

/** An article (/COMMENT_ROOT/NewsDetail, from a news card): header with follow, body, related matches, comments, related articles, share. */
@RunWith(RobolectricTestRunner::class)
class ArticleDetailTest {
    /**
     * Both are lateinit: every test assigns them through open, or directly, before close reads
     * pages.host.
     */
    private lateinit var pages: DetailPages
    private lateinit var page: BallNewsDetailFragment

    private fun open(newsId: String, loggedIn: Boolean = true) {
        // The token must be stored before DetailPages starts, since the page's first requests go
        // out as soon as the route opens.
        CacheUtils.setToken(if (loggedIn) server.issueToken("1001") else "")
        pages = DetailPages()
        pages.open(ARouter.getInstance().build("/COMMENT_ROOT/NewsDetail").withString("newsId", newsId).withString("newsType", "0"))
        // The type argument comes from page's declared type. waitFor fails with a null-pointer
        // exception if no added BallNewsDetailFragment shows up within its 60 units of host time.
        page = pages.waitFor()
    }

    /**
     * Tests that open a second page close the host themselves first, so this closes only the last
     * one.
     */
    @After
    fun close() = pages.host.close()

    /**
     * Takes the first child fragment of type T and returns its view. It throws while that fragment
     * is missing or has no view yet, which is why the waits wrap it in runCatching.
     */
    private inline fun <reified T> part(): View = page.childFragmentManager.fragments.first { it is T }.requireView()

    /** The comment row whose own text is [text]. */
    private fun row(text: String): View? {
        // Searches only the rows attached to the list, so a comment not yet bound gives null.
        val list = part<CommentListFragment>().findViewById<ViewGroup>(com.example.framework.R.id.mRecyclerView)
        return (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.tvComment)?.text?.toString() == text }
    }

    /** The quoted line shown under the reply (of the first comment) whose own text is [text], null when none shows. */
    private fun quote(text: String): String? {
        // Replies are always looked up under the first comment; the !! throws if that row is not
        // bound.
        val sub = row("What a comeback!")!!.findViewById<ViewGroup>(R.id.mChildLayList)
        // The match needs the subtree's tvComment texts to be exactly [text], so a view holding
        // several comment texts is not taken.
        val reply = (0 until sub.childCount).map { sub.getChildAt(it) }.first { texts(it, R.id.tvComment) == listOf(text) }
        // isShown is false when the view or any ancestor is hidden, which gives null: a direct
        // reply shows no quote.
        return reply.findViewById<TextView>(R.id.replayTargetUserName).takeIf { it.isShown }?.text?.toString()
    }

    /** Types [text] into the open comment popup and sends it. */
    private fun send(text: String) {
        // The input sits in a popup on the activity window, not in the fragment's view, so it is
        // searched from decorView.
        val input = pages.main.window.decorView.findViewById<EditText>(R.id.mInput)
        input.setText(text)
        // The send button only shows once the input holds text, as the empty-comment test checks.
        pages.main.window.decorView.findViewById<View>(R.id.sending).performClick()
    }

    @Test
    fun theNewsCardOpensTheArticleWithItsHeaderBodyMatchesCommentsAndRelatedArticles() {
        // Logs in first, since fromNewsCard starts its own StartHost and the page loads right
        // away.
        CacheUtils.setToken(server.issueToken("1001"))
        pages = DetailPages.fromNewsCard("Harbour beat Riverside 2-1", "头条")
        page = pages.waitFor()
        // The header follow label must have settled to followed before reading, or the assertions
        // below could see it mid-request.
        assertTrue(pages.until { row("What a comeback!") != null && runCatching { part<NewsHeaderFragment>().findViewById<TextView>(R.id.mTitle).text.isNotEmpty() && part<NewsHeaderFragment>().findViewById<TextView>(R.id.mConcerned).text.toString() == "已关注" }.getOrDefault(false) })
        val header = part<NewsHeaderFragment>()
        assertEquals("Harbour beat Riverside 2-1", header.findViewById<TextView>(R.id.mTitle).text.toString())
        assertEquals("Bea Corner", header.findViewById<TextView>(R.id.mAuthorName).text.toString())
        assertEquals("已关注", header.findViewById<TextView>(R.id.mConcerned).text.toString())

        // the body goes into the article template once its page has loaded
        val x5 = part<MainContentFragment>().findViewById<WebView>(R.id.webView)
        // The X5 WebView wraps a system WebView in view, and the Robolectric shadow of that inner
        // view records the URLs loaded and the scripts evaluated.
        val web = shadowOf(x5.view as android.webkit.WebView)
        assertEquals("file:///android_asset/article_h5/index.html", web.lastLoadedUrl)
        // The template from assets must define insertHtml and call the showImg bridge, since the
        // body injection and the image tap below both depend on it.
        val template = RuntimeEnvironment.getApplication().assets.open("article_h5/index.html").reader().readText()
        assertTrue(template.contains("function insertHtml(") && template.contains("articleJsInvoke.showImg("))
        // Robolectric never finishes a page load by itself, so onPageFinished is called by hand;
        // the body is only injected after it.
        x5.webViewClient.onPageFinished(x5, web.lastLoadedUrl)
        assertTrue(pages.until { web.lastEvaluatedJavascript?.contains("Two late goals turned the game.") == true })
        assertTrue(web.lastEvaluatedJavascript.startsWith("javascript:insertHtml("))
        // Body images come back as img tags capped at full width, pointing at the local server's
        // base URL.
        assertTrue(web.lastEvaluatedJavascript.contains("<img style='max-width:100%;height:auto' src='${server.baseUrl()}/img/news2001a.png' />"))

        // the related match, the related articles, the comments newest first
        pages.until { runCatching { texts(part<RelevantAdviseFragment>(), R.id.title).size == 3 && texts(part<AboutMatchFragment>(), R.id.mHomeName).isNotEmpty() }.getOrDefault(false) }
        val match = part<AboutMatchFragment>()
        // The team name is shown with a bracketed suffix, as the server data gives it.
        assertEquals(listOf("Eastport FC[3]"), texts(match, R.id.mHomeName))
        assertEquals(listOf("Fernhill United[7]"), texts(match, R.id.mAwayName))
        assertEquals(listOf("Harbour beat Riverside 2-1", "World cup group stage preview", "Cup draw tonight"),
            texts(part<RelevantAdviseFragment>(), R.id.title))
        // A smaller top is higher on screen: the newer comment sits above the older one.
        assertTrue(row("Riverside will be back")!!.top < row("What a comeback!")!!.top)
        assertEquals(listOf("The second goal was special", "Thanks for reading"),
            texts(row("What a comeback!")!!.findViewById(R.id.mChildLayList), R.id.tvComment))

        // a tap on an image of the body (the template hands over the images) opens the photo viewer there
        (page.childFragmentManager.fragments.first { it is MainContentFragment } as MainContentFragment).showImg(
            """{"showIndex":1,"allImage":["${server.baseUrl()}/img/news2001a.png","${server.baseUrl()}/img/news2001b.png"]}""")
        // showIndex is zero-based: index 1 of 2 images opens the viewer at the second one, so it
        // reads "2/2".
        val viewer = pages.waitFor<PhotoListFragment>()
        assertEquals("2/2", viewer.requireView().findViewById<TextView>(R.id.mIndex).text.toString())
    }

    @Test
    fun followTheAuthorAndTheMatch() {
        open("2001")
        val header = part<NewsHeaderFragment>()
        val follow = header.findViewById<TextView>(R.id.mConcerned)
        // Waits for the starting label; user 1001 already follows 1002, so the first tap
        // unfollows.
        assertTrue(pages.until { follow.text.toString() == "已关注" })
        fun follows() = server.table("follows").any { it.asJsonObject["userId"].asString == "1001" && it.asJsonObject["followUserId"].asString == "1002" }
        follow.performClick()
        assertTrue(pages.until { !follows() && follow.text.toString() == "关注" })
        follow.performClick()
        assertTrue(pages.until { follows() && follow.text.toString() == "已关注" })

        val match = part<AboutMatchFragment>()
        assertTrue(pages.until { texts(match, R.id.mHomeName).isNotEmpty() })
        // The remind button on the related match adds a matchFollows row for user 1001 and match
        // 7003.
        match.findViewById<View>(R.id.ivRemind).performClick()
        assertTrue(pages.until { server.table("matchFollows").any { it.asJsonObject["userId"].asString == "1001" && it.asJsonObject["matchId"].asInt == 7003 } })
    }

    @Test
    fun commentLikeAndShareIntoAGroup() {
        open("2001")
        assertTrue(pages.until { row("What a comeback!") != null })
        // mPanel is the bottom bar holding the comment, like and share buttons used below.
        val v = page.requireView().findViewById<View>(R.id.mPanel)
        v.findViewById<View>(R.id.tvComment).performClick()
        pages.until { pages.main.window.decorView.findViewById<View>(R.id.mInput) != null }
        send("Great read")
        assertTrue(pages.until { row("Great read") != null })
        // A new comment goes to the top, above the newest comment that was already there.
        assertTrue(row("Great read")!!.top < row("Riverside will be back")!!.top)
        assertTrue(server.table("comments").any { it.asJsonObject["content"].asString == "Great read" && it.asJsonObject["objectId"].asString == "2001" })
        // Only top-level comments are counted: 2 before ("What a comeback!" and "Riverside will be
        // back") plus "Great read" gives 3. The replies under the first comment are not counted.
        assertEquals(listOf("全部评论 3"), texts(part<CommentListFragment>(), R.id.doLikeCount).filter { it.startsWith("全部评论") })

        val like = v.findViewById<View>(R.id.doLike)
        like.performClick()
        assertTrue(pages.until { like.isSelected })
        // contentType "0" with contentInfoId 2001 marks a like on the article itself; exactly one
        // row must exist.
        assertEquals(1, server.table("likes").count { it.asJsonObject["contentType"].asString == "0" && it.asJsonObject["contentInfoId"].asString == "2001" })

        // Sharing to a group goes through EMClient, so the chat client is logged in first; both
        // callbacks ignore the result.
        EMClient.getInstance().loginWithToken("qmb1001", "t", object : EMCallBack {
            override fun onSuccess() {}
            override fun onError(code: Int, error: String?) {}
        })
        // The cached user gets one group, g1, which the share lists as its target.
        CacheUtils.setUserInfo(UserInfoBean(userId = "1001", userName = "Alex Goal",
            groupIds = listOf(UserInfoBean.GroupId("g1", 0, 0, "Harbour fans", emptyList(), emptyList()))))
        v.findViewById<View>(R.id.toShare).performClick()
        val board = ShadowAlertDialog.getLatestAlertDialog()
        shadowOf(board).clickOnItem(4) // 发送群聊
        // Loads up to 20 messages of conversation g1 from the local chat database, creating the
        // conversation if absent (the true argument).
        fun history() = EMClient.getInstance().chatManager()
            .getConversation("g1", EMConversation.EMConversationType.GroupChat, true).loadMoreMsgFromDB(null, 20, EMConversation.EMSearchDirection.UP)
        assertTrue(pages.until { history().isNotEmpty() })
        val card = history().last().body as EMCustomMessageBody
        // The shared card is a custom message with event "4", and its data param carries the
        // article title.
        assertEquals("4", card.event())
        assertTrue(card.params["data"]!!.contains("Harbour beat Riverside 2-1"))
    }

    @Test
    fun sharingIntoAGroupWithoutGroupsSaysThereIsNone() {
        open("2001")
        assertTrue(pages.until { row("What a comeback!") != null })
        // The cached user has no groups, so choosing group chat shows the toast instead of
        // sending.
        CacheUtils.setUserInfo(UserInfoBean(userId = "1001", userName = "Alex Goal"))
        page.requireView().findViewById<View>(R.id.mPanel).findViewById<View>(R.id.toShare).performClick()
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(4) // 发送群聊
        assertEquals("暂无群组", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theArticlesAdvertShows() {
        open("2001")
        // The advert sits inside the related-match part; runCatching covers the time before that
        // part has a view.
        assertTrue(pages.until { runCatching { texts(part<AboutMatchFragment>(), R.id.adName) == listOf("tickets") }.getOrDefault(false) })
        assertEquals(View.VISIBLE, part<AboutMatchFragment>().findViewById<View>(R.id.advertLayout).visibility)
    }

    @Test
    fun repliesJoinTheirThreadLikesToggleOrderSwitchesMoreRepliesExpand() {
        open("2001")
        assertTrue(pages.until { row("What a comeback!") != null })
        // a reply to a comment
        row("What a comeback!")!!.findViewById<View>(R.id.replay).performClick()
        pages.until { pages.main.window.decorView.findViewById<View>(R.id.mInput) != null }
        send("Agreed")
        assertTrue(pages.until { texts(row("What a comeback!")!!, R.id.tvComment).contains("Agreed") })
        // A reply to a comment is stored with parentId 701, the id of "What a comeback!".
        assertEquals("701", server.table("comments").map { it.asJsonObject }.first { it["content"].asString == "Agreed" }["parentId"].asString)
        // A direct reply to the comment shows no quoted line.
        assertNull(quote("Agreed"))

        // a reply to a reply joins the same thread and names whom it answers
        val sub = row("What a comeback!")!!.findViewById<ViewGroup>(R.id.mChildLayList)
        // The reply "The second goal was special" is found among the first comment's sub-rows, and
        // its own reply button is used.
        val second = (0 until sub.childCount).map { sub.getChildAt(it) }.first { texts(it, R.id.tvComment) == listOf("The second goal was special") }
        second.findViewById<View>(R.id.subReplay).performClick()
        pages.until { pages.main.window.decorView.findViewById<View>(R.id.mInput) != null }
        send("Which one?")
        assertTrue(pages.until { texts(row("What a comeback!")!!, R.id.tvComment).contains("Which one?") })
        val reply = server.table("comments").map { it.asJsonObject }.first { it["content"].asString == "Which one?" }
        // A reply to a reply keeps the thread's parentId 701 and records the quoted reply as
        // quoteCommentId 702.
        assertEquals("701", reply["parentId"].asString)
        assertEquals("702", reply["quoteCommentId"].asString)
        assertTrue(texts(row("What a comeback!")!!, R.id.mTargetUser).contains("Alex Goal"))
        // The quote joins a prefix, the answered author's name, a colon and that reply's text.
        assertEquals("@回复Alex Goal:The second goal was special", quote("Which one?"))

        // a comment like toggles
        fun likes() = server.table("likes").count { it.asJsonObject["contentType"].asString == "4" && it.asJsonObject["contentInfoId"].asString == "705" }
        // A comment like is stored with contentType "4" and the comment id 705, the id of
        // "Riverside will be back"; a second tap removes it.
        row("Riverside will be back")!!.findViewById<View>(R.id.doLike).performClick()
        assertTrue(pages.until { likes() == 1 && row("Riverside will be back")!!.findViewById<View>(R.id.doLike).isSelected })
        row("Riverside will be back")!!.findViewById<View>(R.id.doLike).performClick()
        assertTrue(pages.until { likes() == 0 && !row("Riverside will be back")!!.findViewById<View>(R.id.doLike).isSelected })

        // the hot / new switch of the list header (hidden by the page) orders by likes, then by time again
        row("What a comeback!")!!.findViewById<View>(R.id.doLike).performClick()
        // With this like, "What a comeback!" has more likes than "Riverside will be back", so the
        // two orders place them differently.
        assertTrue(pages.until { row("What a comeback!")!!.findViewById<View>(R.id.doLike).isSelected })
        val order = part<CommentListFragment>().findViewById<android.widget.RadioGroup>(R.id.mHotType)
        order.check(R.id.mHotLine)
        // The hot order puts the more-liked comment first; switching back to new restores newest
        // first.
        assertTrue(pages.until { row("What a comeback!")!!.top < row("Riverside will be back")!!.top })
        order.check(R.id.mHotNew)
        assertTrue(pages.until { row("Riverside will be back")!!.top < row("What a comeback!")!!.top })

        // more replies than shown: the rest are fetched
        assertFalse(texts(row("What a comeback!")!!, R.id.tvComment).contains("Best derby this year"))
        // Only some replies show inline; mExtraBtn fetches the rest from the server.
        row("What a comeback!")!!.findViewById<View>(R.id.mExtraBtn).performClick()
        assertTrue(pages.until { texts(row("What a comeback!")!!, R.id.tvComment).contains("Best derby this year") })
    }

    @Test
    fun anEmptyCommentCannotBeSentLoggedOutAsksToLogInAMissingArticleShowsTheError() {
        open("2001")
        assertTrue(pages.until { row("What a comeback!") != null })
        page.requireView().findViewById<View>(R.id.mPanel).findViewById<View>(R.id.tvComment).performClick()
        pages.until { pages.main.window.decorView.findViewById<View>(R.id.mInput) != null }
        val sending = pages.main.window.decorView.findViewById<View>(R.id.sending)
        // The send button is hidden while the input is empty and shown as soon as it holds any
        // text.
        assertEquals(View.GONE, sending.visibility)
        pages.main.window.decorView.findViewById<EditText>(R.id.mInput).setText("x")
        assertEquals(View.VISIBLE, sending.visibility)
        pages.main.window.decorView.findViewById<EditText>(R.id.mInput).setText("")
        assertEquals(View.GONE, sending.visibility)
        // The host is closed by hand so the next open starts on a fresh host; close then closes
        // only the last one.
        pages.host.close()

        // logged out, the article shows without the follow lookup and commenting asks to log in
        open("2001", loggedIn = false)
        assertTrue(pages.until { row("What a comeback!") != null })
        // Logged out, the header keeps the plain follow label, since no follow lookup is made.
        assertEquals("关注", part<NewsHeaderFragment>().findViewById<TextView>(R.id.mConcerned).text.toString())
        page.requireView().findViewById<View>(R.id.mPanel).findViewById<View>(R.id.tvComment).performClick()
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast())
        // Commenting logged out shows a toast, opens no popup and pushes AccountLoginFragment
        // instead.
        assertNull(pages.main.window.decorView.findViewById<View>(R.id.mInput))
        assertTrue(pages.until { pages.top<com.example.personalcenter.ui.AccountLoginFragment>() != null })
        pages.host.close()

        // Article 9999 does not exist: the loading layout shows the error text and share stays
        // hidden.
        open("9999")
        val loading = page.requireView().findViewById<View>(R.id.mLoadingLayout)
        assertTrue(pages.until { texts(loading, com.example.framework.R.id.error_text) == listOf("内容不存在") })
        assertEquals(View.GONE, page.requireView().findViewById<View>(R.id.mToShare).visibility)
    }

    companion object {
        /**
         * Shared by every test in the class: started once before all of them and stopped after the
         * last.
         */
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
