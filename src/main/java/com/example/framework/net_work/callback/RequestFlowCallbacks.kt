/*
 * Converts a raw response string into a NetResult for coroutine callers, with the target Type and
 * two flags fixed at construction. With isHtmRes the text comes back as a JSON string literal.
 * Otherwise the body must be a JSON object: it is returned whole when isAuthor is false, or else
 * read as an envelope whose code and data pick Success or Error. Parse errors are not caught here
 * and reach the caller. The casts to T are unchecked, so a wrong T fails only where the value is
 * used.
 */
package com.example.framework.net_work.callback

import com.example.framework.net_work.bean.CommonBean
import com.example.framework.net_work.onFlow.exception.ResultException
import com.example.framework.net_work.onFlow.model.NetResult
import com.example.framework.utils.LogUtils
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonNull
import com.google.gson.JsonParser
import java.lang.reflect.Type

/**
 * @describe 协程回调，在协程中处理Okhttp的回调
 */
class RequestFlowCallbacks<T>(
    private val mConvert: Type,
    private val isHtmRes: Boolean,
    private val isAuthor: Boolean
) {
    val gson: Gson = GsonBuilder().create()

    fun onConvert(call: String?): NetResult<T> {
        // Null or empty input gives Error without any parsing.
        return if (call.isNullOrEmpty()) {
            return NetResult.Error(
                ResultException(
                    "respond is null",
                    "respond is null"
                )
            )
        } else {
            if (isHtmRes) {
                val map = mutableMapOf<String, String>()
                map["data"] = call ?: ""
                // The map round trip yields a JsonPrimitive whose toString is quoted and escaped,
                // so the input ab"c becomes "ab\"c" including the outer quotes.
                val data =
                    JsonParser.parseString(gson.toJson(map)).asJsonObject.get("data")
                NetResult.Success(data.toString() as T)
            } else {
                val element = JsonParser.parseString(call)
                val jsonData = element.asJsonObject
                if (isAuthor) {
                    //反序列化
                    val commonBean = gson.fromJson(
                        element,
                        CommonBean::class.java
                    )
                    // Non-200 codes go to the final Error, carrying the code as text and msg.
                    return if (commonBean.code == CommonBean.success) {
                        if (mConvert == String::class.java || mConvert.javaClass.isPrimitive) {
                            // For String targets, a missing or null data gives an empty string, a
                            // primitive gives its text, and an object or array gives its JSON
                            // text.
                            val data = jsonData["data"] ?: JsonNull.INSTANCE
                            LogUtils.d("CommonBean", "data $data")
                            when {
                                data.isJsonPrimitive -> {
                                    NetResult.Success(data.asString as T)
                                }
                                data.isJsonNull -> {
                                    NetResult.Success("" as T)
                                }
                                data.isJsonObject || data.isJsonArray -> {
                                    NetResult.Success(data.toString() as T)
                                }
                                else -> {
                                    NetResult.Success(data.asString as T)
                                }
                            }
                        } else {
                            val data = jsonData["data"]
                            LogUtils.d(
                                "getNewsDetail",
                                "gson.toJson(data) " + gson.toJson(data)
                            )
                            // An empty array or object under data yields Error with "-100" and the
                            // envelope msg. A missing data serializes as "null", skips this check
                            // and gives Success(null).
                            if (gson.toJson(data) == "[]" || gson.toJson(data) == "{}") {
                                NetResult.Error(
                                    ResultException(
                                        "-100",
                                        commonBean.msg
                                    )
                                )
                            } else {
                                val commonBean =
                                    gson.fromJson<T>(jsonData["data"], mConvert)
                                NetResult.Success(commonBean)
                            }
                        }
                    } else {
                        NetResult.Error(
                            ResultException(
                                commonBean.code.toString(),
                                commonBean.msg
                            )
                        )
                    }
                } else {
                    // Without isAuthor the whole object is re-serialized, so the original
                    // whitespace is not kept.
                    NetResult.Success(jsonData.toString() as T)
                }
            }
        }
    }
}
