/*
 * Turns taps on vendor-channel push notifications into an app launch. onCreate and onNewIntent
 * pass the intent to the UmengNotifyClick object. Its onMessage parses the raw JSON payload, takes
 * the "extra" object, and routes to the splash screen in a fresh task with that object passed as a
 * string. The activity finishes after each message, whether parsing worked or not.
 */
package com.fenrevan.liteav.sports.ui.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.example.framework.global.AppGlobals
import com.google.gson.JsonParser
import com.fenrevan.liteav.sports.R
import com.umeng.message.UmengNotifyClick
import com.umeng.message.UmengNotifyClickActivity
import com.umeng.message.entity.UMessage

/**
 * 厂商通道推送事件
 */
class MfrMessageActivity : UmengNotifyClickActivity() {

    companion object {
        const val TAG = "umengpushMfrMessage"
    }

    public override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_mfr_message)
        mNotificationClick.onCreate(this, intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        mNotificationClick.onNewIntent(intent)
    }

    /**
     * Created when the activity is constructed, so it exists before onCreate and onNewIntent use
     * it, even though it is declared after them.
     */
    private val mNotificationClick: UmengNotifyClick = object : UmengNotifyClick() {

        override fun onMessage(msg: UMessage) {
            //您可以通过getRaw()获取到开发者在通知内容里携带的json字段值。
            runOnUiThread {
                try {
                    val body = msg.raw.toString()
                    Log.d(TAG, "onMessage body: $body")
                    val jsonObject = JsonParser.parseString(body).asJsonObject
                    // If the payload has no "extra" object, this line throws. The catch below
                    // swallows the error and no navigation takes place.
                    val extra = jsonObject["extra"].asJsonObject
                    Log.d(TAG, "onMessage: $extra")
                    ARouter.getInstance()
                        .build("/APP_ROOT/SplashActivity")
                        .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        .withString("umengPushExtra", extra.toString())
                        .navigation(AppGlobals.getApplication(), object : NavigationCallback {

                            override fun onFound(postcard: Postcard?) {
                            }

                            override fun onLost(postcard: Postcard?) {
                            }

                            override fun onArrival(postcard: Postcard?) {
                            }

                            override fun onInterrupt(postcard: Postcard?) {
                            }
                        })
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Runs after success and failure alike, so this screen never stays open.
                finish()
            }
        }
    }
}
