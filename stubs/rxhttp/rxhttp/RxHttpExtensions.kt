// Stand-in for rxhttp's Kotlin extensions (the library is not served here): toParser / toStr make an Await
// from a request, awaitResult sends it and wraps the outcome in a Result, toFlow uploads a form with
// progress reports and emits the parsed answer.
package rxhttp

import ikidou.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.runInterruptible
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.buffer
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.coroutines.AwaitImpl
import rxhttp.wrapper.entity.Progress
import rxhttp.wrapper.param.BaseRxHttp
import rxhttp.wrapper.param.RxHttpFormParam
import rxhttp.wrapper.parse.Parser
import rxhttp.wrapper.parse.SimpleParser
import kotlin.coroutines.cancellation.CancellationException

fun <T> BaseRxHttp.toParser(parser: Parser<T>): Await<T> = AwaitImpl(this, parser)

fun BaseRxHttp.toStr(): Await<String> = toParser(SimpleParser<String>(String::class.java))

/** Sends the request; a failure (network, status, parse) is returned, cancellation is passed on. */
suspend fun <T> Await<T>.awaitResult(): Result<T> = try {
    Result.success(await())
} catch (e: CancellationException) {
    throw e
} catch (e: Throwable) {
    Result.failure(e)
}

suspend inline fun <T> Await<T>.awaitResult(onSuccess: (value: T) -> Unit): Result<T> =
    awaitResult().onSuccess(onSuccess)

/** Uploads the form; progress gets each step of the upload, then the flow emits the answer parsed as T. */
inline fun <reified T> RxHttpFormParam.toFlow(noinline progress: suspend (Progress) -> Unit): Flow<T> =
    toFlow(SimpleParser<T>(object : TypeToken<T>() {}.type), progress)

fun <T> RxHttpFormParam.toFlow(parser: Parser<T>, progress: suspend (Progress) -> Unit): Flow<T> = flow {
    val value = coroutineScope {
        val steps = Channel<Progress>(Channel.UNLIMITED)
        val answer = async(Dispatchers.IO) {
            try {
                val request = buildRequest()
                val body = request.body
                val counted = if (body == null) request
                else request.newBuilder().method(request.method, CountingBody(body) { steps.trySend(it) }).build()
                val call = getOkHttpClient().newCall(counted)
                runInterruptible { call.execute() }.use { parser.onParse(it) }
            } finally {
                steps.close()
            }
        }
        for (step in steps) progress(step)
        answer.await()
    }
    emit(value)
}

/** A request body that reports how much of it has been written. */
private class CountingBody(private val body: RequestBody, private val report: (Progress) -> Unit) : RequestBody() {
    override fun contentType(): MediaType? = body.contentType()

    override fun contentLength(): Long = body.contentLength()

    override fun writeTo(sink: BufferedSink) {
        val total = contentLength()
        var sent = 0L
        var lastPercent = -1
        val counting = object : ForwardingSink(sink) {
            override fun write(source: Buffer, byteCount: Long) {
                super.write(source, byteCount)
                sent += byteCount
                val percent = if (total > 0) (sent * 100 / total).toInt() else 0
                if (percent != lastPercent) {
                    lastPercent = percent
                    report(Progress(percent, sent, total))
                }
            }
        }.buffer()
        body.writeTo(counting)
        counting.flush()
    }
}
