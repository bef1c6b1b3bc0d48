/*
 * Keeps app settings and login state as key-value pairs in one MMKV instance that is opened lazily
 * on first use. Each getter and setter reads or writes one fixed key. Each var property only
 * forwards to such a pair and uses @JvmName so its JVM accessors don't clash with the explicit
 * getX and setX methods of the same name. Missing keys fall back per method: most string getters
 * give "", the first-start flag and the push switch give true, other flags false and the int
 * status 0. clearkvs wipes every key, including token and user info.
 */
package com.example.framework.storage

import com.example.framework.bean.UserInfoBean
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.tencent.mmkv.MMKV

object CacheUtils {

    private const val APP_PREFERENCES_KEY = "profile"
    /**
     * Opened on first access rather than at class load; MMKV has to be initialized by the app
     * before any method here runs.
     */
    private val kv by lazy {
        MMKV.mmkvWithID("qiumibang_id")
    }

    /**
     * 配置持久化
     */
    fun getAppProfile(): String? {
        // Returns null when no profile has been saved.
        return kv?.decodeString(APP_PREFERENCES_KEY)
    }

    fun setAppProfile(str: String?) {
       kv?.encode(APP_PREFERENCES_KEY, str.toString())
    }

    fun getAppProfileJson(): JsonObject {
        // Throws when the stored text doesn't parse as a JSON object.
        return JsonParser.parseString(getAppProfile()).asJsonObject
    }

    fun removeAppProfile() {
       kv?.removeValueForKey(APP_PREFERENCES_KEY)
    }

    /**
     * 清除所有保存的 [kvs]
     */
    fun clearkvs() {
        kv?.clearAll()
    }

    fun setAppFlag(key: String?, flag: Boolean) {
        kv?.encode(key, flag)
    }

    fun getAppFlag(key: String?): Boolean {
        // decodeBool without a default yields false for a key never written.
        return kv?.decodeBool(key) ?: false
    }

    fun addCustomAppProfile(key: String?, value: String?) {
        kv?.encode(key, value)
    }

    /**
     * Enum overloads use the constant's name as key, so addCustomAppProfile(Mode.DARK, v) and
     * addCustomAppProfile("DARK", v) write the same entry.
     */
    fun addCustomAppProfile(key: Enum<*>, value: String?) {
        addCustomAppProfile(key.name, value)
    }

    fun getCustomAppProfile(key: String?): String? {
        return kv?.decodeString(key)
    }

    fun getCustomAppProfile(key: Enum<*>): String? {
        return getCustomAppProfile(key.name)
    }

    fun removeCustomAppProfile(key: String?) {
        kv?.removeValueForKey(key)
    }

    fun removeCustomAppProfile(key: Enum<*>) {
        removeCustomAppProfile(key.name)
    }

    ///
    ///是否第一次启动
    ///no  已经不是第一次启动
    private const val IS_FIRST: String = "IS_FIRST"
    fun startIsFirst(): Boolean {
        // Defaults to true, so it reports a first start until setFirstStart(false) has been
        // stored.
        return kv.decodeBool(IS_FIRST, true)
    }

    fun setFirstStart(isfirst: Boolean) {
        kv.encode(IS_FIRST, isfirst)
    }

    //---------------------登录状态相关---------------------------------->
    private const val TOKEN = "TOKEN"
    private const val USER_INFO = "USER_INFO"

    /**
     * 设置token
     */
    fun setToken(token: String) {
        kv.encode(TOKEN, token)
    }

    /**
     * 获取token
     */
    fun getToken(): String {
        // An absent token comes back as "", so callers test for emptiness, not null.
        return kv.decodeString(TOKEN) ?: ""
    }

    var token: String
        @JvmName("tokenValue") get() = getToken()
        @JvmName("tokenValue") set(value) = setToken(value)

    /**
     * 设置用户信息
     */
    fun setUserInfo(userInfoBean: UserInfoBean?) {
        kv.encode(USER_INFO, userInfoBean)
    }

    /**
     * 获取用户信息
     */
    fun getUserInfo(): UserInfoBean? {
        // Reads the object back as a Parcelable; null when nothing was stored under USER_INFO.
        return kv.decodeParcelable(USER_INFO, UserInfoBean::class.java)
    }

    var userInfo: UserInfoBean?
        @JvmName("userInfoValue") get() = getUserInfo()
        @JvmName("userInfoValue") set(value) = setUserInfo(value)

    //---------------------登录状态相关----------------------------<

    //---------------------mqtt 相关---------------------------------->

    /**
     * 设置mqttToken
     */
    fun setMQTTToken(token: String) {
        kv.encode("mqtt_token", token)
    }

    /**
     * 获取mqttToken
     */
    fun getMQTTToken(): String {
        return kv.decodeString("mqtt_token") ?: ""
    }

    //---------------------mqtt 相关----------------------------<

    /**
     * 设置游客的账号
     */
    fun setTouristAccount(account: String) {
        kv.encode("tourist_account", account)
    }

    /**
     * 获取游客的账号
     */
    fun getTouristAccount(): String {
        return kv.decodeString("tourist_account") ?: ""
    }

    //---------------------环信登录状态相关----------------------------->

    /**
     * 设置环信登录状态
     */
    fun setHuanxinLoginStatus(status: Int) {
        kv.encode("huanxin_login_status", status)
    }

    /**
     * 获取获取环信登录状态
     */
    fun getHuanxinLoginStatus(): Int {
        // decodeInt without a default returns 0 when no status was ever saved.
        return kv.decodeInt("huanxin_login_status")
    }

    var huanxinLoginStatus: Int
        @JvmName("huanxinLoginStatusValue") get() = getHuanxinLoginStatus()
        @JvmName("huanxinLoginStatusValue") set(value) = setHuanxinLoginStatus(value)

    //---------------------环信登录状态相关-----------------------------<


    //---------------------umeng push-----------------------------<

    /**
     * 设置友盟推送token
     */
    fun setUmengPushToken(deviceToken: String) {
        kv.encode("umeng_device_token", deviceToken)
    }

    /**
     * 获取友盟推送token
     */
    fun getUmengPushToken(): String {
        return kv.decodeString("umeng_device_token") ?: ""
    }

    var umengPushToken: String?
        @JvmName("umengPushTokenValue") get() = getUmengPushToken()
        /**
         * Assigning null stores "", so the getter never yields null despite the nullable type.
         */
        @JvmName("umengPushTokenValue") set(value) = setUmengPushToken(value ?: "")


    /**
     * 设置友盟推送服务的开关 true开启  false关闭
     */
    fun setUmengPushSwitch(status: Boolean) {
        kv.encode("umeng_push_switch", status)
    }

    /**
     * 获取友盟推送服务的开关 true开启  false关闭
     */
    fun getUmengPushSwitch(): Boolean {
        // Push is treated as on until it has been switched off.
        return kv.decodeBool("umeng_push_switch", true)
    }

    var umengPushSwitch: Boolean
        @JvmName("umengPushSwitchValue") get() = getUmengPushSwitch()
        @JvmName("umengPushSwitchValue") set(value) = setUmengPushSwitch(value)
    //---------------------umeng push-----------------------------<

    /**
     * 首页频道标签
     */
    private const val mHomePageChanel = "mHomePageChanel"

    private fun homePageChanelKey(): String {
        // The key is scoped per stored user: a userId of 42 gives "42-mHomePageChanel", and with
        // no stored user it is "-mHomePageChanel", so setUserInfo changes which channel value is
        // read or written.
        val userInfo = getUserInfo()
        val userId = userInfo?.userId ?: ""
        return "$userId-$mHomePageChanel"
    }

    fun getHomePageChanel(): String {
        return kv.decodeString(homePageChanelKey(), "") ?: ""
    }

    fun setHomePageChanel(mHomePageChanel: String) {
        kv.encode(homePageChanelKey(), mHomePageChanel)
    }

    var homePageChanel: String
        @JvmName("homePageChanelValue") get() = getHomePageChanel()
        @JvmName("homePageChanelValue") set(value) = setHomePageChanel(value)


    /**
     * 群聊 7*24时消息免打扰
     */
    fun setGroupChatMsgDND(status: Boolean) {
        kv.encode("group_chat_msg_dnd", status)
    }

    /**
     * 群聊 7*24时消息免打扰
     */
    fun getGroupChatMsgDND(): Boolean {
        return kv.decodeBool("group_chat_msg_dnd", false)
    }

    /**
     * 是否打开我加入的球队群隐身
     */
    fun setGroupOfInside(status: Boolean) {
        kv.encode("group_of_inside", status)
    }

    /**
     * 获取我加入的球队群隐身状态
     */
    fun getGroupOfInside(): Boolean {
        return kv.decodeBool("group_of_inside", false)
    }


    fun setHtmlVersion(versionCode: String) {
        kv.encode("h5_version", versionCode)
    }


    fun getHtmlVersion(): String {
        return kv.decodeString("h5_version", "") ?: ""
    }

    /**
     * Read-only view; writes go through setHtmlVersion.
     */
    val htmlVersion: String
        @JvmName("htmlVersionValue") get() = getHtmlVersion()
}
