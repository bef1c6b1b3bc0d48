/*
 * Loads paged comments for the video held in mInfo and sends a like for it. requiredComments runs
 * the request on lifScope and posts either a parsed page or an error state to mData, which callers
 * observe through onData. doLike sends a signed request, reports success through mDoLikeResult and
 * shows a toast for either outcome. mInfo should be set before either call; otherwise the comment
 * request sends blank ids and the like request leaves its fields out.
 */
package com.example.arouter.video_detail.sub_page.video_comment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.example.arouter.ext.getErrorMsg
import com.example.arouter.ext.toast
import com.example.arouter.model.ListViewModel
import com.example.arouter.parser.ResponseParser
import com.example.arouter.video_detail.sub_page.video_comment.model.VideoCommentModel
import com.example.arouter.video_detail.sub_page.video_short.model.VideoDetailModel
import com.example.framework.net_work.RestClient
import com.example.framework.net_work.onFlow.DataConvert
import com.example.framework.net_work.onFlow.model.NetResult
import com.example.framework.ui.listPage.base_list.simple_list.SimpleList2PageViewModel
import com.example.framework.utils.SignUtils
import ikidou.reflect.TypeBuilder
import java.lang.reflect.Type
import kotlinx.coroutines.launch
import org.json.JSONObject
import rxhttp.awaitResult
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class VideoCommentFragmentViewModel : SimpleList2PageViewModel() {

    var mInfo: VideoDetailModel? = null

    val mDoLikeResult = MutableLiveData<String>()

    private var mData: MutableLiveData<ListViewModel> = MutableLiveData<ListViewModel>()
    fun onData() = mData

    /**
     * 请求评论
     */
    fun requiredComments() {
        lifScope.launch {
            onRequiredComments()
        }
    }

    private suspend fun onRequiredComments() {
        val api = "/app/cms/getComment"
        // Builds the runtime type ListViewModel.Succeed<VideoCommentModel>, so DataConvert can
        // parse the generic response into a typed page rather than an erased one.
        val type: Type = TypeBuilder
            .newInstance(ListViewModel.Succeed::class.java)
            .beginSubType(VideoCommentModel::class.java)
            .endSubType()
            .build()
        // Sends a JSON body; page comes from the base class's paging state and pageSize is fixed
        // at 10, so page 2 asks for the second block of 10.
        val result = RestClient.builderOnFlow(DataConvert(type))
            .url(api)
            .params("objectId", mInfo?.id ?: "")
            .params("objectType", mInfo?.contentType() ?: "")
            .params("page", getPageIndex())
            .params("pageSize", 10)
            .paramsJsonRaw()
            .build()
            .post()
        // Every branch posts to mData, so observers always get a result: Success passes the parsed
        // page through, Error carries the exception message or an empty string, and any other
        // result becomes a generic failure.
        when (result) {
            is NetResult.Success -> {
                mData.postValue(result.data as ListViewModel)
            }
            is NetResult.Error -> {
                mData.postValue(ListViewModel.Error(result.exception.msg ?: ""))
            }
            else -> {
                mData.postValue(ListViewModel.Error("请求失败"))
            }
        }
    }

    /**
     * 点赞
     */
    fun doLike() {
        val jsonObject = JSONObject()
        // JSONObject.put with a null value removes the key, so when mInfo is null both fields are
        // left out of the body.
        jsonObject.put("contentInfoId", mInfo?.id)
        jsonObject.put("contentType", mInfo?.contentType())

        // The signature is computed from the same serialized string that addAll sends, so a field
        // added to jsonObject after this line would not be covered by it.
        val sign = SignUtils.getSign(jsonObject.toString(), "sign")

        viewModelScope.launch {
            val result: Result<String> =
                RxHttp.postJson("/app/cms/userGiveUpContentInfo")
                    .addAll(jsonObject.toString())
                    .add("sign", sign)
                    .toParser(object : ResponseParser<String>() {})
                    .awaitResult {
                        // This block runs only when the response parses successfully; failures
                        // skip it and reach onFailure below.
                        toast("点赞成功")
                        mDoLikeResult.postValue("点赞成功")
                    }
            result.onFailure {
                toast(it.getErrorMsg())
            }
        }
    }
}
