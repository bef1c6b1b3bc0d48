/*
 * Records a user action on the server, but only when a login token is cached. addFootPrint builds
 * a JSON body from the object id and action type, signs that JSON string with SignUtils, and posts
 * it from viewModelScope. The outcome is only logged, so callers and the UI get nothing back.
 */
package com.example.home.viewmodel

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.example.arouter.ext.getErrorMsg
import com.example.arouter.parser.ResponseParser
import com.example.framework.storage.CacheUtils
import com.example.framework.ui.BaseViewModel
import com.example.framework.utils.SignUtils
import kotlinx.coroutines.launch
import org.json.JSONObject
import rxhttp.awaitResult
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class MyFootPrintViewModel:BaseViewModel(){
    fun addFootPrint(actionObjectId:Int,actionType:Int,sportType:Int =0){
        // 游客不需要请求 用户不登录不需要请求
        if(CacheUtils.getToken().isEmpty()){
            return
        }
        val json = JSONObject()
        json.put("actionObjectId",actionObjectId)
        json.put("actionType",actionType)
        // sportType is sent only when actionType is 2; for any other type it is dropped, including
        // a value the caller passed in.
        if(actionType == 2){
            json.put("sportType",sportType)
        }
        // The sign is computed over the same JSON string that addAll sends, so the JSON must not
        // change between here and the request.
        val signCode = SignUtils.getSign(json.toString(), "sign")
        viewModelScope.launch {
            val data = RxHttp.postJson("/app/user/user-action-record/record")
                .addAll(json.toString())
                .add("sign", signCode)
                .toParser(object : ResponseParser<String>() {})
                .awaitResult {
                    // awaitResult calls this block only when the request succeeds.
                    Log.d("addFootPrint","addFootPrint: 添加足迹成功")
                }
            // A failure is logged once with its message; there is no retry and no state change.
            if(data.isFailure){
                Log.d("addFootPrint","addFootPrint: ${data.exceptionOrNull()?.getErrorMsg()}")
            }
        }
    }
}
