/*
 * Hosts the app's home screen: a bottom bar whose tabs switch between child fragments, plus the
 * popups driven by pushes, chat messages and promotions. On lazy init it starts the SDKs and chat
 * service, asks the server for version details, and builds the tabs from the answer in addSubPage.
 * Tab positions from the bar index into subTemFragment, the list of tabs actually shown, and
 * currentShowPos tracks the visible one. A local broadcast receiver registered in onCreate and
 * removed in onDestroy feeds onPushReceive, and sticky events can switch tabs by channel.
 */
package com.example.home.ui

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DebouncingUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.PermissionUtils
import com.example.arouter.bean.AppVersionInfoBean
import com.example.arouter.bean.GroupDialogMsgBean
import com.example.arouter.globle_data.requireUserInfo
import com.example.arouter.helper.HuangXinHelper
import com.example.arouter.helper.OnReceiverListener
import com.example.arouter.helper.PushReceiver
import com.example.arouter.helper.goToPushPage
import com.example.arouter.helper.initSensorsData
import com.example.arouter.helper.YouMenMsgModel
import com.example.arouter.parser.ResponseParser
import com.example.arouter.service.ChatService
import com.example.arouter.update.UpdateUtils
import com.example.arouter.utils.OauthUtils
import com.example.arouter.widget.GroupMsgDialogView
import com.example.arouter.widget.NoticeMsgPopup
import com.example.arouter.arouter.nationalPromotion
import com.example.framework.annotation.BindEventBus
import com.example.framework.event.MessageWrap
import com.example.framework.extentions.startNavigation
import com.example.framework.global.AppGlobals
import com.example.framework.net_work.RestClient
import com.example.framework.net_work.callback.IError
import com.example.framework.net_work.callback.IFailure
import com.example.framework.net_work.callback.ISuccessJsonRaw
import com.example.framework.net_work.onFlow.DataConvert
import com.example.framework.storage.CacheUtils
import com.example.framework.ui.BaseDataBindingFragment
import com.example.framework.ui.BaseFragmentEx
import com.example.framework.utils.LogUtils
import com.example.framework.utils.SignUtils
import com.example.framework.utils.normalShortToast
import com.example.framework.utils.onToMap
import com.example.framework.widget.bottombar.BottomBar
import com.example.framework.widget.bottombar.BottomBarTab
import com.example.home.R
import com.example.home.databinding.FragmentHomeBinding
import com.example.home.ui.bean.BottomBorInfoMode
import com.example.home.ui.bean.HomeChild
import com.example.home.ui.bean.HomeRefreshBean
import com.example.home.ui.bean.MyPromotionalUserList
import com.example.home.ui.sub_page.ball_count.BallCountFragment
import com.example.home.ui.sub_page.ball_game.BallGameFragment
import com.example.home.ui.sub_page.ball_news.BallNewsFragment
import com.example.home.ui.sub_page.ball_world_v2.BallWordV2Fragment
import com.example.home.ui.sub_page.user_center.UserCenterFragment
import com.example.home.widget.ActivityUnLoginView
import com.google.gson.JsonParser
import com.gyf.immersionbar.ImmersionBar
import com.huawei.agconnect.common.network.AccessNetworkManager
import com.huawei.hms.analytics.HiAnalytics
import com.huawei.hms.analytics.HiAnalyticsTools
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.interfaces.SimpleCallback
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.xuexiang.xui.widget.textview.badge.BadgeView
import kotlinx.coroutines.launch
import kotlin.math.abs
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import rxhttp.awaitResult
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.utils.JsonUtil
import com.example.arouter.R as arouterR

/**
 *描述    主页
 */
@BindEventBus
class HomeFragment :
    BaseDataBindingFragment<FragmentHomeBinding>(),
    BottomBar.OnTabSelectedListener,
    OnReceiverListener {

    /**
     * Position of the visible tab within subTemFragment. onTabSelected uses it to skip reselecting
     * the same tab and as the start position when loading fragments.
     */
    var currentShowPos = 0

    /**
     * Time of the last back press, in milliseconds truncated to Int. onBackPressedSupport compares
     * it with the current time for the double-press exit.
     */
    private var lastBackPress: Int = 0

    /**
     * The chat popup on screen, if any. Each new chat message dismisses it and creates a
     * replacement, and its dismiss callback sets it back to null.
     */
    private var mGroupMsgDialogView: GroupMsgDialogView? = null

    /**
     * Notice popup kept while it is open, so a second notification updates it instead of stacking
     * another one.
     */
    private var mNoticeMsgPopup: NoticeMsgPopup? = null

    /**
     * Extra payload of the latest notification, serialized as JSON. The popup's click handler
     * reads this field, so it always follows the most recent message.
     */
    private var mNoticeExtra = ""


    /**
     * Created on first use. onDestroyView cancels it, which also creates it if no update check
     * ran.
     */
    val mUpdateUtils: UpdateUtils by lazy {
        UpdateUtils(mActivity)
    }

    /**
     * Push payload passed in through newInstance. When it is non-empty, onLazyInitView opens the
     * push target and addSubPage skips the activity dialog.
     */
    private var mPushExtra = ""

    /**
     * Tabs that passed the channel filter, in bottom-bar order. Positions reported by BottomBar
     * index into this list, not into subFragment.
     */
    private val subTemFragment: MutableList<BaseFragmentEx> = mutableListOf()

    /**
     * All candidate tabs, each tagged with a channel number that addSubPage filters on. addSubPage
     * casts every entry to HomeChild, so an entry that does not implement it throws a
     * ClassCastException there.
     */
    private val subFragment: Array<BaseFragmentEx> = arrayOf(
        BallNewsFragment.newInstance().setBottomBorInfo(
            BottomBorInfoMode(
                R.string.icon_home,
                arouterR.drawable.ic_ball_news_selector,
                channel = 10
            )
        ),
        BallGameFragment.newInstance().setBottomBorInfo(
            BottomBorInfoMode(
                R.string.icon_ball_game,
                arouterR.drawable.ic_match_list_selector,
                channel = 3
            )
        ),
        BallWordV2Fragment.newInstance().setBottomBorInfo(
            BottomBorInfoMode(
                R.string.icon_ai,
                arouterR.drawable.home_ball_world_selecotr,
                channel = 2
            )
        ),
        BallCountFragment.newInstance().setBottomBorInfo(
            BottomBorInfoMode(
                R.string.icon_ball_num,
                arouterR.drawable.home_ball_num_selector,
                channel = 4
            )
        ),
        UserCenterFragment.newInstance().setBottomBorInfo(
            BottomBorInfoMode(
                R.string.user_center,
                arouterR.drawable.ic_user_center_selector,
                channel = 6
            )
        ),
    )

    override fun getLayoutId_2() = R.layout.fragment_home

    /**
     * User info is loaded and the receiver registered before any view exists, so broadcasts arrive
     * even while the tabs are still being built.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireUserInfo(AppGlobals.getApplication())
        registerBroadcast()
    }

    /**
     * 注册广播
     */
    private fun registerBroadcast() {
        // The listener is set before registering, so the first broadcast delivered already reaches
        // onPushReceive.
        mPushReceiver.setOnReceiverListener(this)
        LocalBroadcastManager.getInstance(AppGlobals.getApplication())
            .registerReceiver(mPushReceiver, PushReceiver.getIntentFilter())
    }


    /**
     * 注销广播
     */
    private fun unRegisterBroadcast() {
        // Clearing the listener first keeps a late broadcast from calling back into this fragment
        // after it is destroyed.
        mPushReceiver.setOnReceiverListener(null)
        LocalBroadcastManager.getInstance(AppGlobals.getApplication())
            .unregisterReceiver(mPushReceiver)
    }

    /**
     * One lazy Intent is used for both startService in initSdk and stopService in onDestroy.
     */
    private val serviceIntent: Intent by lazy {
        Intent(mActivity, ChatService::class.java)
    }
    /**
     * Initialized when the fragment is constructed, so it already exists when onCreate registers
     * it, even though it is declared lower down.
     */
    private val mPushReceiver: PushReceiver = PushReceiver()

    /**
     * Undoes initSdk's startService and onCreate's registration.
     */
    override fun onDestroy() {
        super.onDestroy()
        mActivity.stopService(serviceIntent)
        unRegisterBroadcast()
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)

        // A missing argument or null value becomes an empty string, which later checks treat as
        // "no push".
        mPushExtra = arguments?.getString(PUSH_EXTRA) ?: ""

        /**
         * 初始化sdk
         */
        initSdk()

        /**
         * 检测渠道添加子页面
         */
        checkChannel()

        /**
         * 底导航切换监听
         */
        viewBiding.mBottomBar.setOnTabSelectedListener(this)

        /**
         * 获取版本信息
         */
        getVersionInfo()

        /**
         * 是否是第一次启动,初始化神策并上报安装
         */
        if (CacheUtils.startIsFirst()) {
            // The flag is cleared before tracking, so installation is reported only on the first
            // launch, even if the permission request is dismissed.
            CacheUtils.setFirstStart(false)
            initSensorsData(mActivity.applicationContext)

            // On Android 6.0 and above the phone-state permission is requested at runtime. The
            // callback ignores its results, so the install is tracked whether or not permission is
            // granted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                PermissionUtils.permission(Manifest.permission.READ_PHONE_STATE)
                    .callback { _, _, _, _ ->
                        trackAppInstall()
                    }
                    .request()
            } else {
                trackAppInstall()
            }
        }

        if (mPushExtra.isNotEmpty()) {
            goToPushPage(this, mPushExtra)
        }

    }


    /**
     * Order of SDK setup: the Huawei analytics first, then the HuangXin helper, then the chat
     * service and the MQTT token connection, then the HuangXin login.
     */
    private fun initSdk() {
        getHuaWei()
        HuangXinHelper.initHuangXin()
        mActivity.startService(serviceIntent)
        HuangXinHelper.connectMQTTToken(mActivity)
        HuangXinHelper.logInHuangXin()
    }

    private fun getHuaWei() {
        // 允许华为sdk访问网络。
        AccessNetworkManager.getInstance().setAccessNetwork(true)
        HiAnalyticsTools.enableLog()
        HiAnalytics.getInstance(context)
    }

    /**
     * Reports the install to the analytics SDK, with a fixed download-channel property attached.
     */
    private fun trackAppInstall() {
        val jsonObject = JSONObject()
        //渠道统计来源
        jsonObject.put("DownloadChannel", "yingyongbao")
        val sa = SensorsDataAPI.sharedInstance()
        sa.trackAppInstall(jsonObject)
    }

    //检测渠道
    private fun checkChannel() {
        // Tabs are built later, in requiredAsk's callbacks, so the bar stays empty until the
        // request completes.
        subTemFragment.clear()
        requiredAsk()
    }

    //添加子页面
    private fun addSubPage(isAllShow: Boolean) {
        // For example, with isAllShow false, channels 3 and 2 are dropped and only 10, 4 and 6
        // remain, giving three tabs. currentShowPos is not touched in that case and keeps its
        // value (0 on first run). With isAllShow true, all five entries are kept, and the channel
        // 2 entry sits at index 2, so the bar opens on that third tab.
        subTemFragment.clear()
        subFragment.forEachIndexed { index, supportFragment ->
            val bottomBorInfo = (supportFragment as HomeChild<*>).getBottomBorInfo()
            val channel = bottomBorInfo?.channel
            val isShow = if (!isAllShow) {
                channel != 3 && channel != 2 && channel != 5
            } else {
                channel != 1
            }
            if (isShow) {
                subTemFragment.add(supportFragment)
                if (channel == 2) {
                    currentShowPos = index
                }
                val tabBar = BottomBarTab(requireActivity())
                    .setPageTag(supportFragment)
                    .setContent(bottomBorInfo)
                if (channel == 5) {
                    val badgeView = BadgeView(mActivity)
                    val bindTarget = badgeView.bindTarget(tabBar.tabIconLay().iconLayout())
                    bindTarget
                        .setBadgeText("试运营")
                        .setBadgeBackground(
                            ContextCompat.getDrawable(
                                mActivity,
                                R.drawable.home_page_lab_lei_ball
                            )
                        )
                        .setBadgeGravity(Gravity.END or Gravity.TOP)
                        .setBadgeTextSize(8f, true)
                        .setGravityOffset(2f, 16f, true)
                }
                viewBiding.mBottomBar.addItem(tabBar)
            }
        }
        // Adds every shown fragment under mRoot and shows only the one at currentShowPos.
        // setCurrentItem then brings the bar's highlight into line with it.
        loadMultipleRootFragment(R.id.mRoot, currentShowPos, *subTemFragment.toTypedArray())
        viewBiding.mBottomBar.setCurrentItem(currentShowPos)
        // The promotion dialog is shown only in the full tab set and only when the fragment was
        // not opened from a push.
        if (isAllShow && mPushExtra.isEmpty()) {
            getActivityReward()
        }
    }

    // 获取活动
    private fun getActivityReward() {
        // Without a token, the dialog opens at once with no list. With a token, the signed request
        // fetches the user list first, and the dialog opens in the success callback.
        if (CacheUtils.getToken().isEmpty()) {
            showActivityDialog()
        } else {
            val objectJson = JSONObject()
            val sign = SignUtils.getSign(objectJson.toString(), "sign")
            lifecycleScope.launch {
                RxHttp.postJson("/app/agent/getMyPromotionalUsers")
                    .add("sign", sign)
                    .toParser(object : ResponseParser<MyPromotionalUserList>() {})
                    .awaitResult {
                        showActivityDialog(it)
                    }
            }

        }
    }

    fun showActivityDialog(contentList: MyPromotionalUserList? = null) {
        // The token is read once here. confirm() therefore branches on the login state as it was
        // when the dialog opened.
        val token = CacheUtils.getToken()
        XPopup.Builder(mActivity)
            .isDestroyOnDismiss(true)
            .dismissOnBackPressed(true)
            .dismissOnTouchOutside(true)
            .hasStatusBar(true)
            .hasNavigationBar(true)
            .hasShadowBg(true)
            .asCustom(
                ActivityUnLoginView(
                    mActivity,
                    contentList,
                    token
                ).setActivityUnLoginListener(
                    object : ActivityUnLoginView.ActivityUnLoginListener {
                        override fun confirm(view: ActivityUnLoginView) {
                            view.dismiss()
                            // Logged-in users open the promotion web page through ARouter.
                            // Everyone else starts the login flow instead.
                            if (token.isNotEmpty()) {
                                //登陆状态
                                ARouter
                                    .getInstance()
                                    .build("/COMMENT_ROOT/BallWorld")
                                    .withBundle("ballWorldWebBundle", Bundle().apply {
                                        putString("ballWorldWebPath", nationalPromotion())
                                        putString("ballWorldWebTitle", "全民推广")
                                    })
                                    .startNavigation(this@HomeFragment)
                            } else {
                                OauthUtils.getInstance(this@HomeFragment).getLoginToken()
                            }
                        }
                    })
            )
            .show()
    }

    /**
     * Picks the tab set from the server's version detail. A versionStatus of "2" gives the limited
     * set. Any other value, including a missing key (its toString() is "null"), gives the full
     * set. An error or failure also gives the limited set. A response body that is not a JSON
     * object calls addSubPage at all, leaving the bar empty.
     */
    private fun requiredAsk() {
        RestClient.builder(DataConvert())
            .url("/app/index/getVersionDetail")
            .params("os", "android")
            .params("internalVersion", AppUtils.getAppVersionCode())
            .params("channel", "yingyongbao")
            .paramsJsonRaw()
            .successJsonRaw(object : ISuccessJsonRaw {
                override fun onSuccess(response: String?) {
                    val parseString = JsonParser.parseString(response)
                    if (parseString.isJsonObject) {
                        val asJsonObject = parseString.asJsonObject
                        addSubPage(JsonUtil.toMap(asJsonObject)["versionStatus"].toString() != "2")
                    }
                }
            })
            .error(object : IError {
                override fun onError(code: Int, msg: String) {
                    addSubPage(false)
                }
            })
            .failure(object : IFailure {
                override fun onFailure() {
                    addSubPage(false)
                }
            })
            .build()
            .post()
    }


    /**
     * The signed request sends this build's version code. On success it stores the HTML version
     * and starts the update flow only when the server's version is higher; for example, local 120
     * against server 121 calls checkVersion.
     */
    private fun getVersionInfo() {
        val json = JSONObject().apply {
            put("internalVersion", AppUtils.getAppVersionCode())
            put("os", "android")
        }
        val sign = SignUtils.getSign(json.toString(), "sign")
        lifecycleScope.launch {
            RxHttp.postJson("/app/index/version")
                .addAll(json.toString())
                .add("sign", sign)
                .toParser(object : ResponseParser<AppVersionInfoBean>() {})
                .awaitResult {
                    CacheUtils.setHtmlVersion(it.htmlVersion)
                    if (AppUtils.getAppVersionCode() < it.internalVersion) {
                        mUpdateUtils.checkVersion(it)
                    }
                }
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Stops any update work before the view it may be using goes away.
        mUpdateUtils.cancel()
    }

    override fun onTabSelected(position: Int, prePosition: Int) {
        LogUtils.d("onTabSelected $position")
        // For example, with three tabs and tab 0 visible, tapping tab 2 shows subTemFragment[2],
        // hides subTemFragment[0] and sets currentShowPos to 2. Tapping tab 0 again returns here
        // without doing anything.
        if (position == currentShowPos) {
            return
        }
        val toFragment = subTemFragment[position]
        currentShowPos = position
        showHideFragment(toFragment, subTemFragment[prePosition])
    }

    override fun onTabUnselected(position: Int) {

    }

    override fun onTabReselected(position: Int) {
        // Tapping the active tab again posts its position within the shown tabs, not its channel.
        EventBus.getDefault().post(HomeRefreshBean(position))
    }

    /**
     * Returning false vetoes the switch. This is done for the channel 6 tab while no token is
     * stored.
     */
    override fun onBeforeSelected(position: Int): Boolean {
        val supportFragment = subTemFragment[position]
        if (supportFragment is HomeChild<*>) {
            val bottomBorInfo = supportFragment.getBottomBorInfo()
            if (bottomBorInfo?.channel == 6 && CacheUtils.getToken().isEmpty()) {
                // Debounced on the bar, so rapid taps start the login flow only once while the tab
                // switch is still refused each time.
                if (DebouncingUtils.isValid(viewBiding.mBottomBar))
                    OauthUtils.getInstance(this).getLoginToken()
                return false
            }
        }

        return true
    }

    /**
     * 沉浸式状态栏
     */
    override fun initImmersionBar() {
        // The status bar is shown again before ImmersionBar styles it with dark text and a white
        // navigation bar.
        if (mActivity.window != null) ImmersionBar.showStatusBar(mActivity.window)
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .navigationBarColor(android.R.color.white)
            .keyboardEnable(false)
            .init()
    }

    override fun onHandStickyMessage(msg: MessageWrap?) {
        super.onHandStickyMessage(msg)
        LogUtils.d("HomeFragment", "message ${msg?.message}")
        // Only the "HomPageEventShow" message is handled, and only when its obj is an Int, which
        // handleSubPageShow reads as a channel number.
        when (msg?.message) {
            "HomPageEventShow" -> {
                val obj = msg.obj
                LogUtils.d("HomeFragment", "obj $obj")
                if (obj is Int) {
                    handleSubPageShow(obj)
                }
            }
            else -> {

            }
        }
    }

    /**
     * 处理主页子页面显示
     */
    private fun handleSubPageShow(obj: Int) {
        // Ends as the position of the matching channel within subTemFragment, the shown tabs. If
        // nothing matches, it ends at the number of HomeChild entries.
        var count = 0
        for (homeChild in subTemFragment) {
            if (homeChild is HomeChild<*>) {
                val bottomBorInfo = homeChild.getBottomBorInfo()
                if (bottomBorInfo?.channel == obj) {
                    break
                }
                count++
            }
        }
        LogUtils.d("HomeFragment", "count ${count}")
        // For example, with shown channels [10, 4, 6], obj 6 gives count 2 and selects the third
        // tab. obj 2 gives count 3, which equals the size, so nothing changes.
        if (count >= subTemFragment.size) return
        // Skips setting the bar when that tab is already current.
        if (count != viewBiding.mBottomBar.getCurrentItemPosition())
            viewBiding.mBottomBar.setCurrentItem(count)
    }


    override fun onBackPressedSupport(): Boolean {
        // Truncating to Int wraps around, but both values come from the same truncation, and abs
        // keeps the difference positive. For example, a press at t shows the toast and stores t;
        // another press at t+600 exits the app, while one at t+1500 shows the toast again.
        // Returning true always consumes the back press.
        val currentTime = System.currentTimeMillis().toInt()
        if (abs(currentTime - lastBackPress) > 1000) {
            lastBackPress = currentTime
            normalShortToast(mActivity, mActivity.getString(R.string.exit_app))
        } else {
            AppUtils.exitApp()
        }
        return true
    }

    override fun onPushReceive(context: Context, intent: Intent) {
        val action = intent?.action ?: return
        // Dispatches on the broadcast action: notification payloads become a notice popup, launch
        // payloads navigate, and chat messages show a popup only while a token exists. Other
        // actions are ignored.
        when (action) {
            "YouMenReceiverNotification" -> {
                val mData = intent.getStringExtra("YouMenReceiverData")
                handleNotification(mData)
            }
            "YouMenReceiverLaunchApp" -> {
                val mData = intent.getStringExtra("YouMenReceiverData")
                handleLaunchApp(mData)
            }

            "APPChatMsg" -> {
                val message = intent.getParcelableExtra<GroupDialogMsgBean>("APPChatMsg")
                val token = CacheUtils.getToken()
                if (token.isNotEmpty()) {
                    handleChatMsg(message)
                }
            }
            else -> {

            }
        }
    }

    private fun handleChatMsg(message: GroupDialogMsgBean?) {
        // A null message is dropped. Otherwise the previous chat popup is dismissed, so at most
        // one is on screen.
        if (message == null) return
        mGroupMsgDialogView?.dismiss()
        mGroupMsgDialogView = GroupMsgDialogView(this, message.message)
        // The chat popup is built with the application context and slides in from the top at a
        // vertical offset of 240, without a shadow behind it.
        XPopup.Builder(mActivity.applicationContext)
            .dismissOnBackPressed(true)
            .dismissOnTouchOutside(true)
            .isDestroyOnDismiss(true)
            .hasShadowBg(false)
            .isCenterHorizontal(true)
            .offsetY(240)
            .popupAnimation(PopupAnimation.TranslateFromTop)
            .setPopupCallback(object : SimpleCallback() {
                override fun onDismiss(popupView: BasePopupView?) {
                    super.onDismiss(popupView)
                    mGroupMsgDialogView = null
                }
            })
            .asCustom(mGroupMsgDialogView)
            .show()

    }

    /**
     * 处理APP打开了
     */
    private fun handleLaunchApp(mData: String?) {
        // Reads the "extra" field of a JSON object payload and opens that push target. A
        // non-object payload gives an empty extra, so nothing happens.
        if (mData.isNullOrEmpty()) return
        val parseString = JsonParser.parseString(mData)
        val extra = if (parseString.isJsonObject) {
            val asJsonObject = parseString.asJsonObject
            asJsonObject.onToMap()["extra"].toString()
        } else ""
        if (extra.isNotEmpty()) goToPushPage(this, extra)
    }

    /**
     * 处理推送消息
     */
    private fun handleNotification(mData: String?) {
        var youMenMsgModel: YouMenMsgModel? = null
        // A payload that fails to parse is logged and then dropped by the null check that follows.
        try {
            youMenMsgModel = GsonUtils.fromJson(mData, YouMenMsgModel::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (youMenMsgModel == null) return

        val msgTitle = youMenMsgModel.body.title
        val msgText = youMenMsgModel.body.text
        // The extra is serialized back to JSON text, the form goToPushPage receives elsewhere in
        // this class.
        val extra = GsonUtils.toJson(youMenMsgModel.extra)
        mNoticeExtra = extra
        // An open notice popup is reused: upData changes its title and text, and the click reads
        // the latest extra.
        if (mNoticeMsgPopup == null) {
            mNoticeMsgPopup = NoticeMsgPopup(
                mActivity, msgTitle, msgText
            ).setOnClickListener(object : NoticeMsgPopup.OnClickListener {
                override fun onClick(popup: NoticeMsgPopup) {
                    if (!mNoticeExtra.isNullOrEmpty()) {
                        goToPushPage(this@HomeFragment, mNoticeExtra)
                    }
                }
            })
        } else {
            mNoticeMsgPopup?.upData(msgTitle, msgText)
        }

        // A popup is shown for every notification. Its dismiss callback clears mNoticeMsgPopup, so
        // the next notification builds a fresh one.
        XPopup.Builder(mActivity)
            .dismissOnBackPressed(true)
            .dismissOnTouchOutside(true)
            .isDestroyOnDismiss(true)
            .hasShadowBg(true)
            .setPopupCallback(object : SimpleCallback() {
                override fun onDismiss(popupView: BasePopupView?) {
                    super.onDismiss(popupView)
                    mNoticeMsgPopup = null
                }
            })
            .asCustom(mNoticeMsgPopup)
            .show()
    }


    companion object {

        private const val PUSH_EXTRA: String = "pushExtra"

        /**
         * The payload goes into the fragment arguments, which Android restores when it recreates
         * the fragment. onLazyInitView then reads it back under PUSH_EXTRA.
         */
        fun newInstance(pushExtra: String): HomeFragment {
            return HomeFragment().apply {
                arguments = Bundle().also { it.putString(PUSH_EXTRA, pushExtra) }
            }
        }
    }

}
