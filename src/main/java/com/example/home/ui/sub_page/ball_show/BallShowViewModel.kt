/*
 * Loads the video column labels from the server and exposes them as LiveData, putting a local
 * follow label first for logged-in users. Each requestVideoColumn call launches one request in
 * lifScope and posts either the list or an empty list.
 */
package com.example.home.ui.sub_page.ball_show

import androidx.lifecycle.MutableLiveData

import com.example.framework.bean.UserInfoBean
import com.example.framework.net_work.RestClient
import com.example.framework.net_work.onFlow.DataConvert
import com.example.framework.net_work.onFlow.model.NetResult
import com.example.framework.ui.BaseViewModel
import com.example.home.ui.sub_page.ball_show.model.BallShowLabModel

import kotlinx.coroutines.launch

class BallShowViewModel : BaseViewModel() {

    /**
     * Holds the single follow label, which is also the initial value of mLabs.
     */
    private val defaultLab = mutableListOf(BallShowLabModel.createConcern())
    private val mLabs = MutableLiveData<List<BallShowLabModel>>(defaultLab)
    val userInfo = MutableLiveData<UserInfoBean?>()

    fun videoLab(): MutableLiveData<List<BallShowLabModel>> = mLabs

    fun requestVideoColumn() {
        lifScope.launch {
            getVideoColumn()
        }
    }

    private suspend fun getVideoColumn() {
        // Runtime type List<BallShowLabModel> that DataConvert uses to parse the response.
        val type = ikidou.reflect.TypeBuilder
            .newInstance(List::class.java).beginSubType(BallShowLabModel::class.java).endSubType()
            .build()

        val result = RestClient
            .builderOnFlow<List<BallShowLabModel>>(DataConvert(type))
            .url("/app/cms/video-type/list")
            .paramsJsonRaw()
            .build()
            .post()

        when (result) {
            is NetResult.Success -> {
                val list = mutableListOf<BallShowLabModel>()
                // 登录用户添加关注列表
                if (userInfo.value != null && userInfo.value?.isOnEmptyUser() == false) {
                    list.addAll(defaultLab)
                }
                list.addAll(result.data)
                mLabs.postValue(list)

            }
            is NetResult.Error -> {
                // An empty list is the signal the fragment shows as its error state.
                mLabs.postValue(emptyList())
            }
            else -> {
                mLabs.postValue(emptyList())
            }
        }


    }

}
