/*
 * Routes a Retrofit response with a String body to the listeners given to the constructor. With
 * dataAuth false, a successful body goes straight to the raw-JSON listener. Otherwise the body is
 * read as a JSON envelope. Its code, msg and data choose between the error listener, the raw
 * listener for String targets, and the typed success listener using the class from DataConvert.
 * HTTP errors and exceptions during handling go to the error listener; Retrofit failures go to the
 * failure and request-end listeners.
 */
package com.example.framework.net_work.callback

import android.text.TextUtils
import com.example.framework.net_work.bean.CommonBean
import com.example.framework.net_work.onFlow.DataConvert
import com.example.framework.utils.LogUtils
import com.google.gson.Gson
import com.google.gson.JsonNull
import com.google.gson.JsonParser
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * @describe Retrofit框架回调OK-HTTP的回调
 *  Retrofit请求得到的回调
 */
class RequestCallbacks<T>(
    request: IRequest?,
    success: ISuccess<in T>?,
    raw: ISuccessJsonRaw?,
    failure: IFailure?,
    private val dataAuth: Boolean = false,
    e: IError?,
    private var mConvert: DataConvert<T>
) : Callback<String?> {
    private var REQUEST: IRequest? = request
    private var SUCCESS: ISuccess<in T>? = success
    private var SUCCESSJsonRaw: ISuccessJsonRaw? = raw
    private var FAILURE: IFailure? = failure
    private var ERROR: IError? = e
    private val gson = Gson()

    override fun onResponse(call: Call<String?>, response: Response<String?>) {
        //根据响应的不同码做不同处理
        if (response.isSuccessful) {
            //成功得到响应
            try {
                // Without dataAuth the body is never parsed and the method returns here.
                if(!dataAuth) {
                    if (SUCCESSJsonRaw != null) {
                        SUCCESSJsonRaw!!.onSuccess(response.body())
                    }
                    return
                }
                LogUtils.d("response " + response.body())
                //得到转化后的实体类型
                val clazz = mConvert.getClazz()

                // Gson 解析成 JsonObject
                val jsonData = JsonParser.parseString(response.body())
                // Reads code and msg from the top level; a body that is not a JSON object throws
                // and ends in the 3000 error below.
                val commonBean = gson.fromJson<CommonBean>(
                    jsonData,
                    CommonBean::class.java
                )
                if (commonBean.code == CommonBean.success) {
                    val `object` = jsonData.asJsonObject
                    // A missing data field becomes JsonNull, which serializes as "null" and so
                    // passes the empty check: String targets then receive the text null, and other
                    // targets receive null from Gson.
                    val element =  jsonData.asJsonObject.get("data") ?: JsonNull.INSTANCE
                    // Example: data [] or {} with ignoreRes false goes to the error listener with
                    // code 200 and msg, or "请求失败" when msg is empty.
                    if ((gson.toJson(element) == "[]" || gson.toJson(
                            element
                        ) == "{}") && !mConvert.ignoreRes
                    ) {
                        var msg = commonBean.msg
                        if (msg.isEmpty()) msg = "请求失败"
                        if (ERROR != null) {
                            ERROR!!.onError(commonBean.code, msg)
                        }
                    } else {
                        // String targets go to the raw listener: data "abc" arrives as abc, and
                        // data {"k":1} arrives as its JSON text.
                        if (clazz == String::class.java) {
                            if (element.isJsonPrimitive) {
                                if (SUCCESSJsonRaw != null) {
                                    SUCCESSJsonRaw!!.onSuccess(element.asString)
                                }
                            } else {
                                if (SUCCESSJsonRaw != null) {
                                    SUCCESSJsonRaw!!.onSuccess(element.toString())
                                }
                            }
                        } else {
                            //将 jsonObject 转换成对应的clazz实体对象
                            if (SUCCESS != null) {
                                SUCCESS!!.onSuccess(
                                    gson.fromJson<T>(
                                        `object`["data"],
                                        clazz
                                    )
                                )
                            }
                        }
                    }
                } else {
                    var msg = commonBean.msg
                    if (TextUtils.isEmpty(msg)) msg = "数据异常"
                    val errCode = commonBean.code
                    ERROR?.onError(errCode, msg)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Exceptions from parsing and from the listeners themselves are reported here with
                // code 3000 and the exception message.
                if (ERROR != null) {
                    ERROR!!.onError(
                        3000,
                        e.message.toString()
                    )
                }
            }
        } else if (ERROR != null) {
                // Non-2xx responses report the HTTP status code and message without reading the
                // body.
                ERROR!!.onError(
                    response.code(),
                    response.message()
                )
        }
        onRequestFinish()
    }

    /**
     * Notifies the failure listener first, then the request-end listener.
     */
    override fun onFailure(call: Call<String?>, t: Throwable) {
        if (FAILURE != null) {
            FAILURE!!.onFailure()
        }
        if (REQUEST != null) {
            REQUEST!!.onRequestEnd()
        }
        onRequestFinish()
    }

    private fun onRequestFinish() {}
}
