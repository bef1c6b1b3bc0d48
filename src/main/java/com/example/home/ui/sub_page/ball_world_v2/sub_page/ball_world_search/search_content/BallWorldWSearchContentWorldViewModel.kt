/*
 * Loads one page of expert search results for a keyword and result type and posts it as a
 * ListViewModel to mListResult. request starts onRequest in lifScope, which posts a JSON body and
 * drops the response if the keyword or type changed while it was in flight. parseData then reads
 * the JSON object that belongs to the current type, deserializes it into a Succeed wrapper typed
 * to that item class, and returns those items as one list of SearchContentModel.
 */
package com.example.home.ui.sub_page.ball_world_v2.sub_page.ball_world_search.search_content

import com.blankj.utilcode.util.GsonUtils
import com.example.arouter.model.ListViewModel
import com.example.framework.net_work.RestClient
import com.example.framework.net_work.onFlow.DataConvert
import com.example.framework.net_work.onFlow.model.NetResult
import com.example.framework.ui.listPage.base_list.multi_list.MultiListPage2ViewModel
import com.example.home.ui.sub_page.ball_news.child.search.model.SearchKeyWord
import com.example.home.ui.sub_page.ball_world_v2.sub_page.ball_world_search.search_content.model.SearchContentExpertInfo
import com.example.home.ui.sub_page.ball_world_v2.sub_page.ball_world_search.search_content.model.SearchContentModel
import com.example.home.ui.sub_page.ball_world_v2.sub_page.ball_world_search.search_content.model.SearchContentPlan
import com.google.gson.JsonParser
import com.kunminx.architecture.domain.message.MutableResult
import ikidou.reflect.TypeBuilder
import kotlinx.coroutines.launch

class BallWorldWSearchContentWorldViewModel : MultiListPage2ViewModel() {
    /**
     * Set by the fragment before each request; null is sent as an empty keyword.
     */
    var keyWord: SearchKeyWord? = null
    val mListResult = MutableResult<ListViewModel>()
    /**
     * Selects the response branch in parseData. Only expertType and planType yield items.
     */
    var type = SearchContentModel.expertType

    fun request() {
        lifScope.launch {
            onRequest()
        }
    }

    private suspend fun onRequest() {
        // Keyword and type are captured before the suspending call so the stale check compares
        // them with the values sent. Example: if type was expertType when sent and is planType
        // when the reply arrives, nothing is posted.
        val word = keyWord?.getCurrentKeyWord() ?: ""
        val asked = type
        // Each page holds 10 items, and page comes from pageIndex, which the fragment resets for
        // each new search or tab.
        RestClient.builderOnFlow(DataConvert())
            .url("/app/expert/search")
            .params("keyWord", word)
            .params("page", pageIndex)
            .params("pageSize", 10)
            .params("type", type)
            .paramsJsonRaw()
            .build().post().let {
                // A page for a word or tab that a newer search has replaced is dropped.
                if (word != (keyWord?.getCurrentKeyWord() ?: "") || asked != type) return
                // Success data is cast to String; a parse exception and a non-success result both
                // post the same Error.
                if (it is NetResult.Success) {
                    try {
                        mListResult.postValue(parseData(it.data as String))
                    } catch (e: Exception) {
                        e.printStackTrace()
                        mListResult.postValue(ListViewModel.Error("请求失败"))
                    }
                } else {
                    mListResult.postValue(ListViewModel.Error("请求失败"))
                }
            }
    }

    private fun parseData(data: String): ListViewModel {
        val error = ListViewModel.Error("请求失败")
        // A literal "{}" or "[]" is reported as Error rather than as an empty success, so the
        // fragment calls onTheEnd.
        if (data == "{}" || data == "[]") {
            return error
        }

        val list = arrayListOf<SearchContentModel>()
        val element = JsonParser.parseString(data)
        // Data that is not a JSON object, or a type with no matching branch, yields a Succeed with
        // an empty list.
        if (element.isJsonObject) {
            val o = element.asJsonObject
            // expertType holds experts, planType holds recommended plans
            when (type) {
                SearchContentModel.expertType -> {
                    val it = o.get("expertInfoSportsPage")
                    if (it.isJsonObject) {
                        // The subtree is turned back into JSON and read with a type built by
                        // TypeBuilder as Succeed<SearchContentExpertInfo>, so Gson fills mList
                        // with that concrete class instead of untyped maps.
                        val model: ListViewModel.Succeed<SearchContentExpertInfo> = GsonUtils.fromJson(
                            GsonUtils.toJson(it),
                            TypeBuilder.newInstance(ListViewModel.Succeed::class.java)
                                .beginSubType(SearchContentExpertInfo::class.java)
                                .endSubType().build()
                        )
                        // A null mList adds nothing.
                        list.addAll(model.mList ?: emptyList())
                    }
                }
                SearchContentModel.planType -> {
                    val it = o.get("expertRecommendInfoSportsPage")
                    if (it.isJsonObject) {
                        // Same typed round trip as the expert branch, with SearchContentPlan as
                        // the element type.
                        val model: ListViewModel.Succeed<SearchContentPlan> = GsonUtils.fromJson(
                            GsonUtils.toJson(it),
                            TypeBuilder.newInstance(ListViewModel.Succeed::class.java)
                                .beginSubType(SearchContentPlan::class.java)
                                .endSubType().build()
                        )
                        list.addAll(model.mList ?: emptyList())
                    }
                }
            }

        }

        // Always Succeed here, even when empty, so the fragment passes an empty list to parseDate.
        return ListViewModel.Succeed<SearchContentModel>(mList = list)
    }
}
