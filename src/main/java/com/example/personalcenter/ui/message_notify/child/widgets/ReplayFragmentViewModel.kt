/*
 * Holds the state of a reply form and turns it into network work. The form state lives in the
 * inputContent LiveData; mComment is the comment being replied to. workRequests builds one upload
 * job per picked media item. sendingComment posts the reply as raw JSON, deriving the target and
 * quote ids from mComment.showType and joining inputContent.imgUrl at call time, so images must
 * already be there. The result is posted back through inputContent.newBuilder, clearing onSending
 * and setting sendResult.
 */
package com.example.personalcenter.ui.message_notify.child.widgets

import androidx.lifecycle.MutableLiveData
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import com.example.arouter.globle_data.UserInfoManger
import com.example.arouter.model.commone.CommentModel
import com.example.framework.global.AppGlobals
import com.example.framework.net_work.RestClient
import com.example.framework.net_work.onFlow.DataConvert
import com.example.framework.net_work.onFlow.model.NetResult
import com.example.framework.ui.BaseViewModel
import com.example.framework.utils.LogUtils
import com.example.framework.utils.normalShortToast
import com.luck.picture.lib.entity.LocalMedia
import kotlinx.coroutines.launch

class ReplayFragmentViewModel :BaseViewModel(){
    var mComment:CommentModel?=null

    var inputLengthMax = 50

    var inputContent:MutableLiveData<InputContent> = MutableLiveData(InputContent())

    /**
     * When showType is 4, the reply targets lastComment's id; otherwise it targets the comment's
     * own id. A null id becomes the text "null" through toString.
     */
    private fun commentId()=when{
        mComment?.showType == 4 -> {
              mComment?.lastComment?.id
        }
        else -> mComment?.id
    }.toString()

    /**
     * Joins the cleaned URLs with commas and no trailing comma; for example, ["h/a.png",
     * "h/b.png"] gives "/a.png,/b.png". A null entry is treated as empty.
     */
    private fun onImageUrls():String{
        val imgUrl = inputContent.value?.imgUrl ?: listOf()
        if(imgUrl.isEmpty()) return ""
        var images = ""

        for((index,value) in imgUrl.withIndex()){
            val lastIndex = imgUrl.size - 1
            if(index >= lastIndex){
                images += imageUrl(value ?: "")
            }else{
                images += imageUrl(value ?: "") +","
            }
        }
        return images
    }

    /**
     * Requires a "/" in url, because indexOf returning -1 makes substring throw. It removes every
     * occurrence of the text before the first "/", then all double quotes; for example,
     * "\"h/x.png\"" gives "/x.png".
     */
    private  fun imageUrl(url:String):String{
        val substring = url.substring(0, url.indexOf("/"))
        return url.replace(substring,"").replace("\"","")
    }

    /**
     * Only a showType 4 reply quotes the comment's own id; other replies send an empty string.
     */
    private fun onQuoteCommentId():String{
        return if(mComment?.showType == 4){
              mComment?.id
        }else{
            ""
        }.toString()
    }

    /**
     * postValue is used because the update comes from a coroutine. Any result other than Success
     * or Error leaves inputContent unchanged, so onSending stays as it was.
     */
    fun sendingComment(){
        lifScope.launch {
            val result = RestClient.builderOnFlow(DataConvert())
                  .url("/app/cms/userCommentComment")
                  .params("commentId",commentId())
                  .params("content",inputContent.value?.content ?: "")
                  .params("contentImageUrl",onImageUrls())
                  .params("quoteCommentId",onQuoteCommentId())
                  .params("userId",UserInfoManger.getUserInfo()?.userId.toString())
                  .paramsJsonRaw()
                  .build()
                  .post()
            when(result){
                  is NetResult.Success -> {
                        inputContent.postValue(
                              inputContent.value?.newBuilder(
                                    onSending = false,
                                    sendResult = true
                              )
                        )
                  }
                  is NetResult.Error -> {
                        // A null error message shows an empty toast.
                        AppGlobals.getApplication().normalShortToast(result.exception.msg ?: "")
                        inputContent.postValue(
                              inputContent.value?.newBuilder(
                                    onSending = false,
                                    sendResult = false
                              )
                        )
                  }
                  else -> {}
            }
        }
    }

    /**
     * Builds one request per media item, in the same order as the input list.
     */
    fun workRequests(result:List<LocalMedia>):List<OneTimeWorkRequest>{
        val workRequests = mutableListOf<OneTimeWorkRequest>()
        for(localMedia in result){
            workRequests.add(getOneTimeWorkRequest(localMedia))
        }
        return workRequests
    }

    /**
     * Prefers the compressed path when it is non-empty and falls back to realPath. A null item
     * yields a null path, which the worker reads as empty.
     */
    private fun getOneTimeWorkRequest(item:LocalMedia?):OneTimeWorkRequest{
        val  filePath = when{
            !item?.compressPath.isNullOrEmpty() -> item?.compressPath
            else -> item?.realPath
        }
        LogUtils.d("filePath","filePath $filePath")
        val data = Data.Builder()
              .putString(ReplayFragmentUpLoadImgWorker.fileKey,filePath)
              .build()
        return OneTimeWorkRequest.Builder(ReplayFragmentUpLoadImgWorker::class.java)
              .setInputData(data)
              .build()
    }
}
