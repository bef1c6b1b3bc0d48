/*
 * One test runs four rxhttp calls against a class-wide ApiServer, each through an anonymous
 * ResponseParser subclass for the expected data type. awaitResult returns a Kotlin Result, so
 * failures are inspected with exceptionOrNull rather than caught. The stored token decides the
 * login: a token for 1001 for the first three calls, an empty one for the last.
 */
package com.example.arouter.parser

import apiserver.ApiServer
import com.example.framework.bean.UserInfoBean
import com.example.framework.storage.CacheUtils
import com.fenrevan.liteav.sports.StartHost
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import rxhttp.awaitResult
import rxhttp.toParser
import rxhttp.wrapper.exception.ParseException
import rxhttp.wrapper.param.RxHttp

/** The envelope rule every rxhttp caller rests on: code 200 gives data; any other code fails with the server's code and message. */
@RunWith(RobolectricTestRunner::class)
class ResponseParserTest {

    @Test
    fun code200GivesTheDataAndOtherCodesFailWithTheServersMessage() = runBlocking {
        CacheUtils.setToken(server.issueToken("1001"))
        val user = RxHttp.get("/app/user/infoAndRefresh").toParser(object : ResponseParser<UserInfoBean>() {}).awaitResult()
        assertEquals("Alex Goal", user.getOrThrow().userName)

        val guest = RxHttp.postJson("/app/user/guestVisit").add("deviceId", "d-1").toParser(object : ResponseParser<String>() {}).awaitResult()
        assertEquals("guest1", guest.getOrThrow())

        val missing = RxHttp.postJson("/app/user/v2/followOtherUser").add("otherUserId", "9999").add("followStatus", "1")
            .toParser(object : ResponseParser<String>() {}).awaitResult()
        // User 9999 does not exist, so the server answers with code 404 and its message; the
        // parser carries them as the ParseException's errorCode string and message.
        val error = missing.exceptionOrNull() as ParseException
        assertEquals("404", error.errorCode)
        assertEquals("用户不存在", error.message)
        // The request did reach the server, so the failure came from the envelope's code, not from
        // the connection.
        assertTrue(server.received.any { it.contains("/app/user/v2/followOtherUser") })

        // a call the server refuses as not logged in fails with 401 (and starts the logout)
        CacheUtils.setToken("")
        val refused = RxHttp.get("/app/user/infoAndRefresh").toParser(object : ResponseParser<UserInfoBean>() {}).awaitResult()
        assertEquals("401", (refused.exceptionOrNull() as ParseException).errorCode)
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
