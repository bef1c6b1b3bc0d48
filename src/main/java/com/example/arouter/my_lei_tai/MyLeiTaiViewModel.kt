/*
 * Loads a user's arena data by posting requests through RestClient and publishing each outcome,
 * either the parsed model or an error model, to a MutableResult that observers watch. request()
 * first loads the time list for dateType, which stores the first entry in mDateType. It then loads
 * the arena summary and the arena info, unless one of those calls has already succeeded.
 * getArenaStandingInfo() reads mDateType to choose the forecast code, so it relies on a finished
 * time list request. mUserId and dateType must be set before either entry point runs.
 */
package com.example.arouter.my_lei_tai

import com.example.arouter.my_lei_tai.model.DateType
import com.example.arouter.my_lei_tai.model.DateTypeController
import com.example.arouter.my_lei_tai.model.DateTypeError
import com.example.arouter.my_lei_tai.model.DateTypeModel
import com.example.arouter.my_lei_tai.model.DateWeekType
import com.example.arouter.my_lei_tai.model.MyLeiTaiModel
import com.example.arouter.my_lei_tai.model.MyLeiTaiModelController
import com.example.arouter.my_lei_tai.model.MyLeiTaiModelError
import com.example.arouter.my_lei_tai.model.UserArenaInfo
import com.example.arouter.my_lei_tai.model.UserArenaInfoController
import com.example.arouter.my_lei_tai.model.UserArenaInfoError
import com.example.framework.net_work.RestClient
import com.example.framework.net_work.onFlow.DataConvert
import com.example.framework.net_work.onFlow.model.NetResult
import com.example.framework.ui.listPage.base_list.simple_list.SimpleList2PageViewModel
import com.example.framework.utils.LogUtils
import com.kunminx.architecture.domain.message.MutableResult

import ikidou.reflect.TypeBuilder

import kotlinx.coroutines.launch

class MyLeiTaiViewModel : SimpleList2PageViewModel() {
    val mListResult=MutableResult<MyLeiTaiModelController>()
    val mDataTypeList=MutableResult<DateTypeController>()
    val mUserArena=MutableResult<UserArenaInfoController>()
    val onMyArena=MutableResult<String>()
    var mUserId:String=""
    var dateType:String=""
    var mDateType:DateTypeController?=null
    /**
     * Either onMyArena or userArenaInfo sets this to true on success, and nothing here resets it,
     * so later request() calls only refresh the time list.
     */
    var mUserArenaRequest:Boolean=false
    fun request(){
        lifScope.launch {
           // The suspend calls run one after another in the same coroutine, so the time list
           // result is posted before either arena request starts.
           timeList()
           // arena data is only loaded until one request has succeeded
           if(mUserArenaRequest){
               return@launch
           }
           onMyArena()
           userArenaInfo()
        }
    }

    private suspend fun onMyArena(){
        val result: NetResult<String> =
            RestClient.builderOnFlow<String>(DataConvert())
                .url("/app/arena/myArena")
                .params("userId", mUserId)
                .paramsJsonRaw()
                .build().post()
        // A failure and any other result both post an empty string, so observers get no error text
        // from this request.
        when (result) {
            is NetResult.Error -> {
                onMyArena.postValue("")
            }
            is NetResult.Success -> {
                LogUtils.d("userArenaInfo", "ArenaInfo ${result.data}")
                onMyArena.postValue(result.data)
                mUserArenaRequest = true
            }
            else -> {
                onMyArena.postValue("")
            }
        }
    }
    private suspend fun userArenaInfo(){
        val result: NetResult<UserArenaInfo> =
            RestClient.builderOnFlow<UserArenaInfo>(DataConvert(UserArenaInfo::class.java))
                .url("/app/arena/getUserArenaInfo")
                .params("userId", mUserId)
                .paramsJsonRaw()
                .build().post()
        when (result) {
            is NetResult.Error -> {
                mUserArena.postValue(UserArenaInfoError(result.exception.msg.toString()))
            }
            is NetResult.Success -> {
                LogUtils.d("userArenaInfo", "ArenaInfo ${result.data}")
                mUserArena.postValue(result.data)
                // Either arena call succeeding is enough to skip both arena calls on later
                // requests, even if the other call failed.
                mUserArenaRequest=true
            }
            else -> {
                mUserArena.postValue(UserArenaInfoError("请求失败"))
            }
        }
    }

    private suspend fun timeList(){
        // Builds the reflective type List<T>, where T is the class that
        // DateTypeController.modelClazz picks for dateType, so DataConvert can parse the response
        // array into instances of that class.
        val typeList=TypeBuilder
            .newInstance(List::class.java)
            .beginSubType(DateTypeController.modelClazz(dateType))
            .endSubType()
            .build()
        val result = RestClient.builderOnFlow<Any>(DataConvert(typeList))
            .params("dateType",dateType)
            .paramsJsonRaw()
            .url("/app/arena/getArenaTimeList")
            .build().post()
        when (result) {
            is NetResult.Error -> {
                mDateType=null
                mDataTypeList.postValue(DateTypeError(result.exception.msg.toString()))
            }
            is NetResult.Success -> {
                mDataTypeList.postValue(DateTypeModel(result.data as List<DateTypeController>))
                // Only the first element becomes the selection; an empty list keeps the previous
                // mDateType, while the error branches clear it to null.
                if((result.data as List<*>).isNotEmpty())
                    mDateType=(result.data as List<*>)[0] as DateTypeController
            }
            else -> {
                mDateType=null
                mDataTypeList.postValue(DateTypeError("请求失败"))
            }
        }
    }
    fun getArenaStandingInfo(){
        lifScope.launch {
           // Runs on lifScope like request(), and the outcome reaches observers only through
           // mListResult.
           onRequest()
        }
    }
    private suspend fun onRequest(){
        val result: NetResult<MyLeiTaiModel> = RestClient.builderOnFlow<MyLeiTaiModel>(
            DataConvert(MyLeiTaiModel::class.java)
        )
            .params("userId", mUserId)
            .params("forecastCode",withForecastCode())
            .paramsJsonRaw()
            .url("/app/arena/getUserHistoryArenaStandingInfo")
            .build().post()
        when (result) {
            is NetResult.Error -> {
                mListResult.postValue(MyLeiTaiModelError(result.exception.msg.toString()))
            }
            is NetResult.Success -> {
                mListResult.postValue(result.data)
            }
            else -> {
                mListResult.postValue(MyLeiTaiModelError("获取失败"))
            }
        }
    }
    /**
     * For a DateWeekType this returns the forecastCode of whatever getDateType() returns, or ""
     * when that is null. For a DateType it returns its own forecastCode. For null or any other
     * type it returns "", which is then sent as the forecastCode parameter.
     */
    private fun  withForecastCode():String{
       return  when(mDateType){
            is DateWeekType->(mDateType as DateWeekType).getDateType()?.forecastCode?:""
            is DateType->(mDateType as DateType).forecastCode
            else->""
        }
    }
}
