/*
 * Loads one page of topic news from the server and publishes it as a ListViewModel through
 * LiveData. request starts onRequest in lifScope, and onRequest runs a POST with a raw JSON body
 * on the IO dispatcher. The body holds a page size of 10, the current pageIndex and the topic. The
 * NetResult becomes either a Succeed model or an Error. A successful body is parsed twice: Gson
 * builds the generic wrapper, then the "list" array is rebuilt item by item and each item gets the
 * column id from mParam. Results go out with postValue because they are produced off the main
 * thread.
 */
package com.example.home.ui.sub_page.topic

import androidx.lifecycle.MutableLiveData
import com.example.arouter.model.BallNewsListModelController
import com.example.arouter.model.BallNewsListModelImp
import com.example.arouter.model.ListViewModel
import com.example.arouter.model.TopicParam
import com.example.framework.net_work.RestClient
import com.example.framework.net_work.onFlow.DataConvert
import com.example.framework.net_work.onFlow.model.NetResult
import com.example.framework.ui.listPage.base_list.multi_list.MultiListPage2ViewModel
import com.google.gson.Gson
import com.google.gson.JsonParser
import ikidou.reflect.TypeBuilder
import java.lang.reflect.Type
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TopicFragmentViewModel: MultiListPage2ViewModel() {

    /**
     * Must be set before request; a null param sends an empty topic and sets an empty column id on
     * every item.
     */
    var mParam: TopicParam? = null
    private val mData = MutableLiveData<ListViewModel>()
    /**
     * Read-only view of the same LiveData that onRequest posts into.
     */
    val dateLive: MutableLiveData<ListViewModel>
        get() = mData

    private var gson = Gson()

    fun request(){
        lifScope.launch {
            onRequest()
        }
    }

    private suspend fun onRequest(){
        withContext(Dispatchers.IO){
            // Each call asks for the page in pageIndex, so paging depends on the base class moving
            // that index between calls.
            when(val mResult = RestClient.builderOnFlow(DataConvert<String>())
                .url("/app/cms/v3/getListByTopic")
                .params("pageSize",10)
                .params("page",pageIndex)
                .params("topic",mParam?.topic ?: "")
                .paramsJsonRaw()
                .build().post()){
                is NetResult.Success -> {
                    // A parse failure is printed and posted as a generic failure for this page.
                    try {
                        val mData = dataParseInV3(mResult.data)
                        mData.mList?.onEach {
                            it.setColumnId(mParam?.columnId ?: "")
                        }
                        this@TopicFragmentViewModel.mData.postValue(mData)
                    }catch (e: Exception){
                        e.printStackTrace()
                        this@TopicFragmentViewModel.mData.postValue(ListViewModel.Error("请求失败"))
                    }
                }
                is NetResult.Error -> {
                    // A server or transport error shows the exception's message, or an empty one
                    // when it has none.
                    this@TopicFragmentViewModel.mData.postValue(ListViewModel.Error(mResult.exception.msg ?: ""))
                }
                else -> {
                    this@TopicFragmentViewModel.mData.postValue(ListViewModel.Error("请求失败"))
                }
            }
        }
    }

    private fun dataParseInV3(data: String?): ListViewModel.Succeed<BallNewsListModelImp> {
        // Builds the type Succeed<BallNewsListModelImp> so Gson can fill the wrapper's generic
        // fields.
        val ref: Type = TypeBuilder
            .newInstance(ListViewModel.Succeed::class.java)
            .beginSubType(BallNewsListModelImp::class.java)
            .endSubType()
            .build()
        val model = gson.fromJson<ListViewModel.Succeed<BallNewsListModelImp>>(data ?: "", ref)
        // The list items are polymorphic, so they are parsed again by the controller
        val mList = mutableListOf<BallNewsListModelImp>()
        val mJsonElement = JsonParser.parseString(data)
        if (mJsonElement.isJsonObject){
            val listElement = mJsonElement.asJsonObject["list"]
            if (listElement.isJsonArray){
                BallNewsListModelController.onParse(listElement.asJsonArray).onEach {
                    // An item that is not BallNewsListModelImp throws here, and the catch above
                    // reports it as a failure.
                    mList.add(it as BallNewsListModelImp)
                }
            }
        }
        // When the body is not an object or "list" is not an array, the list from Gson is replaced
        // by an empty one.
        model.mList = mList
        return model
    }
}
