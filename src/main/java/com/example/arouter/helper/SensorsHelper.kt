/*
 * Top-level helpers that start the Sensors Analytics SDK and record events. Both init functions
 * use the same server address and options, then register super properties that go with every later
 * event. initSecondSensorsData sets is_login from the cached user info and binds the cached user
 * id when user info is present, while initSensorsData always sets is_login to false. dataTrack
 * goes through SensorsDataAPI.sharedInstance(), so it belongs after one of the init functions has
 * started the SDK.
 */
package com.example.arouter.helper

import android.content.Context
import com.example.framework.storage.CacheUtils
import com.sensorsdata.analytics.android.sdk.SAConfigOptions
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject

fun dataTrack(eventName: String, vararg values: Pair<String, String>) {
    val mPropertyJsonObject = JSONObject()
    // Each pair becomes a string property; for a repeated key JSONObject.put keeps the last value,
    // so "a" to "1" then "a" to "2" sends {"a":"2"}.
    values.forEach {
        mPropertyJsonObject.put(it.first, it.second)
    }
    SensorsDataAPI.sharedInstance().track(eventName, mPropertyJsonObject)
}

fun initSecondSensorsData(context: Context) {
    val mSensorsAPIUrl = ("https://datasink.analytics.example:80/sa/sa?"
            + "project=" + "default")

    val configOptions = SAConfigOptions(mSensorsAPIUrl)
        .setAutoTrackEventType(15)
        .enableAutoAddChannelCallbackEvent(true)
        .enableJavaScriptBridge(true)
        .enableLog(false)
    SensorsDataAPI.startWithConfigOptions(context, configOptions)

    val mProperties = JSONObject()
    mProperties.put("platform_type", "Android")
    mProperties.put("user_type", "免费会员")

    val userInfo = CacheUtils.getUserInfo()
    // Without cached user info no login id is bound, and events are sent without a user id.
    if (userInfo != null) {
        mProperties.put("is_login", true)
        //对用户的唯一标识，调用以明确用户信息，在不同设备登录时可关联相同用户
        SensorsDataAPI.sharedInstance().login(userInfo.userId)
    } else {
        mProperties.put("is_login", false)
    }
    SensorsDataAPI.sharedInstance().registerSuperProperties(mProperties)

}

fun initSensorsData(context: Context) {
    val mSensorsAPIUrl = ("https://datasink.analytics.example:80/sa/sa?"
            + "project=" + "default")

    val configOptions = SAConfigOptions(mSensorsAPIUrl)
        .setAutoTrackEventType(15)
        .enableAutoAddChannelCallbackEvent(true)
        .enableJavaScriptBridge(true)
        .enableLog(false)
    SensorsDataAPI.startWithConfigOptions(context, configOptions)

    val mProperties = JSONObject()
    mProperties.put("platform_type", "Android")
    // The user is always marked logged out here, whatever is in the cache.
    mProperties.put("is_login", false)
    mProperties.put("user_type", "免费会员")
    SensorsDataAPI.sharedInstance().registerSuperProperties(mProperties)

}
