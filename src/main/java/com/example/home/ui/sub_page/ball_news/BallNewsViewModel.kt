/*
 * Builds the list of news channel tabs and the banner list for a channel, and publishes both
 * through MutableResult holders. requestColumn first uses the cached channel JSON. If that cache
 * is empty it launches on lifScope. Logged-in users fetch their own column selection into
 * mUserColumn and then the full column list. Guests fetch only the full list. cmsGetColumn filters
 * that list by mUserColumn and posts it to mRequestLabInfo, with a MyConcern entry placed first
 * whenever a token exists. requiredList fetches banners for a channel into bannerList.
 */
package com.example.home.ui.sub_page.ball_news

import com.blankj.utilcode.util.GsonUtils
import com.example.arouter.model.commone.BannerModelItem
import com.example.framework.bean.UserInfoBean
import com.example.framework.net_work.RestClient
import com.example.framework.net_work.onFlow.DataConvert
import com.example.framework.net_work.onFlow.model.NetResult
import com.example.framework.storage.CacheUtils
import com.example.framework.ui.BaseViewModel
import com.example.home.ui.sub_page.ball_news.sub_page.channel.UserColumn
import com.example.home.ui.sub_page.ball_news.sub_page.model.BallNewsLabChildModel
import com.example.home.ui.sub_page.ball_news.sub_page.model.MyConcern
import com.kunminx.architecture.domain.message.MutableResult
import ikidou.reflect.TypeBuilder
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BallNewsViewModel : BaseViewModel() {
    val userInfo: MutableResult<UserInfoBean> = MutableResult()

    private val bannerList: MutableResult<List<BannerModelItem>> = MutableResult()

    /**
     * Holds the logged-in user's chosen columns. It is written on the IO dispatcher by
     * withUserColumn and read by cmsGetColumn, so it uses a copy-on-write list.
     */
    private val mUserColumn: CopyOnWriteArrayList<UserColumn> = CopyOnWriteArrayList()

    val mRequestLabInfo: MutableResult<List<BallNewsLabChildModel>> = MutableResult()
    fun requestColumn() {
        val map = CacheUtils.getHomePageChanel()
        // A cached "[]" is treated like no cache, so an empty saved channel list still falls
        // through to the network.
        if (map.isNotEmpty() && map != "[]") {
            parseMyHomePageChanel(map)
            return
        }
        lifScope.launch {
            if (CacheUtils.getToken().isNotEmpty()) {
                withUserColumn()
            } else {
                cmsGetColumn()
            }
        }
    }


    private suspend fun withUserColumn() {
        return withContext(Dispatchers.IO) {
            // Builds the runtime List<UserColumn> type, which the converter needs because the
            // element type is otherwise erased.
            val type = TypeBuilder.newInstance(List::class.java)
                .beginSubType(UserColumn::class.java).endSubType()
                .build()
            val onFlowClient = RestClient.builderOnFlow(DataConvert<List<UserColumn>>(type))
                .url("/app/cms/v3/getUserColumn")
                .paramsJsonRaw()
                .build()
            val result = onFlowClient.post()
            if (result is NetResult.Success) {
                if (mUserColumn.isNotEmpty()) {
                    mUserColumn.clear()
                }
                // A successful result replaces the previous selection. If the request fails, the
                // earlier contents stay and are still used for filtering.
                mUserColumn.addAll(result.data)
            }
            // Runs whether or not the user-column request succeeded, so the tab list is always
            // refreshed.
            cmsGetColumn()
        }
    }


    private fun parseMyHomePageChanel(map: String) {
        val result = ArrayList<BallNewsLabChildModel>()
        val resultGson: List<BallNewsLabChildModel> =
            GsonUtils.fromJson(
                map,
                TypeBuilder.newInstance(List::class.java)
                    .beginSubType(BallNewsLabChildModel::class.java)
                    .endSubType().build(),
            )
        // Logged-in users get the MyConcern tab ahead of the cached channels, matching the order
        // built by cmsGetColumn.
        if (CacheUtils.getToken().isNotEmpty()) {
            result.add(MyConcern.createMyConcern())
        }
        result.addAll(resultGson)
        mRequestLabInfo.postValue(result)
    }

    private suspend fun cmsGetColumn() {
        return withContext(Dispatchers.IO) {
            val type = TypeBuilder.newInstance(List::class.java)
                .beginSubType(BallNewsLabChildModel::class.java)
                .endSubType().build()
            val onFlowClient = RestClient.builderOnFlow(DataConvert<List<BallNewsLabChildModel>>(type))
                .url("/app/cms/getColumnV2")
                .params("id", 1)
                .paramsJsonRaw()
                .build()
            val result = onFlowClient.post()
            val data = ArrayList<BallNewsLabChildModel>()
            if (CacheUtils.getToken().isNotEmpty()) {
                data.add(MyConcern.createMyConcern())
            }
            if (result is NetResult.Success) {
                val list: List<BallNewsLabChildModel> = result.data ?: emptyList()
                // With no user selection, every server column is shown. Otherwise only server
                // columns whose id matches a selected column are kept, in server order. For
                // example, server ids 1,2,3 with selection 3,1 give tabs 1,3.
                if (mUserColumn.isEmpty()) {
                    data.addAll(list)
                } else {
                    // keep only the columns the user has chosen
                    list.forEach { model ->
                        mUserColumn.find {
                            it.id.compareTo(model.id) == 0
                        }?.run {
                            data.add(model)
                        }
                    }
                }
            }
            // Posted even when the request fails, so observers receive at least the MyConcern
            // entry or an empty list.
            mRequestLabInfo.postValue(data)
        }
    }

    fun requiredList(channel: String) {
        lifScope.launch {
            onRequiredList(channel)
        }
    }

    suspend fun onRequiredList(channel: String) {
        val type = TypeBuilder.newInstance(List::class.java)
            .beginSubType(BannerModelItem::class.java)
            .endSubType().build()
        val onFlowClient = RestClient.builderOnFlow(DataConvert<List<BannerModelItem>>(type))
            .url("/app/sys/banner/active-list/" + channel)
            .paramsJsonRaw()
            .build()
        val result = onFlowClient.get()
        // Any non-success result posts an empty list, so observers clear the banners rather than
        // keep old ones.
        if (result is NetResult.Success) {
            bannerList.postValue(result.data)
        } else if (result is NetResult.Error) {
            bannerList.postValue(emptyList())
        } else {
            bannerList.postValue(emptyList())
        }
    }

}
