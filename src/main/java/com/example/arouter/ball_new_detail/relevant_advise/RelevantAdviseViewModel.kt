/*
 * Loads recommended news for the related-articles fragment. request starts onRequest in lifScope,
 * which posts a request and publishes either Succeed or Error into mList. On success the body is
 * parsed twice. Gson first builds the Succeed wrapper. Then the "list" array is parsed again
 * through BallNewsListModelController, and only items whose type is "0" are kept, replacing the
 * list Gson built. lazyInit and initView only forward to mLazyLoader when it is set.
 */
package com.example.arouter.ball_new_detail.relevant_advise

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.example.arouter.model.BallNewsListModelController
import com.example.arouter.model.BallNewsListModelImp
import com.example.arouter.model.ListViewModel
import com.example.framework.net_work.RestClient
import com.example.framework.net_work.onFlow.DataConvert
import com.example.framework.net_work.onFlow.model.NetResult
import com.example.framework.ui.lazyloader.LazyLoaderViewModel
import com.google.gson.Gson
import com.google.gson.JsonParser
import ikidou.reflect.TypeBuilder
import kotlinx.coroutines.launch
import java.util.ArrayList

class RelevantAdviseViewModel : LazyLoaderViewModel() {

    var newsId = ""
    private var gson = Gson()

    override fun lazyInit() {
        mLazyLoader?.lazyInit()
    }

    override fun initView(view: View?) {
        mLazyLoader?.initView(view)
    }

    /**
     * The fragment observes this. postValue lets the coroutine publish from any thread.
     */
    var mList = MutableLiveData<ListViewModel>()
    fun request() {
        lifScope.launch {
            onRequest()
        }
    }

    private suspend fun onRequest() {
        val client = RestClient.builderOnFlow(DataConvert())
                .url("/app/cms/v3/getRecommendedNews")
                .params("pageSize", Int.MAX_VALUE)
                .paramsJsonRaw()
                .build()
        val result = client.post()
        if (result is NetResult.Success) {
            // Any parse failure, including the String cast, is caught here and published as an
            // Error.
            try {
                mList.postValue(dataParseInV3(result.data as String))
            } catch (e: Exception) {
                e.printStackTrace()
                mList.postValue(ListViewModel.Error("数据异常"))
            }
        } else if (result is NetResult.Error) {
            mList.postValue(ListViewModel.Error(result.exception.msg.toString()))
        } else {
            // Any result that is neither Success nor Error gets a fixed error message.
            mList.postValue(ListViewModel.Error("请求失败"))
        }
    }

    private fun dataParseInV3(data: String): ListViewModel.Succeed<BallNewsListModelImp> {
        // Builds the generic type Succeed<BallNewsListModelImp> so Gson knows the element type of
        // the list.
        val type: java.lang.reflect.Type = TypeBuilder.newInstance(ListViewModel.Succeed::class.java)
                .beginSubType(BallNewsListModelImp::class.java)
                .endSubType()
                .build()
        val result = gson.fromJson<ListViewModel.Succeed<BallNewsListModelImp>>(data, type)
        val mList = ArrayList<BallNewsListModelImp>()
        val element = JsonParser.parseString(data)
        if (element.isJsonObject) {
            val asJsonObject = element.asJsonObject
            // If the "list" key is missing, the next line throws. onRequest catches that and
            // publishes an Error.
            val list = asJsonObject.get("list")
            if (list.isJsonArray) {
                val asJsonArray = list.asJsonArray
                val listModelControllerList = BallNewsListModelController.onParse(asJsonArray)
                    .filter { it.getItemType().toString() == "0" }
                listModelControllerList.forEach {
                    mList.add(it as BallNewsListModelImp)
                }
            }
        }
        // If the body is not an object or "list" is not an array, this replaces Gson's list with
        // an empty one.
        result.mList = mList

        return result
    }

}
