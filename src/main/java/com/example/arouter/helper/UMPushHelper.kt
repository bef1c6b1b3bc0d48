/*
 * Sets up the Umeng push agent and turns push payloads into in-app navigation. initUMPush installs
 * a message handler and a click handler, then registers the device. When notifications are not
 * shown in the foreground, the message handler forwards each raw message through a local
 * broadcast. When a clicked message carries an "extra" object, the click handler restarts the task
 * at the splash route. goToPushPage parses an extra JSON string, reads push_data.android_code_name
 * and the push_data.data array, and routes from the given fragment. Parsing or conversion
 * exceptions are caught and printed, so a malformed payload leads to no navigation.
 */
package com.example.arouter.helper

import android.app.Notification
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log

import androidx.core.os.bundleOf
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.example.arouter.arouter.dataModel
import com.example.arouter.video_detail.model.VideoDetailParams
import com.example.framework.api.baseUrlH5V2
import com.example.framework.extentions.startNavigation
import com.example.framework.global.AppGlobals
import com.example.framework.net_work.onFlow.onQueryString
import com.example.framework.storage.CacheUtils
import com.example.framework.ui.BaseFragmentEx
import com.google.gson.JsonParser
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.umeng.message.PushAgent
import com.umeng.message.UmengMessageHandler
import com.umeng.message.UmengNotificationClickHandler
import com.umeng.message.api.UPushRegisterCallback
import com.umeng.message.entity.UMessage

/**
 * Every call here gets PushAgent through AppGlobals.getApplication(), so the application must
 * already be available there before this runs.
 */
fun initUMPush() {
    PushAgent.getInstance(AppGlobals.getApplication()).apply {
        this.setResourcePackageName("com.fenrevan.liteav.sports")
        this.displayNotificationNumber = 0

         setMessageHandler( object : UmengMessageHandler() {
            // Passes straight through to the SDK default, so notifications are built exactly as
            // the SDK would build them.
            override fun getNotification(context: Context?, msg: UMessage?): Notification? {
                return super.getNotification(context, msg)
            }

            // Custom messages get only the default handling plus a log of the raw payload; nothing
            // is forwarded.
            override fun dealWithCustomMessage(context: Context?, msg: UMessage) {
                super.dealWithCustomMessage(context, msg)
                Log.i("umengpush", "custom receiver:" + msg.raw)

            }
            /**
             * 通知不在前台展示时，通过本地广播转发消息内容
             */
            override fun dealWithNotificationMessage(context: Context?, msg: UMessage) {
                super.dealWithNotificationMessage(context, msg)
                Log.i("umengpush", "notification receiver:" + msg.raw)
                // notificationOnForeground is read from the PushAgent receiver of the enclosing
                // apply. The broadcast stays inside this process, so only receivers registered
                // with LocalBroadcastManager for "YouMenReceiverNotification" get the raw JSON
                // text under "YouMenReceiverData".
                if (!notificationOnForeground) {
                    LocalBroadcastManager.getInstance(AppGlobals.getApplication())
                        .sendBroadcast(Intent().also {
                            it.action = "YouMenReceiverNotification"
                            it.putExtra("YouMenReceiverData", msg.raw.toString())
                        })
                }
            }
        } )

        setNotificationClickHandler(object : UmengNotificationClickHandler() {


            // The click is recorded with the analytics helper before the SDK's default activity
            // opening runs.
            override fun openActivity(context: Context, msg: UMessage) {
                PushAutoTrackHelper.onUMengNotificationClick(msg)
                super.openActivity(context, msg)
                Log.i("umengpush", "click openActivity: " +     msg.raw)
            }

            // Unlike openActivity, the SDK default launch runs only when the message has no usable
            // extra; otherwise the splash route replaces it.
            override fun launchApp(context: Context, msg: UMessage) {
                PushAutoTrackHelper.onUMengNotificationClick(msg)
                Log.i("umengpush", "click launchApp: " + msg.raw)

                // The raw payload must be a JSON object, and "extra", when present, must itself be
                // an object, because asJsonObject throws on any other element type.
                val extra =JsonParser.parseString( msg.raw.toString()).asJsonObject
                    .get("extra")?.asJsonObject

                if (extra ==null ||extra.toString().isNullOrEmpty()){
                    super.launchApp(context, msg)
                }else{
                    // FLAG_ACTIVITY_NEW_TASK is needed because navigation starts from the
                    // application context, and CLEAR_TASK drops existing activities so the app
                    // restarts at the splash screen. The extra travels as its JSON text, for
                    // example {"push_data":{...}}. All callback methods are empty, so a lost or
                    // interrupted route is silently ignored.
                    ARouter.getInstance().build("/APP_ROOT/SplashActivity")
                        .withFlags( Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        .withString("umengPushExtra", extra.toString())
                        .navigation(AppGlobals.getApplication(),object :NavigationCallback{
                            //找到了
                            override fun onFound(postcard: Postcard?) {
                            }

                            //找不到了
                            override fun onLost(postcard: Postcard?) {

                            }

                            //找到了 并跳转
                            override fun onArrival(postcard: Postcard?) {


                            }

                            // 拦截
                            override fun onInterrupt(postcard: Postcard?) {

                            }

                        })
                }

            }


            /**
             * 用户主动关闭通知，SDK会调用此接口
             */
            override fun dismissNotification(context: Context, msg: UMessage) {
                // Dismissal keeps the SDK default behaviour and only adds a log line.
                super.dismissNotification(context, msg)
                Log.i("umengpush", "click dismissNotification: " + msg.raw)
            }
        })
        // Registration reports back asynchronously. On success the token overwrites
        // CacheUtils.umengPushToken. On failure the code only logs, so any previously cached token
        // stays in place.
        PushAgent.getInstance(AppGlobals.getApplication()).register(object : UPushRegisterCallback {
            override fun onSuccess(deviceToken: String) {
                Log.d("umengpush", "onSuccess: $deviceToken")
                CacheUtils.umengPushToken =  deviceToken
            }
            override fun onFailure(errCode: String, errDesc: String) {
                Log.d("umengpush", "errCode:$errCode,,,errDesc:$errDesc")
            }
        })
        /**
         * 统计应用启动数据
         */
        PushAgent.getInstance(AppGlobals.getApplication()).onAppStart()

        PushAgent.getInstance(AppGlobals.getApplication()).setPullUpEnable(false)
    }
}



/**
 * 跳转push页面
 */

fun goToPushPage(fragmentEx: BaseFragmentEx, extra: String) {
    // Expected input shape:
    // {"push_data":{"android_code_name":"/COMMENT_ROOT/NewsDetail","data":[{"value":"123"},{"value":"1"}]}}.
    // Entries in data are read by position, and only their "value" string is used.
    try {
        //解析推送附加数据
        val pushJsonElement = JsonParser.parseString(extra)?.asJsonObject

        //错误过滤
        if (pushJsonElement == null) return

        if (!pushJsonElement.isJsonObject)
            return

        //获取跳转数据
        val pushDataJsonObject = pushJsonElement
            .get("push_data")?.asJsonObject

        //错误过滤
        if (pushDataJsonObject == null) return

        if (!pushDataJsonObject.isJsonObject)
            return

        //获取跳转参数数组
        val dataJsonArray = pushDataJsonObject.get("data")?.asJsonArray
        //获取跳转关键字
        val type = pushDataJsonObject.get("android_code_name").asString

        //判断是否为空
        if (dataJsonArray == null || dataJsonArray.isEmpty()) return

        // Dispatch is on android_code_name, not on the target route. Several codes open
        // "/COMMENT_ROOT/BallWorld" with different web paths, and any unlisted code falls through
        // to the empty else branch without navigating.
        when (type ?: "") {

            "/COMMENT_ROOT/NewsDetail" -> {

                // This branch needs at least two data entries. With only one, get(1) throws, the
                // exception is caught below, and no navigation happens.
                val newsId= dataJsonArray.get(0).asJsonObject.get("value").asString
                val newsType= dataJsonArray.get(1).asJsonObject.get("value").asString

                ARouter.getInstance().build("/COMMENT_ROOT/NewsDetail")
                    .withString("newsId",newsId)
                    .withString("newsType",newsType)
                    .startNavigation(fragmentEx)
            }
            "/HOME_Root/AI_INDEX_DETAILS" -> {

                // The data array is not used in this branch, but the non-empty check above must
                // still pass. The web path comes from dataModel().
                ARouter.getInstance().build("/COMMENT_ROOT/BallWorld")
                    .withBundle("ballWorldWebBundle", Bundle().apply {
                        putString("ballWorldWebPath", dataModel())
                        putString("ballWorldWebTitle", "数据模型")
                    })
                    .startNavigation(fragmentEx)
            }
            "RankingList"->{

                //提取 榜单id
                val id= dataJsonArray.get(0).asJsonObject.get("value").asString
                // For example, id "7" yields baseUrlH5V2() + "RankingList?id=7". The id is
                // appended as-is, and the title is left empty.
                val url=baseUrlH5V2()
               ARouter.getInstance().build("/COMMENT_ROOT/BallWorld")
                    .withBundle("ballWorldWebBundle", Bundle().apply {
                        putString("ballWorldWebPath", url+"RankingList?id="+id)
                        putString("ballWorldWebTitle", "")
                    })
                    .startNavigation(fragmentEx)
            }
            "/HOME_Root/AuthorProfile" -> {

                //提取 用户id
                val id=
                    dataJsonArray.get(0).asJsonObject.get("value").asString
                // An empty user id ends the function here instead of opening a profile with no id.
                if (id.isNullOrEmpty()) return

                ARouter.getInstance().build("/HOME_Root/AuthorProfile")
                    .withString("USE_ID",id)
                    .startNavigation(fragmentEx)
            }

            "/COMMENT_ROOT/BallWorld/Ai" -> {

                //提取 比赛id
                val id=
                    dataJsonArray.get(0).asJsonObject.get("value").asString

                // The query part is built by onQueryString from otherMatchId and isNew=true, then
                // appended to the dataDetails path.
                ARouter.getInstance().build("/COMMENT_ROOT/BallWorld")
                    .withBundle("ballWorldWebBundle", bundleOf(
                            "ballWorldWebPath"
                                    to baseUrlH5V2() + "ballWorld/dataDetails" +
                                    onQueryString(
                                        "otherMatchId" to id,
                                        "isNew" to  true
                                    )
                            ,
                            "ballWorldWebTitle" to ""
                    ))
                    .startNavigation(fragmentEx)
            }



            "/HOME_Root/BALL_GAME_DETAILS" -> {

                // The explicit size check makes a payload without a sport type return quietly
                // instead of throwing from get(1).
                if (dataJsonArray.size()<2)return

                //提取 比赛id
                val id=
                    dataJsonArray.get(0).asJsonObject.get("value").asString
                        .toString()
                if (id.length==0)return
                //提取 比赛类型
                val type=
                    dataJsonArray.get(1).asJsonObject.get("value").asString
                        .toString()
                if (type.length==0)return

                // Both values must parse as Int. For example, "12345" and "1" give findMatchId
                // 12345 and matchSportType 1, while "abc" throws NumberFormatException, which is
                // caught below.
                ARouter.getInstance().build("/HOME_Root/BALL_GAME_DETAILS")
                    .withInt("findMatchId",id.toInt())
                    .withInt("matchSportType",type.toInt())
                    .startNavigation(fragmentEx)

            }


            "/COMMENT_ROOT/FriendsCircle" -> {

                //提取 圈子id
                val id=
                    dataJsonArray.get(0).asJsonObject.get("value").asString

                // The circle id is passed through as a string, with no empty check.
                ARouter.getInstance().build("/COMMENT_ROOT/FriendsCircle")
                    .withString("FriendsCircleId",id)
                    .startNavigation(fragmentEx)

            }



            "/COMMENT_ROOT/VideoDetail" -> {

                //提取 视频id
                val id=
                    dataJsonArray.get(0).asJsonObject.get("value").asString


                // Only the id comes from the push. Title and category are passed empty.
                ARouter.getInstance().build("/COMMENT_ROOT/VideoDetail")
                    .withParcelable("VideoDetailParams",
                        VideoDetailParams(
                            videoId = id,
                            videoTitle = "",
                            mCategory = ""
                        )
                    )
                    .startNavigation(fragmentEx)

            }

            "/COMMENT_ROOT/BallWorld/SCHEME" -> {

                //提取 方案id
                val id=
                    dataJsonArray.get(0).asJsonObject.get("value").asString

                // For example, id "42" opens baseUrlH5V2() + "SchemeDetails?id=42" under the fixed
                // title "方案详情".
                ARouter.getInstance().build("/COMMENT_ROOT/BallWorld")
                    .withBundle("ballWorldWebBundle", Bundle().apply {
                        putString("ballWorldWebPath", baseUrlH5V2() + "SchemeDetails?id=" + id)
                        putString("ballWorldWebTitle", "方案详情")
                    })
                    .startNavigation(fragmentEx)
            }
            else -> {

            }
        }




    } catch (e: Exception) {
        // Any exception from parsing, missing keys, short arrays, number conversion or navigation
        // ends here with a printed stack trace and no screen change.
        e.printStackTrace()
    }
}
