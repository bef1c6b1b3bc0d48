/*
 * Loads one page of an author's profile tab list (published news, published videos, followed
 * authors or fans) from the backend and publishes the result as a ListViewModel on mList. request
 * maps a tab code to one private fetcher and runs it in lifScope. Each fetcher posts a JSON body
 * with the shared pageIndex, a page size of 10 and userId. A Success result becomes the list
 * value, an Error result becomes ListViewModel.Error with its message, and any other result
 * becomes a generic error. userId must be set before request is called, because every endpoint and
 * the followed/fans endpoint choice depend on it.
 */
package com.example.home.ui.sub_page.author_profile.sub_page.author_sub_page

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.GsonUtils
import com.example.arouter.globle_data.UserInfoManger
import com.example.arouter.model.ListViewModel
import com.example.framework.net_work.RestClient
import com.example.framework.net_work.onFlow.DataConvert
import com.example.framework.net_work.onFlow.model.NetResult
import com.example.framework.ui.listPage.base_list.multi_list.MultiListPage2ViewModel
import com.example.framework.utils.LogUtils
import com.example.home.ui.sub_page.author_profile.sub_page.author_sub_page.model.MyConcernedAuthorModel
import com.example.home.ui.sub_page.author_profile.sub_page.author_sub_page.model.MyFansModel
import com.example.home.ui.sub_page.author_profile.sub_page.author_sub_page.model.MyPublishNewsModel
import com.example.home.ui.sub_page.author_profile.sub_page.author_sub_page.model.MyPublishVideoModel
import com.google.gson.JsonParser
import ikidou.reflect.TypeBuilder
import kotlinx.coroutines.launch

class AuthorSubPageViewModel : MultiListPage2ViewModel() {

    /**
     * Every fetcher ends by posting exactly one value here. postValue may be called from a
     * coroutine off the main thread, but if several values are posted before the main thread runs,
     * observers see only the latest one.
     */
    val mList = MutableLiveData<ListViewModel>()

    /**
     * Empty until the caller assigns it. The followed-author and fans branches compare it with the
     * logged-in user's id to choose an endpoint.
     */
    var userId: String = ""


    /**
     * Only codes 10, 100, 200 and 300 start a request. Any other code launches nothing and posts
     * nothing, so an observer waiting on mList gets no update.
     */
    fun request(mLabType: Int) {
        when (mLabType) {
            10 -> {
                lifScope.launch {
                    onRequestMyPublishNews()
                }
            }
            100 -> {
                lifScope.launch {
                    onRequestMyPublishVideo()
                }
            }
            200 -> {
                lifScope.launch {
                    // If no user is logged in, the right side is null and never equals the String
                    // userId, so the other-user endpoint is used. For example, userId "42" with a
                    // logged-in id of "42" selects the logged-in endpoint.
                    if (userId == UserInfoManger.getUserInfo()?.userId) {
                        onRequestLoginMyConcernedAuthor()
                    } else {
                        onRequestMyConcernedAuthor()
                    }
                }
            }
            300 -> {
                lifScope.launch {
                    if (userId == UserInfoManger.getUserInfo()?.userId) {
                        onRequestLoginMyFans()
                    } else {
                        onRequestMyFans()
                    }
                }
            }
        }
    }


    /**
     * 获取作者发布的文章
     */
    private suspend fun onRequestMyPublishNews() {
        // DataConvert is built without a target type here, so the success payload arrives as a raw
        // string and is parsed by parseData. userIds is sent as a one-element list holding this
        // author.
        val client = RestClient.builderOnFlow(DataConvert())
            .url("/app/cms/v3/getListByUserIds")
            .params(
                "page", pageIndex
            )
            .params(
                "pageSize",
                10
            )
            .params("userIds", listOf(userId))
            .params("contentType", "0")
            .paramsJsonRaw()
            .build()
        when (val res: NetResult<*> = client.post()) {
            is NetResult.Success -> {
                // The cast to String? depends on the untyped DataConvert above. parseData then
                // builds the Succeed value by hand.
                val model = parseData(res.data as String?)
                mList.postValue(model)
            }
            is NetResult.Error -> {
                // A null exception message becomes an empty string, so the Error still carries a
                // non-null message.
                mList.postValue(ListViewModel.Error(res.exception.msg ?: ""))
            }
            else -> {
                // Reached for any NetResult case other than Success and Error.
                mList.postValue(ListViewModel.Error("请求失败"))
            }
        }
    }

    /**
     * Expects an object with a boolean isLastPage and a list array whose items each carry a news
     * array. All news arrays are flattened into one list. For example, two items with 2 and 3 news
     * entries yield 5 models. If the root is not an object, the result is an empty list with
     * isLastPage false.
     */
    private fun parseData(data: String?): ListViewModel.Succeed<MyPublishNewsModel> {
        val tempList = ArrayList<MyPublishNewsModel>()
        val jsonElement = JsonParser.parseString(data)
        var isLastPage = false
        if (jsonElement.isJsonObject) {
            val jsonObject = jsonElement.asJsonObject
            val isLastPageJson = jsonObject.get("isLastPage")
            // A non-boolean isLastPage value leaves isLastPage false.
            if (isLastPageJson.isJsonPrimitive) {
                val isLastPagePrimitive = isLastPageJson.asJsonPrimitive
                if (isLastPagePrimitive.isBoolean) {
                    isLastPage = isLastPagePrimitive.asBoolean
                }
            }
            val jsonList = jsonObject.get("list")
            if (jsonList.isJsonArray) {
                val jsonArray = jsonList.asJsonArray
                for (item in jsonArray) {
                    if (item.isJsonObject) {
                        val itemObject = item.asJsonObject
                        val newsJson = itemObject.get("news")
                        // Items without a news array, or whose news is not an array, add nothing.
                        if (newsJson != null && newsJson.isJsonArray) {
                            // The array is serialized back to text and then deserialized with a
                            // List<MyPublishNewsModel> type from TypeBuilder, because List::class
                            // alone carries no element type for Gson.
                            val arrayString = GsonUtils.toJson(newsJson)
                            val newJsonList = GsonUtils.fromJson<List<MyPublishNewsModel>>(
                                arrayString,
                                TypeBuilder.newInstance(List::class.java)
                                    .beginSubType(MyPublishNewsModel::class.java).endSubType().build()
                            )
                            tempList.addAll(newJsonList)
                        }
                    }
                }
            }
        }
        // Only isLastPage and the collected list come from the response. The other positional
        // arguments are fixed.
        return ListViewModel.Succeed(
            false,
            isLastPage,
            false,
            tempList,
            false,
            null
        )
    }


    /**
     * 获取作者发布的视频
     */
    private suspend fun onRequestMyPublishVideo() {
        // Builds the runtime type ListViewModel.Succeed<MyPublishVideoModel> so DataConvert
        // deserializes the response straight into a Succeed. That is why the Success branch can
        // cast data to ListViewModel.
        val type = TypeBuilder.newInstance(ListViewModel.Succeed::class.java)
            .beginSubType(MyPublishVideoModel::class.java).endSubType().build()
        val client = RestClient.builderOnFlow(DataConvert(type))
            .url("/app/user/author-video-list")
            .params("page", pageIndex)
            .params("pageSize", 10)
            .params("userInfoId", userId)
            .paramsJsonRaw()
            .build()
        when (val res: NetResult<*> = client.post()) {
            is NetResult.Success -> {
                mList.postValue(res.data as ListViewModel)
            }
            is NetResult.Error -> {
                mList.postValue(ListViewModel.Error(res.exception.msg ?: ""))
            }
            else -> {
                mList.postValue(ListViewModel.Error("请求失败"))
            }
        }
    }


    /**
     * 获取登录用户关注的作者
     */
    private suspend fun onRequestLoginMyConcernedAuthor() {
        // Same pattern as the video fetcher, with MyConcernedAuthorModel items. The own-user
        // endpoint takes the id under userInfoId.
        val type = TypeBuilder.newInstance(ListViewModel.Succeed::class.java)
            .beginSubType(MyConcernedAuthorModel::class.java).endSubType().build()
        val client = RestClient.builderOnFlow(DataConvert(type))
            .url("/app/user/v2/getUserFollow")
            .params("page", pageIndex)
            .params("pageSize", 10)
            .params("userInfoId", userId)
            .paramsJsonRaw()
            .build()
        when (val res: NetResult<*> = client.post()) {
            is NetResult.Success -> {
                mList.postValue(res.data as ListViewModel)
            }
            is NetResult.Error -> {
                mList.postValue(ListViewModel.Error(res.exception.msg ?: ""))
            }
            else -> {
                mList.postValue(ListViewModel.Error("请求失败"))
            }
        }
    }


    /**
     * 获取用户关注的作者
     */
    private suspend fun onRequestMyConcernedAuthor() {
        val type = TypeBuilder.newInstance(ListViewModel.Succeed::class.java)
            .beginSubType(MyConcernedAuthorModel::class.java).endSubType().build()
        // The other-user endpoint sends the author id as otherUserId instead of userInfoId.
        val client = RestClient.builderOnFlow(DataConvert(type))
            .url("/app/user/v2/getOtherUserFollow")
            .params(
                "page",
                pageIndex
            )
            .params("pageSize", 10)
            .params("otherUserId", userId)
            .paramsJsonRaw()
            .build()
        when (val res: NetResult<*> = client.post()) {
            is NetResult.Success -> {
                mList.postValue(res.data as ListViewModel)
            }
            is NetResult.Error -> {
                mList.postValue(ListViewModel.Error(res.exception.msg ?: ""))
            }
            else -> {
                mList.postValue(ListViewModel.Error("请求失败"))
            }
        }
    }


    /**
     * 获取登录用户粉丝
     */
    private suspend fun onRequestLoginMyFans() {
        // Used when userId matches the logged-in user. The fans list is typed as MyFansModel
        // items.
        val type = TypeBuilder.newInstance(ListViewModel.Succeed::class.java)
            .beginSubType(MyFansModel::class.java).endSubType().build()
        val client = RestClient.builderOnFlow(DataConvert(type))
            .url("/app/user/v2/getUserFans")
            .params(
                "page",
                pageIndex
            )
            .params("pageSize", 10)
            .params("userInfoId", userId)
            .paramsJsonRaw()
            .build()
        when (val res: NetResult<*> = client.post()) {
            is NetResult.Success -> {
                // Logs the deserialized object before posting it. The tag is shared with the
                // other-user fans fetcher.
                LogUtils.d("onRequestMyFans", res.data.toString())
                mList.postValue(res.data as ListViewModel)
            }
            is NetResult.Error -> {
                mList.postValue(ListViewModel.Error(res.exception.msg ?: ""))
            }
            else -> {
                mList.postValue(ListViewModel.Error("请求失败"))
            }
        }
    }


    /**
     * 获取用户粉丝
     */
    private suspend fun onRequestMyFans() {
        val type = TypeBuilder.newInstance(ListViewModel.Succeed::class.java)
            .beginSubType(MyFansModel::class.java).endSubType().build()
        // Other-user counterpart of the fans request. It differs only in the endpoint and the
        // otherUserId key.
        val client = RestClient.builderOnFlow(DataConvert(type))
            .url("/app/user/v2/getOtherUserFans")
            .params("page", pageIndex)
            .params("pageSize", 10)
            .params("otherUserId", userId)
            .paramsJsonRaw()
            .build()
        when (val res: NetResult<*> = client.post()) {
            is NetResult.Success -> {
                LogUtils.d("onRequestMyFans", res.data.toString())
                mList.postValue(res.data as ListViewModel)
            }
            is NetResult.Error -> {
                mList.postValue(ListViewModel.Error(res.exception.msg ?: ""))
            }
            else -> {
                mList.postValue(ListViewModel.Error("请求失败"))
            }
        }
    }


}
