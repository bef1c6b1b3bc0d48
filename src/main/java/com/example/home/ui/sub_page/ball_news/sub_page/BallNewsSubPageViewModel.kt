/*
 * Loads one page of ball news for a tab and publishes every outcome through the single
 * MutableResult returned by getDateLive. request picks the column feed, or the "my concern" feed,
 * which in turn picks the follow-author list or hot news by hasMyFollow. Each loader launches in
 * lifScope and posts to an endpoint with pageIndex. It turns Success into a ListViewModel.Succeed
 * built by a parse helper, and any other result into ListViewModel.Error. modelLab should be set
 * before a column request, because a null modelLab sends column id 0.
 */
package com.example.home.ui.sub_page.ball_news.sub_page

import android.util.Log

import com.example.arouter.globle_data.UserInfoManger
import com.example.arouter.model.BallNewsListModelController
import com.example.arouter.model.BallNewsListModelImp
import com.example.arouter.model.ListViewModel
import com.example.arouter.model.commone.FootBallNewsModelWrapper
import com.example.arouter.model.commone.FootballNewsEntity
import com.example.arouter.model.commone.FootballNewsEntityWrapper
import com.example.arouter.model.commone.MyConcernAuthor
import com.example.framework.net_work.RestClient
import com.example.framework.net_work.onFlow.DataConvert
import com.example.framework.net_work.onFlow.model.NetResult
import com.example.framework.ui.listPage.base_list.multi_list.MultiListPage2ViewModel
import com.example.framework.utils.LogUtils
import com.example.framework.widget.bottombar.BottomBorInfo
import com.example.home.ui.sub_page.ball_news.sub_page.model.BallNewsLabChildModel
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.kunminx.architecture.domain.message.MutableResult

import ikidou.reflect.TypeBuilder

import java.lang.reflect.Type

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BallNewsSubPageViewModel : MultiListPage2ViewModel() {

    /**
     * The only output channel. Loaders call postValue on it, so results can be delivered from the
     * IO dispatcher as well as from lifScope's own.
     */
    private val mDataResult = MutableResult<ListViewModel>()
    /**
     * Read by requestMyConcernColumnNews when its coroutine starts. True selects the follow-author
     * feed and false selects hot news, so it must be set before request(true).
     */
    var hasMyFollow = false
    var mBorInfo: BottomBorInfo? = null

    fun getDateLive(): MutableResult<ListViewModel> {
        return mDataResult
    }

    /**
     * Supplies the column id for the column loaders; when it is null, 0 is sent.
     */
    var modelLab: BallNewsLabChildModel? = null
    private var gson = Gson()
    fun request(isMyConcerned: Boolean) {
        if (isMyConcerned) {
            requestMyConcernColumnNews()
        } else {
            requestAbstractsNews()
        }
    }

    private fun requestAbstractsNews() {
        lifScope.launch {
            getListByColumnIdV3()
        }
    }

    /**
     * Written only by getListByColumnIdV3: true when the parsed page has no items. The follow and
     * hot news loaders leave it unchanged, so it keeps the value from the last column request.
     */
    var mIsLastPageDataEmpty: Boolean = false
    /**
     * Runs on Dispatchers.IO with a page size of 20. The column id is sent as a string under
     * "columnId".
     */
    private suspend fun getListByColumnIdV3() = withContext(Dispatchers.IO) {
        with(
            RestClient.builderOnFlow(DataConvert())
                .url("/app/cms/v3/getListByColumnId")
                .params("pageSize", 20)
                .params("page", pageIndex)
                .params("columnId", (modelLab?.id ?: 0).toString())
                .paramsJsonRaw()
                .build()
        ) {
            // Every parsed item is stamped with this id, so each row carries its source column;
            // for example, modelLab.id 7 becomes "7".
            val columnId = (modelLab?.id ?: 0).toString()
            Log.d("columnId", "getListByColumnIdV3: $columnId")
            when (val data = this.post()) {
                is NetResult.Success -> {
                    try {
                        // A failed cast or any parse exception is caught below and turned into a
                        // fixed error message instead of ending the coroutine.
                        val entity= dataParseInV3(data.data as String?)
                        entity.mList?.forEach {
                            it.setColumnId(columnId)
                        }
                        mIsLastPageDataEmpty = entity.mList?.isEmpty() == true
                        mDataResult.postValue(entity)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        mDataResult.postValue(ListViewModel.Error("数据异常"))
                    }
                }

                is NetResult.Error -> {
                    // When the exception carries no message, an empty string is posted.
                    mDataResult.postValue(ListViewModel.Error(data.exception.msg ?: ""))
                }

                else -> {
                    // Any NetResult state other than Success or Error is reported as a generic
                    // failure.
                    mDataResult.postValue(ListViewModel.Error("请求失败"))
                }
            }
        }
    }

    /**
     * Parses the response twice. Gson first fills the paging fields of Succeed from the whole
     * object. Then the "list" array is parsed again by BallNewsListModelController.onParse, and
     * those items replace mList. If the object has no "list" key, get returns null and the
     * isJsonArray call throws, which the callers' catch turns into an error.
     */
    private fun dataParseInV3(data: String?): ListViewModel.Succeed<BallNewsListModelImp> {
        // Builds the parameterised Type Succeed<BallNewsListModelImp>, so Gson gets the element
        // type that erasure would otherwise lose.
        val type = TypeBuilder.newInstance(ListViewModel.Succeed::class.java)
            .beginSubType(BallNewsListModelImp::class.java)
            .endSubType().build()
        val value: ListViewModel.Succeed<BallNewsListModelImp> = this.gson.fromJson(data ?: "", type)
        val list = mutableListOf<BallNewsListModelImp>()
        JsonParser.parseString(data).run {
            if (this.isJsonObject) {
                val listTot = this.asJsonObject.get("list")
                if (listTot.isJsonArray) {
                    BallNewsListModelController.onParse(listTot.asJsonArray).forEach {
                        // Throws ClassCastException if onParse yields an item of another type;
                        // callers catch it.
                        list.add(it as BallNewsListModelImp)
                    }
                }
            }
        }
        // Overwrites whatever Gson put in mList. Items therefore come only from onParse, and the
        // list is empty when "list" is an empty array or not an array.
        value.mList = list
        return value
    }

    /**
     * The v2 column endpoint uses a page size of 10 and sends the id as a number under "id" rather
     * than "columnId".
     */
    private suspend fun getListByColumnId() = withContext(Dispatchers.IO) {
        with(
            RestClient.builderOnFlow(DataConvert())
                .url("/app/cms/v2/getListByColumnId")
                .params("pageSize", 10)
                .params("page", pageIndex)
                .params("id", modelLab?.id ?: 0)
                .paramsJsonRaw()
                .build()
        ) {
            when (val data = this.post()) {
                is NetResult.Success -> {
                    try {
                        LogUtils.d("initView", "getListByColumnId")
                        val entity = dataParseIn(data.data as String?)
                        mDataResult.postValue(entity)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                is NetResult.Error -> {
                    mDataResult.postValue(ListViewModel.Error(data.exception.msg ?: ""))
                }

                else -> {
                    mDataResult.postValue(ListViewModel.Error("请求失败"))
                }
            }
        }
    }

    /**
     * Works the same two-pass way as dataParseInV3, but builds each item itself. Each "list"
     * element is mapped by Gson to FootBallNewsModelWrapper and given its own JSON text through
     * setJson. onCreateEntity then produces the entity, and null results are dropped, so the list
     * can be shorter than the array.
     */
    private fun dataParseIn(data: String?): ListViewModel.Succeed<FootballNewsEntityWrapper<FootballNewsEntity>> {
        val list: MutableList<FootballNewsEntityWrapper<FootballNewsEntity>> = mutableListOf()
        val json = JsonParser.parseString(data)

        // addTypeParam nests the FootballNewsEntity argument, so the built Type is
        // Succeed<FootballNewsEntityWrapper<FootballNewsEntity>>.
        val type = TypeBuilder.newInstance(ListViewModel.Succeed::class.java)
            .beginSubType(FootballNewsEntityWrapper::class.java)
            .addTypeParam(FootballNewsEntity::class.java)
            .endSubType().build()
        val value: ListViewModel.Succeed<FootballNewsEntityWrapper<FootballNewsEntity>> = this.gson.fromJson(data ?: "", type)

        if (json.isJsonObject) {
            val listTot = json.asJsonObject.get("list")
            if (listTot.isJsonArray) {
                listTot.asJsonArray.forEach {
                    val wrapper = this.gson.fromJson(it, FootBallNewsModelWrapper::class.java)
                    // asJsonObject throws IllegalStateException when an element is not a JSON
                    // object.
                    val convert = this.gson.toJson(it.asJsonObject)
                    wrapper.setJson(convert)
                    val onCreateEntity = wrapper.onCreateEntity()
                    if (onCreateEntity != null)
                        list.add(onCreateEntity)
                }
            }
        }
        value.mList = list
        return value
    }

    /**
     * The launched coroutine reads hasMyFollow when it starts, not when request is called.
     */
    private fun requestMyConcernColumnNews() {
        lifScope.launch {
            if (hasMyFollow) {
                getMyConcernColumnNews()
            } else {
                adviseNews()
            }
        }
    }

    /**
     * The v3 follow endpoint sends contentType "0" and a page size of 10 but no page parameter, so
     * pageIndex has no effect here.
     */
    private suspend fun getMyConcernV3ColumnNews() {

        with(
            RestClient.builderOnFlow(DataConvert())
                .url("/app/cms/v3/getListByFollow")
                .params("contentType", "0")
                .params("pageSize", 10)
                .paramsJsonRaw()
                .build()
        ) {
            when (val data = this.post()) {
                is NetResult.Success -> {
                    try {
                        val entity= dataParseInV3(data.data as String?)
                        mDataResult.postValue(entity)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        mDataResult.postValue(ListViewModel.Error("数据异常"))
                    }
                }

                is NetResult.Error -> {
                    // toString turns a null message into the text "null", unlike the ?: ""
                    // fallback used in the v2 loaders.
                    mDataResult.postValue(ListViewModel.Error(data.exception.msg.toString()))
                }

                else -> {
                    mDataResult.postValue(ListViewModel.Error("请求失败"))
                }
            }
        }
    }

    private suspend fun getMyConcernColumnNews() {
        // This Type is handed to DataConvert, so the Success payload arrives already parsed as
        // Succeed<MyConcernAuthor>. That is why it is cast directly below instead of being parsed
        // from a String.
        val type: Type =
            TypeBuilder.newInstance(ListViewModel.Succeed::class.java)
                .beginSubType(MyConcernAuthor::class.java)
                .endSubType().build()

        with(
            RestClient.builderOnFlow(DataConvert(type))
                .url("/app/cms/getListWithFollow")
                .params("pageSize", 10)
                .params("page", pageIndex)
                .params("userId", UserInfoManger.getUserInfo()?.userId.toString())
                .paramsJsonRaw()
                .build()
        ) {
            when (val data = this.post()) {
                is NetResult.Success -> {
                    // A payload that is not a Succeed makes this cast throw, and no try surrounds
                    // it here.
                    dataParseConcern(data.data as ListViewModel.Succeed<MyConcernAuthor>?)
                }

                is NetResult.Error -> {
                    mDataResult.postValue(ListViewModel.Error(data.exception.msg ?: ""))
                }

                else -> {
                    mDataResult.postValue(ListViewModel.Error("请求失败"))
                }
            }
        }
    }

    /**
     * Int.MAX_VALUE as the page size requests every recommended item in one response, and no page
     * is sent.
     */
    private suspend fun adviseV3News() {
        with(
            RestClient.builderOnFlow(DataConvert())
                .url("/app/cms/v3/getRecommendedNews")
                .params("pageSize", Int.MAX_VALUE)
                .paramsJsonRaw()
                .build()
        ) {
            when (val data = this.post()) {
                is NetResult.Success -> {
                    try {
                        val entity= dataParseInV3(data.data as String?)
                        mDataResult.postValue(entity)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        mDataResult.postValue(ListViewModel.Error("数据异常"))
                    }
                }

                is NetResult.Error -> {
                    mDataResult.postValue(ListViewModel.Error(data.exception.msg.toString()))
                }

                else -> {
                    mDataResult.postValue(ListViewModel.Error("请求失败"))
                }
            }
        }
    }

    /**
     * Unlike the column loaders, this has no withContext(Dispatchers.IO), so it runs on the
     * dispatcher that lifScope's launch uses.
     */
    private suspend fun adviseNews() = with(
        RestClient.builderOnFlow(DataConvert())
            .url("/app/cms/v2/getHotNews")
            .params("pageSize", 10)
            .params("page", pageIndex)
            .paramsJsonRaw()
            .build()
    ) {
        when (val data = this.post()) {
            is NetResult.Success -> {
                try {
                    val entity = dataParseIn(data.data as String?)
                    mDataResult.postValue(entity)
                } catch (e: Exception) {
                    e.printStackTrace()
                    mDataResult.postValue(ListViewModel.Error("数据异常"))
                }
            }

            is NetResult.Error -> {
                mDataResult.postValue(ListViewModel.Error(data.exception.msg ?: ""))
            }

            else -> {
                mDataResult.postValue(ListViewModel.Error("请求失败"))
            }
        }
    }

    /**
     * Wraps each MyConcernAuthor in a FootballNewsEntityWrapper, with the author in the second
     * slot and its itemType as the row type. It then copies every paging field from the response
     * into a new Succeed, so the list page pages by the server's values. A null mList posts an
     * empty list.
     */
    private fun dataParseConcern(data: ListViewModel.Succeed<MyConcernAuthor>?) {
        val list: MutableList<FootballNewsEntityWrapper<FootballNewsEntity>> = mutableListOf()
        // A null response posts an error, so everything below runs on a non-null value.
        if (data == null) {
            mDataResult.postValue(ListViewModel.Error("数据异常"))
            return
        }
        data.mList?.forEach {
                list.add(
                    FootballNewsEntityWrapper(
                        null,
                        it,
                        null,
                        it.itemType,
                    )
                )
        }
        mDataResult.postValue(
            ListViewModel.Succeed<FootballNewsEntityWrapper<FootballNewsEntity>>(
                isFirstPage = data.isFirstPage,
                isLastPage = data.isLastPage,
                isNextPage = data.isNextPage,
                mList = list,
                isPreviousPage = data.isPreviousPage,
                navigatePageNumbers = data.navigatePageNumbers,
                pageNum = data.pageNum,
                pageSize = data.pageSize,
                total = data.total
            )
        )
    }
}
