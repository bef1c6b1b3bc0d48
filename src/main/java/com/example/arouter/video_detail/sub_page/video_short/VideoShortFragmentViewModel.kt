/*
 * Fetches recommended short videos for the video detail page and publishes each outcome through a
 * LiveData. requiredAdviseVideoList launches the suspend request in lifScope; it posts a JSON body
 * to the recommend endpoint with excluded ids, joined keywords, the current page index and a page
 * size of 10. Every outcome is posted as a ListViewModel, success data or an Error, and mParams
 * must be set before the request.
 */
package com.example.arouter.video_detail.sub_page.video_short

import androidx.lifecycle.MutableLiveData

import cn.hutool.core.text.StrBuilder

import com.example.arouter.model.ListViewModel
import com.example.arouter.video_detail.model.VideoDetailParams
import com.example.arouter.video_detail.sub_page.video_short.model.VideoDetailModel
import com.example.arouter.video_detail.sub_page.video_short.model.VideoShortModel
import com.example.framework.net_work.RestClient
import com.example.framework.net_work.onFlow.DataConvert
import com.example.framework.net_work.onFlow.model.NetResult
import com.example.framework.ui.listPage.base_list.simple_list.SimpleList2PageViewModel

import ikidou.reflect.TypeBuilder

import kotlinx.coroutines.launch

class VideoShortFragmentViewModel : SimpleList2PageViewModel(){


    /**
     * postValue lets the coroutine publish off the main thread; if several values are posted
     * before dispatch, observers see only the last.
     */
    private val mData = MutableLiveData<ListViewModel>()
    var mParams: VideoDetailParams?  =null
    var mInfo  : VideoDetailModel? = null


    fun videoData() :MutableLiveData<ListViewModel>{
        return mData
    }


    fun requiredAdviseVideoList(){
        lifScope.launch {
            onRequiredAdviseVideoList()
        }
    }

    private suspend fun onRequiredAdviseVideoList(){
        // Builds the generic type Succeed<VideoShortModel> so the converter parses list items into
        // that class despite erasure.
        val type = TypeBuilder
            .newInstance(ListViewModel.Succeed::class.java)
            .beginSubType(VideoShortModel::class.java)
            .endSubType()
            .build()

        val result = RestClient.builderOnFlow<ListViewModel>(
            DataConvert<ListViewModel>(type)
        )
            .url("/app/cms/video-info/recommend")
            .params("excludes", excludes(mParams))
            .params("keywords", keywords(mParams))
            .params("page",pageIndex)
            .params("pageSize",10)
            .paramsJsonRaw()
            .build().post()

        if (result is NetResult.Success){
            mData.postValue(result.data)
        }else if (result is NetResult.Error){
            // A null exception message becomes an empty string; any other NetResult kind gets a
            // fixed failure message.
            mData.postValue(ListViewModel.Error(result.exception.msg?:""))
        }else{
            mData.postValue(ListViewModel.Error("请求失败"))
        }
    }



    /**
     * Walks lastParams depth-first: video a whose history holds b, which holds c, gives [a, b, c];
     * null params give a single empty string.
     */
    private fun excludes(mParams: VideoDetailParams?): MutableList<String>{

        val excludes = mutableListOf<String>()
        excludes.add(mParams?.videoId?:"")

        mParams?.lastParams?.forEach {
            excludes.addAll(excludes(it))
        }

        return excludes
    }

    private fun keywords(mParams: VideoDetailParams?): String {

        // Joins titles with commas in the same order: T1 with history T2, then T3, gives
        // "T1,T2,T3"; null params give an empty string.
        val builder  = StrBuilder(mParams?.videoTitle?:"")
        mParams?.lastParams?.forEach {
            builder.append(",")
                .append(keywords(it))
        }
        return  builder.toString()
    }
}
