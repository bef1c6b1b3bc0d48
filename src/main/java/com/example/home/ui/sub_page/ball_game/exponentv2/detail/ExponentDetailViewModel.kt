/*
 * Loads the odds detail of one match and publishes it as a table for observers. A caller first
 * sets mPageParams, then calls request(), which uses matchType to choose the football or
 * basketball endpoint and starts a coroutine. On success, the raw JSON string is parsed into a map
 * from lowercased keys to typed lists, and that map is posted to mExponentDetailTable. Error
 * results are ignored, so the last posted table stays in place.
 */
package com.example.home.ui.sub_page.ball_game.exponentv2.detail

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.GsonUtils
import com.example.framework.net_work.RestClient
import com.example.framework.net_work.onFlow.DataConvert
import com.example.framework.net_work.onFlow.model.NetResult
import com.example.framework.ui.BaseViewModel
import com.example.framework.utils.LogUtils
import com.example.home.ui.sub_page.ball_game.exponentv2.detail.model.ExponentDetailController
import com.example.home.ui.sub_page.ball_game.exponentv2.detail.model.PageModelModel
import com.google.gson.JsonParser
import ikidou.reflect.TypeBuilder
import java.util.Locale
import kotlinx.coroutines.launch

class ExponentDetailViewModel : BaseViewModel() {

    /**
     * Must be set before request(). matchType selects the sport, matchId is sent as the id (0 when
     * absent), and panelType selects both the JSON branch and the element class.
     */
    var mPageParams: PageModelModel? = null

    /**
     * Starts as an empty map. Each successful parse replaces it whole; results are never merged.
     */
    var mExponentDetailTable =
        MutableLiveData<Map<String?, List<ExponentDetailController>?>?>(mapOf())


    /**
     * Only matchType 1 or 2 starts a request; any other value, including null, does nothing. Each
     * call starts its own coroutine, so overlapping calls may post their results in either order.
     */
    fun request() {
        // 1: football, 2: basketball
        when (mPageParams?.matchType) {
            1 -> {
                lifScope.launch { requestFootball() }
            }

            2 -> {
                lifScope.launch { requestBasketball() }
            }

            else -> {}
        }
    }

    private suspend fun requestBasketball() {
        // The id is sent as a raw JSON body, and the reply is kept as a String so it can be parsed
        // by hand below.
        val netResult = RestClient.builderOnFlow(DataConvert<String>())
            .url("/app/match/getBasKetballMatchOddsDetail")
            .params("id", mPageParams?.matchId ?: 0)
            .paramsJsonRaw()
            .build()
            .post()

        when (netResult) {
            is NetResult.Success<String> -> {
                LogUtils.d("ExponentDetail", "Basketball ${netResult.data}")
                // postValue can be called off the main thread. An Error result skips this line and
                // leaves the previous table unchanged.
                mExponentDetailTable.postValue(parseBasketball(netResult.data))
            }

            is NetResult.Error -> {}
        }
    }

    /**
     * 解析篮球详情的数据
     */
    private fun parseBasketball(data: String): Map<String?, List<ExponentDetailController>?> {
        val jsonE = JsonParser.parseString(data)
        val mMaps = mutableMapOf<String?, List<ExponentDetailController>>()
        // 赔率类型
        val type = ExponentDetailController.basketBallClassModel()[mPageParams?.panelType]
        if (jsonE.isJsonObject) {
            // Reads the branch named by panelType, or the "" key when panelType is null.
            val element = jsonE.asJsonObject[mPageParams?.panelType ?: ""]
            if (element != null && element.isJsonObject) {
                val keys = element.asJsonObject.keySet()
                for (key in keys) {
                    val model = element.asJsonObject[key]
                    if (model != null && model.isJsonArray) {
                        // Converts the array back to a JSON string so GsonUtils can decode it as a
                        // List whose item type is known only at runtime.
                        val array = GsonUtils.fromJson<List<ExponentDetailController>>(
                            GsonUtils.toJson(model.asJsonArray),
                            TypeBuilder.newInstance(MutableList::class.java)
                                .beginSubType(type)
                                .endSubType()
                                .build()
                        )
                        // Example: with panelType "p" and the body {"p":{"Ab":[…],"N":1}}, the
                        // result holds only "ab"; "N" is skipped because its value is not an
                        // array.
                        mMaps[key.lowercase(Locale.getDefault())] = array
                    }
                }
            }
        }
        // Returns an empty map if the root is not an object or the branch is missing.
        return mMaps
    }


    private suspend fun requestFootball() {
        val netResult = RestClient.builderOnFlow(DataConvert<String>())
            .url("/app/match/getFootballMatchOddsDetail")
            .params("id", mPageParams?.matchId ?: 0)
            .paramsJsonRaw()
            .build()
            .post()

        when (netResult) {
            is NetResult.Success<String> -> {
                LogUtils.d("ExponentDetail", "Football ${netResult.data}")
                mExponentDetailTable.postValue(parseFootball(netResult.data))
            }

            is NetResult.Error -> {}
        }
    }


    /**
     * 解析足球详情赔率
     */
    private fun parseFootball(data: String): Map<String?, List<ExponentDetailController>?> {
        LogUtils.d("parseFootball", "data $data")
        LogUtils.d("parseFootball", "mPageParams?.panelType ${mPageParams?.panelType}")
        val jsonE = JsonParser.parseString(data)
        val mMaps = mutableMapOf<String?, List<ExponentDetailController>>()
        // 赔率类型
        val type = ExponentDetailController.footBallClassModel()[mPageParams?.panelType]
        if (jsonE.isJsonObject) {
            val element = jsonE.asJsonObject[mPageParams?.panelType ?: ""]
            LogUtils.d("parseFootball", "jsonE $element")
            if (element != null && element.isJsonObject) {
                val keys = element.asJsonObject.keySet()
                for (key in keys) {
                   // Null entries are skipped here. Non-array values are dropped by the check
                   // below, just as in parseBasketball.
                   val  value=element.asJsonObject[key]?:continue
                    LogUtils.d("parseFootball", "key $key")
                    if (value.isJsonArray) {
                        val array = GsonUtils.fromJson<List<ExponentDetailController>>(
                            GsonUtils.toJson(value.asJsonArray),
                            TypeBuilder.newInstance(MutableList::class.java)
                                .beginSubType(type)
                                .endSubType()
                                .build()
                        )
                        mMaps[key.lowercase(Locale.getDefault())] = array
                    }
                }
            }
        }
        LogUtils.d("parseFootball","mMaps $mMaps")
        return mMaps
    }
}
