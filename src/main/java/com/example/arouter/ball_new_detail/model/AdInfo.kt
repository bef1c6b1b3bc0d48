/*
 * Holds one ad's fields and decides whether it carries real content. isNull converts the object to
 * JSON with Gson, parses that back into a Map, counts null, empty or zero values, and compares the
 * count with the map size.
 */
package com.example.arouter.ball_new_detail.model

import com.blankj.utilcode.util.GsonUtils
import com.example.arouter.ext.toIntValue
import com.example.framework.utils.LogUtils

data class AdInfo(
    var adName: String,
    var adType: Int,
    var adUrl: String,
    var contentType: Int,
    var id: Int,
    var isOutstation: Int,
    var key: String,
    var objectId: String,
    var objectType: String,
    var title: String,
    var websiteUrl: String
){
    // Treated as empty when all fields but at most one are null, blank or zero
    fun isNull():Boolean {
        val fromJson = GsonUtils.fromJson(GsonUtils.toJson(this), Map::class.java)
        LogUtils.d("isNull","AdInfo "+fromJson)
        var nullCount = 0;
        for ((_,value) in fromJson){
            if(value!=null){
                // Gson reads JSON numbers into a Map as Double, so id 0 arrives as 0.0 and counts
                // here.
                if(value.toString().isEmpty() || (value is Number && value.toDouble()==0.0)){
                    nullCount++
                }
            }else{
                nullCount++
            }
        }
        LogUtils.d("isNull","AdInfo  nullCount "+nullCount)
        LogUtils.d("isNull","AdInfo fromJson.size "+fromJson.size)
        // Example: with eleven entries, ten empty ones give 10 >= 10, so true.
        if(nullCount>=fromJson.size-1){
            return true
        }else{
            return false
        }
    }
}
