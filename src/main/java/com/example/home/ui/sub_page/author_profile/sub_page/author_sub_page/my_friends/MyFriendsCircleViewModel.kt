/*
 * Loads one page of a user's content of type "6" from a CMS endpoint and publishes the result
 * through mList as a ListViewModel. onRequest launches requestCircle in lifScope. requestCircle
 * posts a JSON body built from pageIndex, a fixed page size of 10 and userId wrapped in a
 * one-element list. A success is parsed into a Succeed, and every other outcome becomes
 * ListViewModel.Error. userId must be set before onRequest, because the request reads it at call
 * time.
 */
package com.example.home.ui.sub_page.author_profile.sub_page.author_sub_page.my_friends

import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.GsonUtils
import com.example.arouter.model.ListViewModel
import com.example.framework.net_work.RestClient
import com.example.framework.net_work.onFlow.DataConvert
import com.example.framework.net_work.onFlow.model.NetResult
import com.example.framework.ui.listPage.base_list.simple_list.SimpleList2PageViewModel
import com.google.gson.JsonParser

import ikidou.reflect.TypeBuilder

import kotlinx.coroutines.launch

class MyFriendsCircleViewModel : SimpleList2PageViewModel() {
    var userId:String=""
    /**
     * Gets exactly one value per request, success or error, set with postValue so the coroutine
     * can publish it.
     */
    val mList: MutableLiveData<ListViewModel> = MutableLiveData()
    fun onRequest() {
        lifScope.launch {
            requestCircle()
        }
    }
    private suspend fun requestCircle() {
        val result = RestClient.builderOnFlow(DataConvert()).url("/app/cms/v3/getListByUserIds")
            .params("page",pageIndex)
            .params("pageSize",10)
            .params("userIds",listOf(userId))
            .params("contentType","6")
            .paramsJsonRaw()
            .build().post()
        when (result) {
            is NetResult.Success -> {
                try {
                    // Any exception while parsing, including a non-String payload or a missing
                    // key, is caught below and posted as an error.
                    val succeed = parserData(result.data as String)
                    mList.postValue(succeed)
                } catch (e: Exception) {
                    e.printStackTrace()
                    mList.postValue(ListViewModel.Error("数据异常"))
                }

            }
            is NetResult.Error -> {
                // A null exception message becomes an empty string.
                mList.postValue(ListViewModel.Error(result.exception.msg ?: ""))
            }
            else -> {
                mList.postValue(ListViewModel.Error("请求失败"))
            }
        }
    }
    /**
     * Flattens the "news" arrays of every object in "list" into one list, so two items with 2 and
     * 3 news entries give 5 models in order. A missing "isLastPage", "list" or "news" key makes
     * get return null and throws, and requestCircle turns that into an error.
     */
    private fun parserData(data:String):ListViewModel.Succeed<MyFriendsCircleModel>{
        val newsList = mutableListOf<MyFriendsCircleModel>()
        var isLastPage = false
        val parseString = JsonParser.parseString(data)
        if (parseString.isJsonObject) {
            val asJsonObject = parseString.asJsonObject
            val element = asJsonObject.get("isLastPage")
            if (element.isJsonPrimitive) {
                val isLastPagePrimitive = element.asJsonPrimitive
                // Only a JSON boolean counts, so a string "true" or a number leaves isLastPage
                // false.
                isLastPage = if (isLastPagePrimitive.isBoolean) {
                    isLastPagePrimitive.asBoolean
                } else {
                    false
                }
            }
            val mElement = asJsonObject.get("list")
            if (mElement.isJsonArray) {
                val asJsonArray = mElement.asJsonArray
                asJsonArray.forEach { listItem ->
                    if (listItem.isJsonObject){
                        val listAsJsonObject = listItem.asJsonObject
                        val listAsJsonObjectValue = listAsJsonObject["news"]
                        if (listAsJsonObjectValue.isJsonArray){
                            val string = GsonUtils.toJson(listAsJsonObjectValue)
                            // Builds the runtime type MutableList<MyFriendsCircleModel> so Gson
                            // can deserialize the generic list despite type erasure.
                            val type = TypeBuilder
                                .newInstance(MutableList::class.java)
                                .beginSubType(MyFriendsCircleModel::class.java).endSubType().build()
                            val friendsCircles = GsonUtils.fromJson<MutableList<MyFriendsCircleModel>>(string, type)
                            newsList += friendsCircles
                        }
                    }
                }
            }

        } else {
            isLastPage = false
        }
        return ListViewModel.Succeed(isLastPage = isLastPage, mList = newsList)
    }
}
