/*
 * Loads a basketball match's squad data over the network for a lazily loaded page and publishes it
 * through LiveData. requestSquads launches a coroutine that posts the match id and parses the
 * returned JSON string into BasketBallSquadsModel. It then parses the same string again to pull
 * player rows out of matchOuts.players and hands them to the model through replace, before the
 * model is posted to info. netRequest is true only when the response holds matchLs entries, and
 * false on error or any other result. mData should be set before requestSquads, otherwise id 0 is
 * sent.
 */
package com.example.home.ui.sub_page.ball_game.squads.basket_ball_squads

import android.view.View

import androidx.lifecycle.MutableLiveData

import com.example.framework.global.AppGlobals
import com.example.framework.net_work.RestClient
import com.example.framework.net_work.onFlow.DataConvert
import com.example.framework.net_work.onFlow.model.NetResult
import com.example.framework.ui.lazyloader.LazyLoaderViewModel
import com.example.framework.utils.LogUtils
import com.example.framework.utils.normalShortToast
import com.example.home.ui.bean.MatchDetail
import com.example.home.ui.sub_page.ball_game.squads.basket_ball_squads.model.BasketBallSquadsModel
import com.example.home.ui.sub_page.ball_game.squads.basket_ball_squads.model.BasketBallTable
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.orhanobut.logger.Logger

import kotlinx.coroutines.launch

class BasketBallSquadsViewModel : LazyLoaderViewModel() {
    val info = MutableLiveData<BasketBallSquadsModel>()
    val netRequest = MutableLiveData<Boolean>()
    var mData: MatchDetail? = null
    /**
     * Latest parsed model; parserPlayers writes into it, so it must be assigned before
     * handleMatchOuts runs.
     */
    var model: BasketBallSquadsModel? = null
    val gson = Gson()

    fun requestSquads() {
        lifScope.launch {
            onRequestSquads()
        }
    }

    private suspend fun onRequestSquads() {
        val result = RestClient.builderOnFlow(DataConvert<String>())
            .url("/app/match/getBasketballMatchRealTimeInfo")
            .params("id", mData?.id ?: 0)
            .paramsJsonRaw()
            .build()
            .post()
        // Success posts the model, Error shows the exception message as a toast, and both failure
        // branches post false to netRequest.
        when (result) {
            is NetResult.Success<*> -> {
                val data = result.data as String?
                model = gson.fromJson(data, BasketBallSquadsModel::class.java)
                // Runs before postValue so observers receive a model that already carries the
                // player tables.
                handleMatchOuts(data)
                info.postValue(model)
                // A null model or a null matchLs counts as size 0, so 0 > 0 gives false.
                netRequest.postValue((model?.matchLs?.size ?: 0) > 0)
            }
            is NetResult.Error -> {
                AppGlobals.getApplication().normalShortToast(result.exception.msg.toString())
                netRequest.postValue(false)
            }
            else -> {
                netRequest.postValue(false)
            }
        }
    }

    /**
     * Walks matchOuts.players level by level; a missing or wrongly typed level stops parsing and
     * leaves the model's player data as Gson built it.
     */
    private fun handleMatchOuts(data: String?) {
        LogUtils.d("upDataMatch", "handleMatchOuts $data")
        val json = JsonParser.parseString(data)
        if (json.isJsonObject) {
            val matchOuts: JsonElement? = json.asJsonObject.get("matchOuts")
            LogUtils.d("upDataMatch", "matchOuts $matchOuts")
            if (matchOuts?.isJsonObject == true) {
                val players: JsonElement? = matchOuts.getAsJsonObject().get("players")
                Logger.json(gson.toJson(players))
                if (players?.isJsonArray == true) {
                    parserPlayers(players.asJsonArray)
                }
            }
        }
    }

    /**
     * Each element of players is one team's array of player rows, and each row array becomes one
     * BasketBallTable.
     */
    private fun parserPlayers(mPlayersArray: JsonArray?) {
        val dataLs: MutableList<List<BasketBallTable>> = ArrayList()
        if (mPlayersArray != null) {
            for (ele in mPlayersArray) {
                if (ele.isJsonArray) {
                    val subEle: JsonArray = ele.asJsonArray
                    val dataSubLs: MutableList<BasketBallTable> = ArrayList()
                    for (sub in subEle) {
                        Logger.d("upDataMatch sub $sub")
                        if (sub.isJsonArray) {
                            val subArr = sub.asJsonArray
                            Logger.d("upDataMatch subSubArray $subArr")
                            // Starts blank so a row with fewer than seven items still takes a
                            // slot, with empty name and number.
                            val table = BasketBallTable("", "")
                            // Player row: name at index 1, number second to last, achievement last
                            if (subArr.size() >= 7) {
                                Logger.d("upDataMatch name ${subArr[1]}")
                                val nameV = subArr[1]
                                if (nameV.isJsonPrimitive) {
                                    val primitive = nameV.asJsonPrimitive
                                    if (primitive.isString) {
                                        table.name = primitive.asString
                                    }
                                }
                                // For a seven-item row this reads index 5, and the achievement
                                // comes from index 6.
                                val numV = subArr[subArr.size() - 2]
                                if (numV.isJsonPrimitive) {
                                    val primitive = numV.asJsonPrimitive
                                    if (primitive.isString) {
                                        table.num = primitive.asString
                                    }
                                }
                                val tagV = subArr.last()
                                if (tagV.isJsonPrimitive) {
                                    val primitive = tagV.asJsonPrimitive
                                    if (primitive.isString) {
                                        table.achievement = primitive.asString
                                    }
                                }
                            }
                            dataSubLs.add(table)
                        }
                    }
                    // The check runs before the add, so up to three team lists are kept and any
                    // later ones are dropped.
                    if (dataLs.size <= 2) {
                        dataLs.add(dataSubLs)
                    }
                }
            }
        }
        // Does nothing when model is null.
        model?.replace(dataLs)
    }

    override fun lazyInit() {
        mLazyLoader?.lazyInit()
    }

    override fun initView(view: View?) {
        mLazyLoader?.initView(view)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the loader reference when the view goes away, so later lazyInit and initView calls
        // do nothing.
        mLazyLoader = null
    }
}
