/*
 * Each test starts an HttpServer on a free local port and points the configured native API host at
 * it, so both RestClient builders reach it through relative paths. The handler records the last
 * request's body, Cookie header and raw query for the assertions. It answers HTTP 200 every time
 * and puts success or failure only in the JSON envelope's code, so every error case tested here
 * comes from that code, an empty data field or a stopped server. The flow client returns a
 * NetResult, while the callback client reports through ISuccess or IError on the main looper.
 */
package com.example.framework.net_work

import com.example.framework.global.ConfigKeys
import com.example.framework.global.Configurator
import com.example.framework.net_work.callback.IError
import com.example.framework.net_work.callback.ISuccess
import com.example.framework.net_work.onFlow.DataConvert
import com.example.framework.net_work.onFlow.model.NetResult
import com.example.framework.utils.SignUtils
import com.google.gson.JsonParser
import android.os.Looper
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The two HTTP clients against a local server on the configured host: the signed JSON body, the
 * envelope's data on success, and each way a request fails.
 */
@RunWith(RobolectricTestRunner::class)
class HttpClientsTest {

    /**
     * Target type for DataConvert, so the envelope's data object {"id":7,"name":"Final"} must come
     * back as Match(7, "Final").
     */
    data class Match(val id: Int, val name: String)

    /**
     * A new server is created for every test in startServer and stopped in stopServer, so the
     * recorded fields below describe only the latest request of the current test.
     */
    private lateinit var server: HttpServer
    private var received = ""
    private var cookie: String? = null
    private var query: String? = null

    @Before
    fun startServer() {
        // Port 0 lets the system pick a free port, which the host line at the end of this method
        // then reads back.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/app/") { exchange ->
            received = exchange.requestBody.readBytes().decodeToString()
            cookie = exchange.requestHeaders.getFirst("Cookie")
            query = exchange.requestURI.rawQuery
            // Only /app/match sets a cookie, so the cookie test has to call it before the request
            // whose Cookie header it checks.
            if (exchange.requestURI.path == "/app/match") {
                exchange.responseHeaders.add("Set-Cookie", "SESSION=s1; Path=/; Max-Age=3600")
            }
            // Any path other than these two gets the 401 envelope with no data field.
            val answer = when (exchange.requestURI.path) {
                "/app/match" -> """{"code":200,"msg":"","data":{"id":7,"name":"Final"}}"""
                "/app/empty" -> """{"code":200,"msg":"nothing","data":[]}"""
                else -> """{"code":401,"msg":"token expired"}"""
            }.toByteArray()
            // The exact length is sent so the client reads one complete body without relying on
            // chunked transfer.
            exchange.sendResponseHeaders(200, answer.size.toLong())
            exchange.responseBody.use { it.write(answer) }
        }
        server.start()
        // Must run after start, because the chosen port is known only once the server is bound.
        host("http://127.0.0.1:${server.address.port}/")
    }

    @After
    fun stopServer() {
        server.stop(0)
    }

    private fun host(url: String) {
        // Writes the host into the shared Configurator, so each test overwrites the value the
        // previous test left there.
        Configurator.instance.withConfiguration(ConfigKeys.NATIVE_API_HOST, url)
    }

    /**
     * runBlocking waits for the suspending post and returns its NetResult, so callers can assert
     * on the result directly.
     */
    private fun post(path: String) = runBlocking {
        RestClient.builderOnFlow(DataConvert<Match>(Match::class.java))
            .url(path)
            .params("matchId", 7)
            .paramsJsonRaw()
            .build()
            .post()
    }

    @Test
    fun flowClientSignsTheBodyAndParsesTheData() {
        val result = post("/app/match")

        assertEquals(NetResult.Success(Match(7, "Final")), result)
        val body = JsonParser.parseString(received).asJsonObject
        assertEquals(7, body["matchId"].asInt)
        // The sign field must equal SignUtils.getSign over the JSON of the parameters alone,
        // without the sign itself, with "sign" as the second argument.
        assertEquals(SignUtils.getSign("""{"matchId":7}""", "sign"), body["sign"].asString)
    }

    @Test
    fun flowClientQueryGetSendsEachParamOnce() {
        val result = runBlocking {
            // The key is a new String instance referenced only by the builder, and a collection is
            // requested before onQuery. The parameter must survive that collection and appear in
            // the query exactly once as matchId=7.
            RestClient.builderOnFlow(DataConvert<Match>(Match::class.java))
                .url("/app/match")
                .params(String("matchId".toCharArray()), 7)
                .also { System.gc() }
                .onQuery()
                .build()
                .get()
        }
        assertEquals(NetResult.Success(Match(7, "Final")), result)
        assertEquals("matchId=7", query)
    }

    @Test
    fun cookieSetByTheApiGoesBackOnLaterRequests() {
        post("/app/match")
        post("/app/other")
        // The second request carries only the name=value pair, without Path or Max-Age, which
        // shows the cookie set by the first response was kept between requests.
        assertEquals("SESSION=s1", cookie)
    }

    @Test
    fun flowClientErrors() {
        val refused = post("/app/other")
        // The 401 is inside an HTTP 200 response, yet it still becomes NetResult.Error, with the
        // envelope's code as a string and its msg as the message.
        assertEquals("401", (refused as NetResult.Error).exception.code)
        assertEquals("token expired", refused.exception.msg)

        val empty = post("/app/empty") as NetResult.Error
        // Code 200 with an empty data array is still an error, reported with code "-100".
        assertEquals("-100", empty.exception.code)

        // After the server stops, the connection fails, and the error carries the client's
        // connection-failure message instead of an envelope code.
        stopServer()
        val down = post("/app/match") as NetResult.Error
        assertEquals("网络连接异常", down.exception.msg)
    }

    @Test
    fun callbackClientReportsTheServersError() {
        val done = CountDownLatch(1)
        var error: Pair<Int, String>? = null
        var success = false
        val builder = RestClient.builder(DataConvert<Match>(Match::class.java))
            .url("/app/other")
            .params(String("matchId".toCharArray()), 7)
        System.gc()
        builder.paramsJsonRaw()
            .success(ISuccess<Match> { success = true; done.countDown() })
            .error(IError { code, msg -> error = code to msg; done.countDown() })
            .build()
            .post()

        // the answer is handed to the main thread, as on a device
        val deadline = System.currentTimeMillis() + 10_000
        // Each pass runs what is queued on the main looper, where the callbacks are delivered,
        // then waits briefly on the latch. The ten-second deadline keeps a missing callback from
        // hanging the test.
        while (done.count > 0 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            done.await(10, TimeUnit.MILLISECONDS)
        }
        assertEquals(0L, done.count)
        assertEquals(401 to "token expired", error)
        assertEquals(false, success)
        // The server error must not stop the request body from having been sent with its
        // parameter.
        assertEquals(7, JsonParser.parseString(received).asJsonObject["matchId"]?.asInt)
    }
}
