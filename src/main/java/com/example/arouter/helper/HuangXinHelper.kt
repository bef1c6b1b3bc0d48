/*
 * Singleton that sets up the EMClient chat SDK, logs it in as a guest or a signed-in user, and
 * opens an MQTT connection subscribed to three topics. Chat login picks its account from the
 * cache: a stored user token means a signed-in user whose account is built from the fetched user
 * id, and otherwise a guest account fetched once and then cached. Each chat password, and the MQTT
 * token, is a token from the same getHuanXinToken endpoint; only the MQTT token is cached.
 * initHuangXin has to run before the login calls, because they all go through
 * EMClient.getInstance().
 */
package com.example.arouter.helper

import android.content.Context
import android.util.Log
import com.blankj.utilcode.util.DeviceUtils
import com.example.arouter.utils.MqttClientUtils
import com.example.framework.bean.UserInfoBean
import com.example.framework.global.AppGlobals
import com.example.framework.net_work.RestClient
import com.example.framework.net_work.onFlow.DataConvert
import com.example.framework.storage.CacheUtils
import com.hyphenate.EMCallBack
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMOptions
import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttToken

object HuangXinHelper {

    /**
     * Tag for the MQTT log lines only; the chat login callbacks log under "huanxinlogin".
     */
    const val TAG = "HuangXinConnectWork"


    //------------------------环信聊天----------------------------------------------
    private var isHaveBeenLogIn = false//true已经登录过了，false未登录过

    /**
     * 登录  环信
     */
    fun logInHuangXin() {
        // When the flag is set, this returns before asking EMClient whether it is logged in.
        if(isHaveBeenLogIn){//如果已经登陆那么不需要再登录了
            return
        }
        // Skipping the login when EMClient already reports a session keeps a second loginWithToken
        // from being sent for an auto-logged-in user.
        if (!EMClient.getInstance().isLoggedIn) {
            //进行登录
            loginHuangXin()
        }
    }

    /**
     * 退出登录环信
     */
    fun exitHuangXinLogin() {
        // Clearing the flag first lets a later logInHuangXin get past its early return even when
        // logout fails.
        isHaveBeenLogIn = false
        EMClient.getInstance().logout(true, object : EMCallBack {
            override fun onSuccess() {
                Log.d("huanxinlogin", "onSuccess2: 退出登录成功")
                //退出成功了 重新登录
                loginHuangXin()
            }

            override fun onError(code: Int, error: String?) {
                Log.d("huanxinlogin", "onSuccess2: 退出登录失败")
            }

        })

    }

    fun initHuangXin() {
        // With isAutoLogin set, the SDK can restore the previous session by itself, which is the
        // case logInHuangXin checks through isLoggedIn.
        val options = EMOptions()
        // 设为 false 则无需手动同意，而是监听好友申请的状态进行操作，默认为 true
        options.acceptInvitationAlways = false
        // 会自动下载原图
        options.isAutoTransferMessageAttachments = true
        // 同时自动下载缩略图
        options.isAutoDownloadThumbnail = true
        //自动登录
        options.isAutoLogin = true
        // 初始化
        EMClient.getInstance().init(AppGlobals.getApplication(), options);
        // 关闭 debug 模式
        EMClient.getInstance().setDebugMode(false);
    }


    /**
     * 建立长链接
     */
    fun connectMQTTToken(mContext: Context) {
        // The connection is opened only once a token is available, either from the cache or from
        // the request.
        requiredQTTToken {
            connectMQTT(it, mContext)
        }
    }

    //向服务器请求 MQTTToken
    private fun requiredQTTToken(receiver: (String) -> Unit) {
        val mqttToken = CacheUtils.getMQTTToken()
        // Only a non-empty cached token is reused; when the server returned null, an empty string
        // was stored, so the next call requests a token again.
        if (mqttToken.isNotEmpty()) {
            receiver(mqttToken)
            return
        }
        RestClient.builder(DataConvert<String>())
            .url("/app/sys/config/getHuanXinToken")
            .params("userName", "userandroid")
            .paramsJsonRaw()
            .successJsonRaw {
                CacheUtils.setMQTTToken(it ?: "")
                receiver(it ?: "")
            }
            .build()
            .post()

    }

    //连接MQTT
    private fun connectMQTT(mQTTToken: String, mContext: Context) {
        val mMqttClientUtils = MqttClientUtils.getInstance(mContext)
        // The connect call gets the fixed name "userandroid" and the token, and the subscriptions
        // are sent only from its success callback.
        mMqttClientUtils.connectMQTT(
            "userandroid",
            mQTTToken,
            object : IMqttActionListener {
                override fun onSuccess(asyncActionToken: IMqttToken?) {
                    Log.d(TAG, "onSuccess: 连接成功")
                    //订阅足球实况
                    mMqttClientUtils.subscribeMQTT(
                        "football",
                        0,
                        object : IMqttActionListener {
                            override fun onSuccess(asyncActionToken: IMqttToken?) {
                                Log.d(TAG, "onSuccess: 足球订阅成功")
                            }

                            override fun onFailure(
                                asyncActionToken: IMqttToken?,
                                exception: Throwable?
                            ) {
                                Log.d(TAG, "onFailure: 足球订阅失败")
                            }
                        })
                    //订阅篮球实况
                    mMqttClientUtils.subscribeMQTT(
                        "basketball",
                        0,
                        object : IMqttActionListener {
                            override fun onSuccess(asyncActionToken: IMqttToken?) {
                                Log.d(TAG, "onSuccess: 篮球订阅成功")
                            }

                            override fun onFailure(
                                asyncActionToken: IMqttToken?,
                                exception: Throwable?
                            ) {
                                Log.d(TAG, "onFailure: 篮球订阅失败")
                            }
                        })
                    //订阅聊天
                    mMqttClientUtils.subscribeMQTT(
                        "chat",
                        0,
                        object : IMqttActionListener {
                            override fun onSuccess(asyncActionToken: IMqttToken?) {
                                Log.d(TAG, "onSuccess: 聊天订阅成功")
                            }

                            override fun onFailure(
                                asyncActionToken: IMqttToken?,
                                exception: Throwable?
                            ) {
                                Log.d(TAG, "onFailure: 聊天订阅失败")
                            }
                        })
                }

                // A failed connection is logged and not retried here.
                override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
                    Log.d(TAG, "onFailure: 连接失败" + exception?.message)
                }


            })

    }

    //登录环信
    private fun loginHuangXin() {
        // An empty user token selects the guest path; any other token selects the signed-in path.
        if (CacheUtils.getToken().isEmpty()) {
            //游客登录
            val touristAccount = CacheUtils.getTouristAccount()
            if (touristAccount.isEmpty()) {
                // The guest account is tied to the device id and cached, so this request runs only
                // while no guest account is stored.
                RestClient.builder(DataConvert<String>())
                    .url("/app/user/guestVisit")
                    .params("deviceId", DeviceUtils.getUniqueDeviceId())
                    .params("os", "android")
                    .paramsJsonRaw()
                    .successJsonRaw {
                        CacheUtils.setTouristAccount(it ?: "")
                        startHuangXin(it ?: "")
                    }
                    .build()
                    .post()
            } else {
                startHuangXin(touristAccount)
            }
        } else {
            //登录用户
            RestClient.builder(DataConvert<UserInfoBean>(UserInfoBean::class.java))
                .url("/app/user/infoAndRefresh")
                .success { userInfo ->
                    startHuangXin("qmb${userInfo?.userId}")
                }
                .build()
                .get()
        }
    }

    //开始登录环信
    private fun startHuangXin(account: String) {
        // The string returned for the account name is passed on as the login token, so each login
        // costs one token request and then one SDK call.
        RestClient.builder(DataConvert<String>())
            .url("/app/sys/config/getHuanXinToken")
            .params("userName", account)
            .paramsJsonRaw()
            .successJsonRaw { password ->
                EMClient.getInstance().loginWithToken(account, password,
                    object : EMCallBack {
                        override fun onSuccess() {
                            Log.d("huanxinlogin", "onSuccess: 环信登录成功")
                        }

                        override fun onError(code: Int, error: String) {
                            Log.d("huanxinlogin", "onError: 环信登录失败" + error)
                        }

                        override fun onProgress(progress: Int, status: String?) {

                        }

                    })

            }
            .build()
            .post()

    }


}
