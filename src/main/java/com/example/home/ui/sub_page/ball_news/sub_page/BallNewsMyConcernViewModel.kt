/*
 * Loads one page of ball news for a list screen and publishes it through one LiveData, as either a
 * success page or an error. requestMyConcern runs in the view model's coroutine scope and picks
 * one of two endpoints. The followed-content request returns a typed page of MyConcernAuthor
 * items, which are rewrapped as FootballNewsEntityWrapper items. The hot-news request returns raw
 * JSON that is parsed by hand, so each list element can build its own entity. Both requests send
 * the inherited pageIndex with a page size of 10, so pageIndex must be set before calling.
 */
package com.example.home.ui.sub_page.ball_news.sub_page

import androidx.lifecycle.MutableLiveData
import com.example.arouter.globle_data.UserInfoManger
import com.example.arouter.model.ListViewModel
import com.example.arouter.model.commone.FootBallNewsModelWrapper
import com.example.arouter.model.commone.FootballNewsEntity
import com.example.arouter.model.commone.FootballNewsEntityWrapper
import com.example.arouter.model.commone.MyConcernAuthor
import com.example.framework.net_work.RestClient
import com.example.framework.net_work.onFlow.DataConvert
import com.example.framework.net_work.onFlow.model.NetResult
import com.example.framework.ui.listPage.base_list.multi_list.MultiListPage2ViewModel
import com.example.framework.widget.bottombar.BottomBorInfo
import com.example.home.ui.sub_page.ball_news.sub_page.model.BallNewsLabChildModel
import com.google.gson.Gson
import com.google.gson.JsonParser
import ikidou.reflect.TypeBuilder
import kotlinx.coroutines.launch

class BallNewsMyConcernViewModel : MultiListPage2ViewModel() {
    var modelLab: BallNewsLabChildModel? = null
    var mBorInfo: BottomBorInfo? = null
    /**
     * Both request paths post their result here with postValue, which can be called from a
     * background thread; observers see the latest posted value.
     */
    private val mData = MutableLiveData<ListViewModel>()
    private var gson = Gson()

    fun getDateLive(): MutableLiveData<ListViewModel> {
        return mData
    }

    /**
     * True loads content from followed authors; false loads the hot-news recommendations.
     */
    fun requestMyConcern(hasMyConcern: Boolean) {
        lifScope.launch {
            if (hasMyConcern) {
                getMyConcernColumnNews()
            } else {
                adviseNews()
            }
        }
    }

    //推荐文章请求
    private suspend fun adviseNews() {
        val client = RestClient.builderOnFlow(DataConvert<MutableList<FootBallNewsModelWrapper>>())
            .url("/app/cms/v2/getHotNews")
            .params("pageSize", 10)
            .params("page", pageIndex)
            .paramsJsonRaw()
            .build()
        val result = client.post()
        if (result is NetResult.Success) {
            try {
                // If parsing throws, the stack trace is printed and no value is posted for this
                // request.
                mData.postValue(dataParseIn(result.data as String?))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (result is NetResult.Error) {
            // A null error message is posted as an empty string.
            mData.postValue(ListViewModel.Error(result.exception.msg ?: ""))
        } else {
            mData.postValue(ListViewModel.Error("请求失败"))
        }
    }


    private fun dataParseIn(data: String?): ListViewModel.Succeed<FootballNewsEntityWrapper<FootballNewsEntity>> {
        val list: MutableList<FootballNewsEntityWrapper<FootballNewsEntity>> = mutableListOf()
        // The same JSON is read twice: once by Gson into a Succeed page so the paging fields are
        // kept, and once as a tree so each list element can be rebuilt.
        val element = JsonParser.parseString(data)
        val type = TypeBuilder.newInstance(ListViewModel.Succeed::class.java)
            .beginSubType(FootballNewsEntityWrapper::class.java)
            .addTypeParam(FootballNewsEntity::class.java)
            .endSubType()
            .build()
        val succeed: ListViewModel.Succeed<FootballNewsEntityWrapper<FootballNewsEntity>> =
            gson.fromJson(data ?: "", type)
        if (element.isJsonObject) {
            val children = element.asJsonObject["list"]
            if (children.isJsonArray) {
                for (child in children.asJsonArray) {
                    val entityWrapper = gson.fromJson(
                        child,
                        FootBallNewsModelWrapper::class.java
                    )
                    // Each element's own JSON is stored on its wrapper before onCreateEntity runs.
                    // Elements whose entity comes back null are dropped, so the list can be
                    // shorter than the server's.
                    entityWrapper.setJson(gson.toJson(child.asJsonObject))
                    val entity = entityWrapper.onCreateEntity()
                    if (entity != null) {
                        list.add(entity)
                    }
                }
            }
        }
        // This replaces the list that Gson filled in with the rebuilt entities.
        succeed.mList = list
        return succeed
    }

    /**
     * 请求关注内容
     */
    private suspend fun getMyConcernColumnNews() {
        // The generic type is built at runtime so DataConvert can deserialize
        // Succeed<MyConcernAuthor>.
        val type = TypeBuilder.newInstance(ListViewModel.Succeed::class.java)
            .beginSubType(MyConcernAuthor::class.java)
            .endSubType()
            .build()
        val client = RestClient.builderOnFlow(DataConvert<ListViewModel.Succeed<MyConcernAuthor>>(type))
            .url("/app/cms/getListWithFollow")
            .params("pageSize", 10)
            .params("page", pageIndex)
            .params("userId", UserInfoManger.getUserInfo()?.userId.toString())
            .paramsJsonRaw()
            .build()
        val result = client.post()
        if (result is NetResult.Success) {
            dataParseConcern(result.data)
        } else if (result is NetResult.Error) {
            mData.postValue(ListViewModel.Error(result.exception.msg ?: ""))
        } else {
            mData.postValue(ListViewModel.Error("请求失败"))
        }
    }

    private fun dataParseConcern(data: ListViewModel.Succeed<MyConcernAuthor>) {
        val list: MutableList<FootballNewsEntityWrapper<FootballNewsEntity>> = mutableListOf()
        data.mList?.forEach {
            // Each author item goes in the wrapper's second slot, and its itemType is used as the
            // view type.
            val wrapper = FootballNewsEntityWrapper<FootballNewsEntity>(
                null,
                it,
                null,
                it.itemType
            )
            list.add(wrapper)
        }
        // The paging fields are copied from the server page as they are; only the item list is
        // replaced.
        mData.postValue(
            ListViewModel.Succeed(
                data.isFirstPage,
                data.isLastPage,
                data.isNextPage,
                list,
                data.isPreviousPage,
                data.navigatePageNumbers,
                data.pageNum,
                data.pageSize,
                data.pageNum,
                data.total
            )
        )
    }
}
