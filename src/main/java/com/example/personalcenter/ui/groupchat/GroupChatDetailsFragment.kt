/*
 * Shows one group chat. History pages come from the view model's historyMsgResult, and live
 * messages arrive through EventBus handlers; both are converted by handleMessage and induceMsg
 * into GroupChatDetailsBean rows typed for GroupChatDetailsAdapter. A history page is first built
 * in mHistoryPageMsgList, then filled with sender profiles, then merged into mHistoryMsgList and
 * the adapter by loadHistoryMsgData. Live and sent messages go straight to the end, with a time
 * row added when more than two minutes have passed. The last shown message id per group is stored
 * in Room in onDestroyView and read back in initData, so the next visit starts its history from
 * that message.
 */
package com.example.personalcenter.ui.groupchat

import android.Manifest
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.DebouncingUtils
import com.blankj.utilcode.util.PermissionUtils
import com.effective.android.panel.PanelSwitchHelper
import com.effective.android.panel.interfaces.listener.OnEditFocusChangeListener
import com.effective.android.panel.interfaces.listener.OnKeyboardStateListener
import com.effective.android.panel.interfaces.listener.OnPanelChangeListener
import com.effective.android.panel.interfaces.listener.OnViewClickListener
import com.effective.android.panel.view.panel.IPanelView
import com.effective.android.panel.view.panel.PanelView
import com.example.arouter.arouter.dataDetails
import com.example.arouter.arouter.leiBallDetail
import com.example.arouter.ball_new_detail.model.NewsDetail
import com.example.arouter.bean.BallGameBean
import com.example.arouter.bean.GroupChatDetailsBean
import com.example.arouter.bean.GroupChatNoticeBean
import com.example.arouter.bean.GroupChatRingBean
import com.example.arouter.bean.GroupDataModelBean
import com.example.arouter.bean.GroupMsgMuteBean
import com.example.arouter.bean.GroupRemoveUserBean
import com.example.arouter.bean.PreorderBean
import com.example.arouter.bean.RecallGroupMsgBean
import com.example.arouter.bean.SchemeBean
import com.example.arouter.bean.SocketEventBean
import com.example.arouter.database.QiumibangDatabase
import com.example.arouter.database.groupchat.GroupChatMsgBean
import com.example.arouter.database.groupchat.GroupChatMsgDao
import com.example.arouter.ext.init
import com.example.arouter.ext.setNbOnItemChildClickListener
import com.example.arouter.ext.showCustomMessage
import com.example.arouter.ext.toast
import com.example.arouter.model.commone.news.ContentImage
import com.example.arouter.photo_list.model.PhotoListModelCarrier
import com.example.arouter.utils.GlideEngine
import com.example.arouter.utils.GroupDateUtils
import com.example.arouter.utils.ImageCompressEngine
import com.example.arouter.utils.MqttClientUtils
import com.example.framework.annotation.BindEventBus
import com.example.framework.api.baseUrlH5V2
import com.example.framework.bean.UserInfoBean
import com.example.framework.extentions.gone
import com.example.framework.extentions.startNavigation
import com.example.framework.extentions.visible
import com.example.framework.storage.CacheUtils
import com.example.framework.ui.BaseActivityEx
import com.example.framework.ui.base.BaseVmDbFragment
import com.example.framework.utils.SignUtils
import com.example.personalcenter.R
import com.example.personalcenter.adapter.GroupChatDetailsAdapter
import com.example.personalcenter.adapter.GroupPeopleAdapter
import com.example.personalcenter.data.GroupPeopleBean
import com.example.personalcenter.databinding.FragmentGroupChatDetailsBinding
import com.example.personalcenter.ui.groupchat.presenter.EnterGroupAnimPresenter
import com.example.personalcenter.viewmodel.GroupChatDetailsViewModel
import com.google.gson.Gson
import com.hyphenate.EMValueCallBack
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMConversation
import com.hyphenate.chat.EMCustomMessageBody
import com.hyphenate.chat.EMImageMessageBody
import com.hyphenate.chat.EMMessage
import com.hyphenate.chat.EMTextMessageBody
import com.hyphenate.chat.EMUserInfo
import com.hyphenate.exceptions.HyphenateException
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.vanniktech.emoji.EmojiView
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject
import rxhttp.awaitResult
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toResponse
import java.util.Date

/**
 * The mute, recall, receive, removal and enter handlers below run on the main thread and first
 * check the event's group or user. The scheme, preorder and ring handlers send to mGroupId with no
 * such check. mHistoryMsgList holds only message rows, while the adapter may also hold time rows
 * that exist nowhere else, so the two are not kept index for index.
 */
@BindEventBus
class GroupChatDetailsFragment :
    BaseVmDbFragment<GroupChatDetailsViewModel, FragmentGroupChatDetailsBinding>() {

    // текущий диалог группы
    private lateinit var mConversation: EMConversation

    // анимация для входа в группу
    private var mEnterGroupAnimPresenter: EnterGroupAnimPresenter? = null

    /**
     * Built once in initView. While it is null, hookOnBackPressed reports false and back behaves
     * normally.
     */
    private var mHelper: PanelSwitchHelper? = null

    // нужно ли докрутить список до mToPosition после следующей прокрутки
    private var mShouldScroll = false

    // позиция прокрутки RecyclerView
    private var mToPosition = 0

    /**
     * Found in initView and bound to selectImg(2), which opens the gallery. Its visibility follows
     * the group config's mediaSwitch.
     */
    private var mllAlbum: LinearLayout? = null

    /**
     * Found in initView and bound to selectImg(1), which opens the camera. Its visibility is
     * toggled together with mllAlbum.
     */
    private var mllPhoto: LinearLayout? = null

    @JvmField
    var mGroupId = ""

    // адаптер для отображения списка пользователей группы
    private val mGroupPeopleAdapter by lazy {
        GroupPeopleAdapter()
    }

    // адаптер для отображения списка сообщений в групповом чате
    private val mGroupChatDetailsAdapter by lazy {
        GroupChatDetailsAdapter()
    }

    // текущая информация о пользователе
    private val mUserInfoBean by lazy {
        // Read from the cache once, on first use; later changes to the cached profile are not seen
        // by this fragment. Most uses are null-safe, but initData and onDestroyView use !! on it.
        CacheUtils.getUserInfo()
    }

    // список исторических сообщений для текущей группы
    val mHistoryMsgList: MutableList<GroupChatDetailsBean> = mutableListOf()

    // сообщения текущей загруженной страницы истории
    val mHistoryPageMsgList: MutableList<GroupChatDetailsBean> = mutableListOf()

    //  ROOM, созданная для сохранения локальных данных
    private val mGroupChatMsgDao: GroupChatMsgDao by lazy {
        // Room DAO, created on first use from mActivity. It is called directly from initData and
        // onDestroyView rather than from a coroutine.
        QiumibangDatabase.getDatabase(mActivity).groupChatMsgDao()
    }

    // id группы -> msgId последнего сообщения
    private val mGroupMapInfo: MutableMap<String, String> = mutableMapOf()

    // сохранённый msgId последнего сообщения текущей группы
    private var mMsgId = ""

    // MQTT-клиент для уведомлений о входе в чат
    private val mMqttClientUtils by lazy {
        MqttClientUtils()
    }

    /**
     * The binding variables and both recyclers are set up before initView, because the panel
     * callbacks scroll rvChat through the chat adapter. Observers are registered here; the loads
     * that feed them start later, in initData after the enter animation.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 表明当前在群聊界面
        CacheUtils.setGroupOfInside(true)
        mDatabind!!.click = ProxyClick()
        mDatabind!!.viewModel = mViewModel
        initPeopleRecycler()
        initGroupChatRecycler()
        initView()
        createObserve()
        // сообщить через mqtt, что мы входим в чат
        val obj = JSONObject()
        obj.put("groupId", mGroupId)
        obj.put("userId", mUserInfoBean?.userId.toString())
        obj.put("content", "${mUserInfoBean?.userName} 进入聊天室")
        obj.put("timestamp", System.currentTimeMillis())
        mMqttClientUtils.sendMsg("chat", obj.toString(), 0)
        (requireActivity() as BaseActivityEx).setMyOnTouchListener { _ ->
        }
    }

    /**
     * Loading is deferred until the enter transition ends, so Room reads and SDK calls do not run
     * while the page is still animating in.
     */
    override fun onEnterAnimationEnd(savedInstanceState: Bundle?) {
        super.onEnterAnimationEnd(savedInstanceState)
        initData()
    }

    /**
     * Persists the resume point before the view goes away. The conversation is marked read only if
     * initData has run; the isInitialized check guards views destroyed before the enter animation
     * finished.
     */
    override fun onDestroyView() {
        // 表明当前不在群聊界面
        CacheUtils.setGroupOfInside(false)
        mEnterGroupAnimPresenter?.release()
        if (mHistoryMsgList.isNotEmpty()) {
            // сохранить последние данные
            val lastMessage = mHistoryMsgList[mHistoryMsgList.size - 1].message
            mGroupMapInfo[mGroupId] = lastMessage?.msgId ?: ""
            val bean = GroupChatMsgBean(mUserInfoBean!!.userId, mGroupMapInfo)
            // mMsgId is empty only when no Room row existed for the user. If a row existed but
            // lacked this group, initData stored the text "null", which is non-empty, so that case
            // updates the existing row.
            if (mMsgId.isEmpty()) {
                mGroupChatMsgDao.insert(bean)
            } else {
                mGroupChatMsgDao.update(bean)
            }
        }

        // отметить все сообщения текущей группы как прочитанные
        if (::mConversation.isInitialized) mConversation.markAllMessagesAsRead()
        super.onDestroyView()
    }

    /**
     * 初始化面板
     */
    private fun initView() {
        // The helper is only built once; initView re-attaches the same instance to rvChat and
        // rebinds the views every time it runs.
        if (mHelper == null) {
            mHelper = PanelSwitchHelper.Builder(this) //可选
                .addKeyboardStateListener(object : OnKeyboardStateListener {
                    override fun onKeyboardChange(visible: Boolean, height: Int) {
                    }
                }) //可选
                .addEditTextFocusChangeListener(object : OnEditFocusChangeListener {
                    // Gaining focus on the input scrolls to the last adapter row, so the newest
                    // message stays visible above the keyboard.
                    override fun onFocusChange(view: View?, hasFocus: Boolean) {
                        if (hasFocus) {
                            moveToPosition(
                                mDatabind!!.rvChat,
                                mGroupChatDetailsAdapter.itemCount - 1
                            )
                        }
                    }
                }) //可选
                .addViewClickListener(object : OnViewClickListener {
                    override fun onClickBefore(view: View?) {
                        // Flips the emoji button's selected state before the helper switches
                        // panels. onKeyboard, onNone and onPanel then set it to its final value.
                        if (view?.id == R.id.ivEmoji) {
                            mDatabind?.ivEmoji?.apply {
                                isSelected = !(mDatabind?.ivEmoji?.isSelected == true)
                            }
                        }
                    }
                }) //可选
                .addPanelChangeListener(object : OnPanelChangeListener {
                    // The keyboard replaced any panel, so the emoji button is unselected and the
                    // list is scrolled to the newest row.
                    override fun onKeyboard() {
                        mDatabind?.ivEmoji?.isSelected = false
                        moveToPosition(
                            mDatabind!!.rvChat,
                            mGroupChatDetailsAdapter.itemCount - 1
                        )
                    }

                    override fun onNone() {
                        mDatabind?.ivEmoji?.isSelected = false
                    }

                    override fun onPanel(panel: IPanelView?) {
                        // The emoji button stays selected only for the emotion panel; any other
                        // PanelView, such as the media panel, clears it.
                        if (panel is PanelView) {
                            mDatabind?.ivEmoji?.isSelected =
                                panel.id == R.id.panelEmotion
                        }
                        moveToPosition(
                            mDatabind!!.rvChat,
                            mGroupChatDetailsAdapter.itemCount - 1
                        )
                    }

                    override fun onPanelSizeChange(
                        panel: IPanelView?,
                        portrait: Boolean,
                        oldWidth: Int,
                        oldHeight: Int,
                        width: Int,
                        height: Int
                    ) {
                    }
                })
                .logTrack(true) //output log
                .build()
        }
        // Attaches the helper to the chat list so that the list takes part in panel and keyboard
        // switching.
        mDatabind?.rvChat?.setPanelSwitchHelper(mHelper)

        // Both callbacks are empty; etInput is passed as the editText argument.
        mDatabind!!.root.findViewById<EmojiView>(R.id.emojiView)?.setUp(
            mDatabind!!.root.rootView,
            onEmojiClickListener = {
                // callback, вызываемый при нажатии на эмодзи
            },
            onEmojiBackspaceClickListener = {
                // callback, вызываемый при нажатии backspace
            }, editText = mDatabind?.etInput
        )

        // выберите изображение
        mllAlbum = mDatabind!!.root.findViewById(R.id.llAlbum)
        mllAlbum?.setOnClickListener {
            // 2 selects the gallery branch in selectImg; any value other than 1 also opens the
            // gallery.
            selectImg(2)
        }
        mllPhoto = mDatabind!!.root.findViewById(R.id.llPhoto)
        mllPhoto?.setOnClickListener {
            // 1 is the only value that opens the camera in selectImg.
            selectImg(1)
        }

        mDatabind!!.root.findViewById<LinearLayout>(R.id.llMine).setOnClickListener {
            ARouter.getInstance().build("/PERSONAL_ROOT/GROUP_CHAT_MINE_FRAGMENT").startNavigation(this)
        }
        // инициализировать анимацию для вхождения в группу
        mEnterGroupAnimPresenter = EnterGroupAnimPresenter(mDatabind!!.tvEnter)
        // Only pull-down refresh is used, and it loads older history; new messages arrive through
        // events instead.
        mDatabind?.smartRefreshLayout?.setEnableLoadMore(false)
        mDatabind?.smartRefreshLayout?.setOnRefreshListener {
            // The oldest row's msgId anchors the search, and mode 2 makes the observer prepend the
            // page. When the list is empty the anchor is an empty string, and an empty result
            // shows the "no more messages" toast.
            val msgId = mHistoryMsgList.firstOrNull()?.message?.msgId ?: ""
            mViewModel.getMsgHistory(msgId, EMConversation.EMSearchDirection.UP, 2)
        }
    }

    /**
     * 初始化群人员 RecycleView
     */
    private fun initPeopleRecycler() {
        // Horizontal avatar strip, later filled by the groupPeoplesResult observer.
        mDatabind?.rvPeople?.apply {
            val lm = LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false)
            init(lm, mGroupPeopleAdapter)
        }
    }

    /**
     * 初始化群聊 RecycleView
     */
    private fun initGroupChatRecycler() {
        mDatabind?.rvChat?.apply {
            val lm = LinearLayoutManager(mActivity)
            init(lm, mGroupChatDetailsAdapter)
        }
        // Finishes the two-step scroll in moveToPosition. scrollToPosition only brings the target
        // into view; on the next onScrolled the flag is cleared and moveToPosition runs again, now
        // taking the visible branch to align the row.
        mDatabind?.rvChat?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (mShouldScroll) {
                    mShouldScroll = false
                    moveToPosition(mDatabind?.rvChat!!, mToPosition)
                }
            }
        })
        // Dispatches child clicks by row type. Each branch reacts only to its card's mine or other
        // container ids and uses !! on the bean that induceMsg stores for that same type.
        mGroupChatDetailsAdapter.setNbOnItemChildClickListener { _, view, position ->
            val item = mGroupChatDetailsAdapter.getItem(position)
            val data = item.data
            when (item.itemType) {
                // матч
                GroupChatDetailsAdapter.TYPE_MATCH -> {
                    val matchBean = data?.matchBean!!
                    when (view.id) {
                        R.id.clMatchMine, R.id.clMatchOther -> {
                            ARouter.getInstance()
                                .build("/HOME_Root/BALL_GAME_DETAILS")
                                .withInt("findMatchId", matchBean.id)
                                .withInt("matchSportType", matchBean.matchSportType)
                                .startNavigation(this)
                        }
                    }
                }
                // план
                GroupChatDetailsAdapter.TYPE_SCHEME -> {
                    val schemeBean = data?.schemeBean!!
                    when (view.id) {
                        R.id.clSchemeMine, R.id.clSchemeOther -> {
                            // Opens a web page whose path is baseUrlH5V2 followed by SchemeDetails
                            // and the recommendation id; the title is passed next to it.
                            ARouter.getInstance().build("/COMMENT_ROOT/BallWorld")
                                .withBundle(
                                    "ballWorldWebBundle",
                                    bundleOf(
                                        Pair(
                                            "ballWorldWebPath",
                                            "${baseUrlH5V2()}SchemeDetails?id=${schemeBean.expertRecommendInfo?.id}"
                                        ),
                                        Pair("ballWorldWebTitle", "方案详情")
                                    )
                                )
                                .startNavigation(this)
                        }
                    }
                }
                // модель данных
                GroupChatDetailsAdapter.TYPE_DATA_MODEL -> {
                    val dataModelBean = data?.dataModelBean!!
                    when (view.id) {
                        R.id.clDataModelMine, R.id.clDataModelOther -> {
                            // The path comes from dataDetails, called with the model's
                            // otherMatchId as text and true.
                            ARouter.getInstance().build("/COMMENT_ROOT/BallWorld")
                                .withBundle(
                                    "ballWorldWebBundle",
                                    bundleOf(
                                        Pair(
                                            "ballWorldWebPath",
                                            dataDetails(
                                                dataModelBean.otherMatchId.toString(), true
                                            )
                                        ),
                                        Pair("ballWorldWebTitle", "AI详情")
                                    )
                                ).startNavigation(this)
                        }
                    }
                }
                // новость
                GroupChatDetailsAdapter.TYPE_NEW -> {
                    val newsBean = data?.newsBean!!
                    when (view.id) {
                        R.id.clNewMine, R.id.clNewOther -> {
                            ARouter.getInstance().build("/COMMENT_ROOT/NewsDetail")
                                .withString("newsId", newsBean.id)
                                .startNavigation(this)
                        }
                    }
                }
                // эксперт
                GroupChatDetailsAdapter.TYPE_EXPERT -> {
                    val expertBean = data?.expertBean!!
                    when (view.id) {
                        R.id.clExpertMine, R.id.clExpertOther -> {
                            ARouter.getInstance().build("/HOME_Root/AuthorProfile")
                                .withString("USE_ID", expertBean.id)
                                .startNavigation(this)
                        }
                    }
                }
                // автор с высокой доходностью
                GroupChatDetailsAdapter.TYPE_HIGH_AUTHOR -> {
                    val highAuthorBean = data?.highAuthorBean!!
                    when (view.id) {
                        R.id.clHighAuthorOther, R.id.clHighAuthorMine -> {
                            ARouter.getInstance().build("/HOME_Root/AuthorProfile")
                                .withString("USE_ID", highAuthorBean.id)
                                .startNavigation(this)
                        }
                    }
                }
                // фанаты
                GroupChatDetailsAdapter.TYPE_HIGH_FANS -> {
                    val fansBean = data?.fansBean!!
                    when (view.id) {
                        R.id.clHighFansMine, R.id.clHighFansOther -> {
                            ARouter.getInstance().build("/HOME_Root/AuthorProfile")
                                .withString("USE_ID", fansBean.id)
                                .startNavigation(this)
                        }
                    }
                }
                // предзаказ
                GroupChatDetailsAdapter.TYPE_FANS_PREORDER -> {
                    val preorderBean = data?.preorderBean!!
                    when (view.id) {
                        R.id.clFansPreorderMine, R.id.clFansPreorderOther -> {
                            ARouter.getInstance().build("/PERSONAL_ROOT/PRE_ORDER_DETAILS_FRAGMENT")
                                .withString("preOrderId", preorderBean.expertRecommendInfo.id)
                                .startNavigation(this)
                        }
                    }
                }
                // 球擂
                GroupChatDetailsAdapter.TYPE_RING -> {
                    val ringBean = data?.ringBean!!
                    when (view.id) {
                        R.id.clRingMine, R.id.clRingOther -> {
                            // leiBallDetail gets the match id and the sender id with its first
                            // "qmb" removed. For example, "qmb123" becomes "123"; a null sender
                            // gives an empty string.
                            ARouter.getInstance().build("/COMMENT_ROOT/MyBallLei")
                                .withString(
                                    "WebSecondUrl",
                                    leiBallDetail(
                                        ringBean.matchId.toString(),
                                        item.message?.from?.replaceFirst("qmb", "") ?: ""
                                    )
                                )
                                .withString("WebTitle", "球擂详情")
                                .startNavigation(this)
                        }
                    }
                }
                // изображение
                GroupChatDetailsAdapter.TYPE_IMG -> {
                    // A missing URL becomes an empty string, and the photo list still opens with
                    // that single entry.
                    val remoteImgUrl = data?.remoteImgUrl ?: ""
                    when (view.id) {
                        R.id.ivContentOther, R.id.ivContentMine -> {
                            // The viewer receives a list containing just this one image.
                            val listImage = mutableListOf<ContentImage>()
                            remoteImgUrl.apply {
                                listImage.add(
                                    ContentImage(
                                        imagesUrl = remoteImgUrl
                                    )
                                )
                            }
                            ARouter.getInstance().build("/COMMENT_ROOT/PhotoList")
                                .withSerializable("Carrier", PhotoListModelCarrier(listImage))
                                .startNavigation(this)
                        }
                    }
                }
            }
        }
        // Both adapter actions pass the EMMessage and its adapter position. That position counts
        // time rows too, which is what removeAt expects.
        mGroupChatDetailsAdapter.setFeatureListener(object : GroupChatDetailsAdapter.FeatureListener {
            override fun deleteResult(message: EMMessage, position: Int) {
                deleteMsg(message.msgId, position)
            }

            override fun recallResult(message: EMMessage, position: Int) {
                recallMsg(message, position)
            }

        })
    }

    /**
     * 删除消息
     */
    private fun deleteMsg(messageId: String, itemPosition: Int) {
        // Runs only after the user confirms. The message is removed from the conversation's local
        // store and the row from the adapter; mHistoryMsgList keeps its entry.
        showCustomMessage(
            "是否删除该消息？",
            positiveAction = {
                // удалить сообщение из локальной базы
                mConversation.removeMessage(messageId)
                // удалить из списка
                mGroupChatDetailsAdapter.removeAt(itemPosition)
            }
        )
    }

    /**
     * 消息撤回
     */
    private fun recallMsg(message: EMMessage, itemPosition: Int) {
        // recallMessage is a blocking call that throws HyphenateException on failure. The throw
        // skips removeAt, so the row stays when the recall fails and the error is only printed.
        showCustomMessage(
            "是否撤回该消息？",
            positiveAction = {
                try {
                    EMClient.getInstance().chatManager().recallMessage(message)
                    mGroupChatDetailsAdapter.removeAt(itemPosition)
                } catch (e: HyphenateException) {
                    e.printStackTrace()
                }
            }
        )
    }

    /**
     * When the panel helper consumed back, a panel was closed, and this returns false without
     * calling super.
     */
    override fun onBackPressedSupport(): Boolean {
        if (hookOnBackPressed()) {
            return false
        }
        return super.onBackPressedSupport()
    }

    /**
     * Закрыть открытую панель вместо выхода со страницы
     */
    private fun hookOnBackPressed(): Boolean {
        // True only when the helper exists and reports that it handled back by closing an open
        // panel or the keyboard.
        return mHelper?.hookSystemBackByPanelSwitcher() == true
    }

    /**
     * The Room record is read first, because the stored id for this group decides where history
     * starts. With no stored id, the newest page is loaded upward. With a stored id, history is
     * loaded downward from it in mode 1.
     */
    private fun initData() {
        // запросить локально сохраненные данные
        val bean = mGroupChatMsgDao.loadById(mUserInfoBean!!.userId)
        // When no Room row exists, the map stays empty and mMsgId stays an empty string.
        bean?.let {
            mGroupMapInfo.clear()
            mGroupMapInfo.putAll(it.groupInfos)
            // toString() on a missing map entry yields the text "null", not an empty string.
            // onDestroyView relies on this value being non-empty to choose update over insert.
            mMsgId = mGroupMapInfo[mGroupId].toString()
        }
        // запросить групповую конфигурацию
        mViewModel.getGroupSetting()
        // The last argument, true, creates the conversation if none exists, so mConversation is
        // always set after this line.
        mConversation = EMClient.getInstance().chatManager().getConversation(
            mGroupId,
            EMConversation.EMConversationType.GroupChat, true
        )
        val msgCount = mConversation.unreadMsgCount
        mViewModel.unReadNum.set(msgCount)
        // The label is capped at 99. For example, 150 unread messages show as 99 while unReadNum
        // keeps 150.
        mViewModel.unReadTxt.set("${if (msgCount > 99) 99 else msgCount}条新消息")
        mViewModel.setupWithConversation(mConversation)
        // Read from the map rather than from mMsgId, so a missing entry gives an empty id here
        // instead of "null".
        val startMsgId = mGroupMapInfo[mGroupId] ?: ""
        mViewModel.getMsgHistory(
            startMsgId,
            if (startMsgId.isEmpty()) EMConversation.EMSearchDirection.UP else EMConversation.EMSearchDirection.DOWN,
            1
        )
        // получить участников группы
        mViewModel.getGroupFromServer()
        // проверить, запрещено ли текущему пользователю писать в группу
        mViewModel.getGroupMute(mGroupId, "qmb${mUserInfoBean?.userId}")
    }

    private fun createObserve() {
        // A new result clears and refills mHistoryPageMsgList, then waits for a profile fetch
        // before showing the page. Every path ends with finishRefresh so the pull-down indicator
        // stops.
        mViewModel.historyMsgResult.observe(viewLifecycleOwner) {
            // first: 1 — первая загрузка, 2 — подгрузка предыдущей страницы
            // second: сообщения страницы
            val (first, second) = it
            mDatabind?.smartRefreshLayout?.finishRefresh()
            // An empty first load shows nothing. An empty refresh (mode 2) tells the user that no
            // older messages exist.
            if (second.isNullOrEmpty()) {
                if (first == 2) {
                    toast("没有更多消息")
                }
                return@observe
            }
            Log.d(TAG, "HistoryMessage onSuccess: ${second.size}")
            // Cleared before refilling. handleMessage with type 1 reaches induceMsg synchronously
            // and appends there. Messages of other types, custom messages with empty params and
            // unknown events are dropped, so the page can be shorter than second.
            mHistoryPageMsgList.clear()
            second.forEach { message ->
                handleMessage(1, message)
            }
            // One id per row, with duplicates kept when a sender has several messages. !! is used
            // because every row built by induceMsg carries its message.
            val userId = mutableListOf<String>()
            mHistoryPageMsgList.forEach { message ->
                userId.add(message.message!!.from)
            }
            // запросить информацию о пользователе
            EMClient.getInstance().userInfoManager()
                .fetchUserInfoByUserId(userId.toTypedArray(), object : EMValueCallBack<Map<String, EMUserInfo>> {
                    // Profile values replace the avatar and nickname from the message attributes
                    // only for senders found in the map; everyone else keeps the attribute values.
                    override fun onSuccess(userMap: Map<String, EMUserInfo>?) {
                        Log.d(TAG, "userSuccess: $userMap, first $first")
                        mHistoryPageMsgList.forEach { bean ->
                            val userInfo = userMap?.get(bean.message?.from)
                            if (userInfo != null) {
                                bean.data?.headUrl = userInfo.avatarUrl
                                bean.data?.nickName = userInfo.nickname
                            }
                        }
                        loadHistoryMsgData(first)
                    }

                    // On failure the page is still shown, using the names and avatars from the
                    // message attributes.
                    override fun onError(p0: Int, p1: String?) {
                        loadHistoryMsgData(first)
                    }

                })
        }
        // Only avatar URLs are kept, one per map entry. An empty map leaves the previous strip
        // unchanged, and the list is posted to the UI thread before setList.
        mViewModel.groupPeoplesResult.observe(viewLifecycleOwner) { userMap ->
            if (userMap.isNotEmpty()) {
                val data = mutableListOf<GroupPeopleBean>()
                for ((_, value) in userMap) {
                    val groupPeople = GroupPeopleBean(value.avatarUrl)
                    data.add(groupPeople)
                }
                mActivity.runOnUiThread {
                    mGroupPeopleAdapter.setList(data)
                }
            }
        }
        mViewModel.muteResult.observe(viewLifecycleOwner) { isExist ->
            setMute(isExist)
        }
        // показать отправленное сообщение
        mViewModel.sendMsgResult.observe(viewLifecycleOwner) { data ->
            mActivity.runOnUiThread {
                // The entry at size-2 is read before data is appended. For example, with 5 rows in
                // the list, index 3 is compared. The time row is added only to the adapter, not to
                // mHistoryMsgList.
                if (mHistoryMsgList.size > 1) {
                    val last = mHistoryMsgList[mHistoryMsgList.size - 2].message
                    if (System.currentTimeMillis() - last!!.msgTime > 2 * 60 * 1000) {
                        val timeString = GroupDateUtils.getTimestampString(mActivity, Date(System.currentTimeMillis()))
                        val timeData = GroupChatDetailsBean.Data(
                            txtData = timeString,
                        )
                        mGroupChatDetailsAdapter.addData(GroupChatDetailsBean(GroupChatDetailsAdapter.TYPE_SYSTEM, data = timeData))
                    }
                }
                // The sent message is appended to both lists, then the view scrolls to the new
                // last adapter row.
                mHistoryMsgList.add(data)
                mGroupChatDetailsAdapter.addData(data)
                moveToPosition(mDatabind!!.rvChat, mGroupChatDetailsAdapter.itemCount - 1)
            }
        }
        // mediaSwitch == 1 — показать кнопки альбома и камеры
        mViewModel.groupConfigResult.observe(viewLifecycleOwner) { config ->
            if (config.mediaSwitch == 1) {
                mllAlbum.visible()
                mllPhoto.visible()
            } else {
                mllAlbum.gone()
                mllPhoto.gone()
            }
        }
    }

    /**
     * Показать загруженную страницу истории
     */
    private fun loadHistoryMsgData(first: Int) {
        // The page is copied before posting, so clearing mHistoryPageMsgList for a later result
        // cannot empty a batch that is still waiting for the UI thread.
        val page = mHistoryPageMsgList.toList()
        mActivity.runOnUiThread {
            // Mode 1 replaces everything and jumps to the bottom. Mode 2 inserts the older page at
            // index 0 in both lists without scrolling, so the rows the user is reading stay in
            // place.
            if (first == 1) {
                mHistoryMsgList.clear()
                mHistoryMsgList.addAll(page)
                mGroupChatDetailsAdapter.setList(mHistoryMsgList)
                moveToPosition(mDatabind!!.rvChat, mGroupChatDetailsAdapter.itemCount - 1)
            } else {
                mHistoryMsgList.addAll(0, page)
                mGroupChatDetailsAdapter.addData(0, page)
            }
        }
    }

    /**
     * 设置被禁言
     */
    private fun setMute(status: Boolean) {
        // true turns the input bar off: the icons are greyed, the emoji and add buttons stop
        // taking clicks, and the field cannot gain focus, which also keeps the focus listener from
        // opening the keyboard. false restores every one of these; repeated calls with the same
        // value change nothing further.
        if (status) {
            mDatabind?.ivEmoji?.setImageDrawable(
                ContextCompat.getDrawable(
                    mActivity,
                    com.example.arouter.R.drawable.ic_smiling_face1
                )
            )
            mDatabind?.ivEmoji?.isClickable = false
            mDatabind?.btnAdd?.setImageDrawable(
                ContextCompat.getDrawable(mActivity, com.example.arouter.R.drawable.ic_plus_sign1)
            )
            mDatabind?.btnAdd?.isClickable = false
            mDatabind?.etInput?.hint = "您当前已被禁言，无法发送消息"
            mDatabind?.etInput?.setHintTextColor(
                ContextCompat.getColor(
                    mActivity,
                    com.example.arouter.R.color.color_333333
                )
            )
            mDatabind?.etInput?.isFocusable = false
            mDatabind?.etInput?.isFocusableInTouchMode = false
        } else {
            mDatabind?.ivEmoji?.setImageDrawable(
                ContextCompat.getDrawable(mActivity, R.drawable.selector_emotion_btn)
            )
            mDatabind?.ivEmoji?.isClickable = true
            mDatabind?.btnAdd?.setImageDrawable(
                ContextCompat.getDrawable(mActivity, com.example.arouter.R.drawable.ic_plus_sign)
            )
            mDatabind?.btnAdd?.isClickable = true
            mDatabind?.etInput?.hint = "请遵守发言规则"
            mDatabind?.etInput?.setHintTextColor(
                ContextCompat.getColor(
                    mActivity,
                    com.example.arouter.R.color.color_b3b3b3
                )
            )
            mDatabind?.etInput?.isFocusable = true
            mDatabind?.etInput?.isFocusableInTouchMode = true
        }
    }

    /**
     * Новое сообщение группы
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveGroupMsg(groupChatNoticeBean: GroupChatNoticeBean) {
        val message = groupChatNoticeBean.message
        // Events for any other group are ignored. Type 2 marks a live message, which is fetched,
        // profiled and appended immediately.
        if (message.to != mGroupId) return
        handleMessage(2, message)
    }

    /**
     * Отправить выбранные планы
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun sendSchemeMsg(schemeBean: SchemeBean) {
        // An empty or null list sends nothing. mMsgIndex is reset to 0 before every batch, and the
        // list is cast to ArrayList for the view model.
        schemeBean.list.let {
            if (it.isNullOrEmpty()) return
            mViewModel.mMsgIndex = 0
            mViewModel.sendMsg(GroupChatDetailsAdapter.TYPE_SCHEME, mGroupId, schemeBeans = it as ArrayList<SchemeBean.Data>)
        }
    }

    /**
     * Отправить выбранные предзаказы
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun sendPreorderMsg(preOrderBean: PreorderBean) {
        // Same flow as sendSchemeMsg, with the preorder type and list.
        preOrderBean.list.let {
            if (it.isNullOrEmpty()) return
            mViewModel.mMsgIndex = 0
            mViewModel.sendMsg(GroupChatDetailsAdapter.TYPE_FANS_PREORDER, mGroupId, preorderBeans = it as ArrayList<PreorderBean.Data>)
        }
    }

    /**
     * Отправить выбранные 球擂
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun sendRingMsg(groupChatRingBean: GroupChatRingBean) {
        // Same flow as sendSchemeMsg, with the ring type and list.
        groupChatRingBean.list.let {
            if (it.isNullOrEmpty()) return
            mViewModel.mMsgIndex = 0
            mViewModel.sendMsg(GroupChatDetailsAdapter.TYPE_RING, mGroupId, ringBeans = it as ArrayList<GroupChatRingBean.Data>)
        }
    }

    /**
     * Сообщение группы было отозвано
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun recallMsg(recallGroupMsgBean: RecallGroupMsgBean) {
        // Only recalls for this group are handled. A local custom message is created with event
        // "99", the recaller's name and the original time, direction and SUCCESS status, and saved
        // to the conversation, so a later history load shows it through induceMsg's "99" branch.
        val message = recallGroupMsgBean.message
        if (message.to != mGroupId) return
        val userName = message.getStringAttribute("user_name", "")
        val sendMsg = EMMessage.createSendMessage(EMMessage.Type.CUSTOM)
        // "99" matches the branch in induceMsg that renders the params["data"] text as a system
        // row.
        val body = EMCustomMessageBody("99")
        val params = mutableMapOf<String, String>()
        params["data"] = userName + "撤回了一条消息"
        body.setParams(params)
        sendMsg.addBody(body)
        sendMsg.to = message.to
        sendMsg.setDirection(message.direct())
        sendMsg.msgTime = message.msgTime
        sendMsg.setLocalTime(message.msgTime)
        sendMsg.setStatus(EMMessage.Status.SUCCESS)
        EMClient.getInstance().chatManager().saveMessage(sendMsg)
        // Only the first adapter row with the recalled msgId is replaced by a system row. When no
        // row matches, the adapter is unchanged. mHistoryMsgList is not touched.
        val list = mGroupChatDetailsAdapter.data
        for (index in list.indices) {
            if (message.msgId == list[index].message?.msgId) {
                val msg = GroupChatDetailsBean(
                    GroupChatDetailsAdapter.TYPE_SYSTEM,
                    GroupChatDetailsBean.Data(
                        txtData = userName + "撤回了一条消息"
                    )
                )
                mGroupChatDetailsAdapter.setData(index, msg)
                break
            }
        }
    }

    /**
     * Изменение списка запрета на отправку сообщений
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun muteMsg(groupMsgMuteBean: GroupMsgMuteBean) {
        // Ignores empty lists. The status applies only when the list contains the current user's
        // id with the "qmb" prefix, the same form used by getGroupMute in initData.
        val muteList = groupMsgMuteBean.muteList
        if (muteList.isNullOrEmpty()) return
        if (muteList.contains("qmb${mUserInfoBean?.userId}")) {
            setMute(groupMsgMuteBean.status)
        }
    }

    /**
     * Пользователь удалён из группы
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserRemoved(groupRemoveUserBean: GroupRemoveUserBean) {
        val groupId = groupRemoveUserBean.groupId
        // Events for other groups are ignored. The request signs an empty JSON object, and pop()
        // is called from the block given to awaitResult. It runs in lifecycleScope, so it is
        // cancelled together with the fragment.
        if (mGroupId != groupId) return
        lifecycleScope.launch {
            val sign = SignUtils.getSign(JSONObject().toString(), "sign")
            RxHttp.get("/app/user/infoAndRefresh")
                .add("sign", sign)
                .toResponse<UserInfoBean>()
                .awaitResult {
                    // закрыть чат группы
                    pop()
                }
        }
    }

    /**
     * Сообщение mqtt о входе в чат
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Throws(JSONException::class)
    fun enterGroupMsg(socketEventBean: SocketEventBean) {
        // Only the "chat" topic is handled; other topics are ignored. The payload is the same JSON
        // shape that onViewCreated sends.
        val topic = socketEventBean.topic
        val message = socketEventBean.message
        when (topic) {
            // сообщение о входе в чат
            "chat" -> {
                if (message.toString().isNullOrEmpty()) return
                val obj = JSONObject(message.toString())
                // optString returns an empty string for missing keys, so a payload without a
                // groupId never matches mGroupId.
                val groupId = obj.optString("groupId")
                val userId = obj.optString("userId")
                val content = obj.optString("content")
                obj.optString("timestamp")
                // The animation plays only for this group and only for other users, so the
                // fragment's own enter announcement is skipped.
                if (mGroupId == groupId && userId != mUserInfoBean?.userId) mEnterGroupAnimPresenter?.enterRoom(
                    content.toString()
                )
            }
        }
    }

    /**
     * обработка исходных сообщений
     */
    private fun handleMessage(type: Int, message: EMMessage) {
        // Sender attributes default to "0" or an empty string. Each numeric flag later passes
        // through toIntOrNull with a fallback of 0, so for example "abc" becomes 0.
        val expert = message.getStringAttribute("expert", "0")
        val qiumi = message.getStringAttribute("qiumi", "0")
        val author = message.getStringAttribute("author", "0")
        val isVip = message.getStringAttribute("isVip", "0")
        val isVipM2 = message.getStringAttribute("isVipM2", "0")
        val userName = message.getStringAttribute("user_name", "")
        val faceUrl = message.getStringAttribute("user_faceUrl", "")
        // Admin flags are stored as JSON under an attribute named by the group id. When it is
        // absent, or its JSON is malformed (which is only printed), manager and service stay 0; a
        // missing key in the JSON also gives 0 through optInt.
        val adminJson = message.getStringAttribute(message.to, "")
        var manager = 0
        var service = 0
        if (adminJson.isNullOrEmpty()) {
        } else {
            try {
                val adminObj = JSONObject(adminJson)
                manager = adminObj.optInt("manager")
                service = adminObj.optInt("service")
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        // The row type is still unset here; induceMsg assigns it from the message body.
        val data = GroupChatDetailsBean(message = message)
        val senderData = with(message) {
            GroupChatDetailsBean.Data(
                userId = from,
                nickName = userName,
                headUrl = faceUrl,
                expert = expert.toIntOrNull() ?: 0,
                qiumi = qiumi.toIntOrNull() ?: 0,
                author = author.toIntOrNull() ?: 0,
                manager = manager,
                service = service,
                isVip = isVip.toIntOrNull() ?: 0,
                isVip2 = isVipM2.toIntOrNull() ?: 0
            )
        }
        data.data = senderData
        // Live messages (type 2) fetch the sender's profile one at a time, while history (type 1)
        // skips this because the observer fetches a whole page at once.
        if (type == 2) {
            EMClient.getInstance().userInfoManager().fetchUserInfoByUserId(
                arrayOf(message.from),
                object : EMValueCallBack<Map<String, EMUserInfo>> {
                    override fun onSuccess(userMap: Map<String, EMUserInfo>?) {
                        Log.d(TAG, "userSuccess: $userMap, type $type")
                        senderData.apply {
                            // For a live message whose sender is not in the result, the avatar and
                            // nickname become empty strings, replacing the attribute values. On
                            // error the attribute values are kept.
                            headUrl = userMap?.get(message.from)?.avatarUrl ?: ""
                            nickName = userMap?.get(message.from)?.nickname ?: ""
                        }
                        induceMsg(type, data)
                    }

                    override fun onError(p0: Int, p1: String?) {
                        induceMsg(type, data)
                    }

                })
        } else {
            induceMsg(type, data)
        }
    }

    /**
     * Разобрать тело сообщения по его типу
     */
    private fun induceMsg(type: Int, groupChatDetailsBean: GroupChatDetailsBean) {
        // type 1 appends to the page being built; any other type goes to addMsgData for immediate
        // display. Message types other than text, image and custom fall through and are dropped.
        val message = groupChatDetailsBean.message!!
        val data = groupChatDetailsBean.data!!
        when (message.type) {
            EMMessage.Type.TXT -> {
                val body = message.body as EMTextMessageBody
                groupChatDetailsBean.type = GroupChatDetailsAdapter.TYPE_TXT
                data.txtData = body.message
                if (type == 1) {
                    mHistoryPageMsgList.add(groupChatDetailsBean)
                } else {
                    addMsgData(groupChatDetailsBean)
                }
            }
            EMMessage.Type.IMAGE -> {
                val body = message.body as EMImageMessageBody
                groupChatDetailsBean.type = GroupChatDetailsAdapter.TYPE_IMG
                data.thumbnailUrl = body.thumbnailUrl
                data.remoteImgUrl = body.remoteUrl
                if (type == 1) {
                    mHistoryPageMsgList.add(groupChatDetailsBean)
                } else {
                    addMsgData(groupChatDetailsBean)
                }

            }
            // Events "1" to "9" parse params["data"] with Gson into the matching bean and set the
            // row type the click handler expects. Empty params, an empty "data" value or an
            // unknown event drop the message.
            EMMessage.Type.CUSTOM -> {
                val body = message.body as EMCustomMessageBody
                val matchBean: BallGameBean.Data
                val schemeBean: SchemeBean.Data
                val newsBean: NewsDetail
                if (body.params.isNullOrEmpty()) return
                val gson = Gson()
                when (body.event()) {
                    // получить данные спортивного события
                    "1" -> {
                        val matchDataJson = body.params["data"]
                        if (matchDataJson.isNullOrEmpty()) return
                        Log.d("matchDataJson", "handleMessage: $matchDataJson")
                        matchBean = gson.fromJson(matchDataJson, BallGameBean.Data::class.java)
                        groupChatDetailsBean.type = GroupChatDetailsAdapter.TYPE_MATCH
                        data.matchBean = matchBean
                        if (type == 1) {
                            mHistoryPageMsgList.add(groupChatDetailsBean)
                        } else {
                            addMsgData(groupChatDetailsBean)
                        }
                    }
                    // план
                    "2" -> {
                        val schemeDataJson = body.params["data"]
                        if (schemeDataJson.isNullOrEmpty()) return
                        Log.d("schemeDataJson", "scheme: $schemeDataJson")
                        schemeBean =
                            gson.fromJson(schemeDataJson, SchemeBean.Data::class.java)
                        groupChatDetailsBean.type = GroupChatDetailsAdapter.TYPE_SCHEME
                        data.schemeBean = schemeBean
                        if (type == 1) {
                            mHistoryPageMsgList.add(groupChatDetailsBean)
                        } else {
                            addMsgData(groupChatDetailsBean)
                        }
                    }
                    // модель данных
                    "3" -> {
                        val dataModelJson = body.params["data"]
                        if (dataModelJson.isNullOrEmpty()) return
                        Log.d("dataModelJson", "scheme: $dataModelJson")

                        // Only the data-model branch catches parse failures. There a malformed
                        // payload is printed and the message is dropped, while a parse error in
                        // the other branches propagates to the caller.
                        try {
                            val dataModelBean =
                                gson.fromJson(dataModelJson, GroupDataModelBean::class.java)
                            groupChatDetailsBean.type = GroupChatDetailsAdapter.TYPE_DATA_MODEL
                            data.dataModelBean = dataModelBean
                            if (type == 1) {
                                mHistoryPageMsgList.add(groupChatDetailsBean)
                            } else {
                                addMsgData(groupChatDetailsBean)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    // новость
                    "4" -> {
                        val newsJson = body.params["data"]
                        if (newsJson.isNullOrEmpty()) return
                        Log.d("newsJson", "scheme: $newsJson")
                        newsBean =
                            gson.fromJson(newsJson, NewsDetail::class.java)
                        groupChatDetailsBean.type = GroupChatDetailsAdapter.TYPE_NEW
                        data.newsBean = newsBean
                        if (type == 1) {
                            mHistoryPageMsgList.add(groupChatDetailsBean)
                        } else {
                            addMsgData(groupChatDetailsBean)
                        }
                    }
                    // эксперт
                    "5" -> {
                        val expertJson = body.params["data"]
                        if (expertJson.isNullOrEmpty()) return
                        Log.d("expertJson", "scheme: $expertJson")
                        val expertBean =
                            gson.fromJson(expertJson, GroupChatDetailsBean.Data.ExpertBean::class.java)
                        groupChatDetailsBean.type = GroupChatDetailsAdapter.TYPE_EXPERT
                        data.expertBean = expertBean
                        if (type == 1) {
                            mHistoryPageMsgList.add(groupChatDetailsBean)
                        } else {
                            addMsgData(groupChatDetailsBean)
                        }
                    }
                    // автор высочайшей доходности
                    "6" -> {
                        val highAuthorJson = body.params["data"]
                        if (highAuthorJson.isNullOrEmpty()) return
                        Log.d("highAuthorJson", "scheme: $highAuthorJson")
                        val highAuthorBean =
                            gson.fromJson(highAuthorJson, GroupChatDetailsBean.Data.HighAuthorBean::class.java)
                        groupChatDetailsBean.type = GroupChatDetailsAdapter.TYPE_HIGH_AUTHOR
                        data.highAuthorBean = highAuthorBean
                        if (type == 1) {
                            mHistoryPageMsgList.add(groupChatDetailsBean)
                        } else {
                            addMsgData(groupChatDetailsBean)
                        }
                    }
                    // Топ фанатов
                    "7" -> {
                        val fansJson = body.params["data"]
                        if (fansJson.isNullOrEmpty()) return
                        Log.d("fansJson", "scheme: $fansJson")
                        val fansBean =
                            gson.fromJson(fansJson, GroupChatDetailsBean.Data.FansBean::class.java)
                        groupChatDetailsBean.type = GroupChatDetailsAdapter.TYPE_HIGH_FANS
                        data.fansBean = fansBean
                        if (type == 1) {
                            mHistoryPageMsgList.add(groupChatDetailsBean)
                        } else {
                            addMsgData(groupChatDetailsBean)
                        }
                    }
                    // предзаказ
                    "8" -> {
                        val preorderJson = body.params["data"]
                        if (preorderJson.isNullOrEmpty()) return
                        Log.d("preorderJson", "scheme: $preorderJson")
                        val preorderBean =
                            gson.fromJson(preorderJson, PreorderBean.Data::class.java)
                        groupChatDetailsBean.type = GroupChatDetailsAdapter.TYPE_FANS_PREORDER
                        data.preorderBean = preorderBean
                        if (type == 1) {
                            mHistoryPageMsgList.add(groupChatDetailsBean)
                        } else {
                            addMsgData(groupChatDetailsBean)
                        }
                    }
                    // 球擂
                    "9" -> {
                        val ringJson = body.params["data"]
                        if (ringJson.isNullOrEmpty()) return
                        Log.d("ringJson", "scheme: $ringJson")
                        val ringBean =
                            gson.fromJson(ringJson, GroupChatRingBean.Data::class.java)
                        groupChatDetailsBean.type = GroupChatDetailsAdapter.TYPE_RING
                        data.ringBean = ringBean
                        if (type == 1) {
                            mHistoryPageMsgList.add(groupChatDetailsBean)
                        } else {
                            addMsgData(groupChatDetailsBean)
                        }
                    }
                    // текст об отозванном сообщении
                    "99" -> {
                        // "data" is plain text here, not JSON; it is the line built by the recall
                        // handler.
                        val recallTxtJson = body.params["data"]
                        if (recallTxtJson.isNullOrEmpty()) return
                        Log.d("recallTxt", "recallTxt: $recallTxtJson")
                        groupChatDetailsBean.type = GroupChatDetailsAdapter.TYPE_SYSTEM
                        data.txtData = recallTxtJson.toString()
                        // A recall row is added only while loading history; a live "99" message is
                        // not appended here.
                        if (type == 1) {
                            mHistoryPageMsgList.add(groupChatDetailsBean)
                        }
                    }
                }
            }
        }
    }

    /**
     * Добавить элемент чата
     */
    private fun addMsgData(groupChatDetailsBean: GroupChatDetailsBean) {
        // Posted to the UI thread because it can be reached from the chat SDK's profile callback.
        mActivity.runOnUiThread {
            appendIncomingBean(groupChatDetailsBean)
        }
    }

    private fun appendIncomingBean(bean: GroupChatDetailsBean) {
        // The bean is added first, so that size-2 afterwards points at the message just before it.
        mHistoryMsgList.add(bean)
        // добавить время, если с предыдущего сообщения прошло больше 2 минут
        if (mHistoryMsgList.size > 1) {
            val last = mHistoryMsgList[mHistoryMsgList.size - 2].message
            // The gap is measured from the previous message's msgTime to the current clock, and
            // the label uses the current time. For example, a previous message 180000 ms old
            // exceeds 120000 and adds a time row to the adapter only.
            if (System.currentTimeMillis() - last!!.msgTime > 2 * 60 * 1000) {
                val timeString = GroupDateUtils.getTimestampString(mActivity, Date(System.currentTimeMillis()))
                val data = GroupChatDetailsBean.Data(
                    txtData = timeString,
                )
                mGroupChatDetailsAdapter.addData(GroupChatDetailsBean(GroupChatDetailsAdapter.TYPE_SYSTEM, data = data))
            }
        }
        mGroupChatDetailsAdapter.addData(bean)
        // Scrolls to the last adapter row, which is this bean, so a time row added just before it
        // cannot be the target.
        moveToPosition(mDatabind!!.rvChat, mGroupChatDetailsAdapter.itemCount - 1)
    }

    /**
     * RecyclerView 移动到当前位置
     *
     * @param mRecyclerView   RecycleView
     * @param position 目标位置
     */
    fun moveToPosition(mRecyclerView: RecyclerView, position: Int) {
        // первый видимый элемент
        val firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0))
        // последний видимый элемент
        val lastItem =
            mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.childCount - 1))
        // Positions are adapter positions, and firstItem and lastItem are the layout positions of
        // the first and last attached children.
        when {
            // целевой элемент находится перед первым видимым
            position < firstItem -> {
                // Off-screen targets take two steps: this call makes the row visible, and the
                // scroll listener then calls again to align it.
                mRecyclerView.scrollToPosition(position)
                mToPosition = position
                // докрутить в onScrolled
                mShouldScroll = true
            }

            // целевой элемент видим: прокрутить его к верху списка
            position <= lastItem -> {
                // Converts the adapter position to a child index. For example, firstItem 10 and
                // position 13 give child 3, and scrollBy moves that child's top to 32dp below the
                // list's top edge. Out-of-range indexes are skipped.
                val movePosition = position - firstItem
                if (movePosition in 0 until mRecyclerView.childCount) {
                    mRecyclerView.scrollBy(
                        0,
                        mRecyclerView.getChildAt(movePosition).top - ConvertUtils.dp2px(32f)
                    )
                }
            }
            // целевой элемент находится после последнего видимого
            else -> {
                mRecyclerView.scrollToPosition(position);
                mToPosition = position;
                mShouldScroll = true;
            }
        }
    }

    /**
     * All three permissions must be granted; otherwise only a toast is shown. type 1 opens the
     * camera and every other value opens single-image gallery selection; both compress the result.
     */
    private fun selectImg(type: Int) {
        PermissionUtils.permission(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
        )
            .callback { allGranted, _, _, _ ->
                if (allGranted) {
                    val ps = PictureSelector.create(this)
                    if (type == 1) {
                        ps.openCamera(SelectMimeType.ofImage())
                            .setCompressEngine(ImageCompressEngine())//Сжать
                            .forResult(object : OnResultCallbackListener<LocalMedia> {
                                override fun onResult(result: ArrayList<LocalMedia>?) {
                                    // Only the first result is used. The compressed path is
                                    // preferred and realPath is the fallback; an empty result or a
                                    // cancel sends nothing.
                                    val media = result?.firstOrNull() ?: return
                                    mViewModel.sendMsg(GroupChatDetailsAdapter.TYPE_IMG, mGroupId, imagePath = media.compressPath ?: media.realPath)
                                }

                                override fun onCancel() {
                                }
                            })
                    } else {
                        ps.openGallery(SelectMimeType.ofImage())
                            .setSelectionMode(SelectModeConfig.SINGLE)
                            .isPreviewImage(true)
                            .isDisplayCamera(false)
                            .setImageEngine(GlideEngine.createGlideEngine()) // движок загрузки изображений
                            .setCompressEngine(ImageCompressEngine())//Сжать
                            .forResult(object : OnResultCallbackListener<LocalMedia> {
                                override fun onResult(result: ArrayList<LocalMedia>?) {
                                    val media = result?.firstOrNull() ?: return
                                    mViewModel.sendMsg(GroupChatDetailsAdapter.TYPE_IMG, mGroupId, imagePath = media.compressPath ?: media.realPath)
                                }

                                override fun onCancel() {
                                }
                            })
                    }
                } else {
                    toast("请先同意相关权限")
                }
            }.request()
    }

    override fun immersionBarEnabled(): Boolean {
        return false
    }

    companion object {
        const val TAG = "GroupChatDetails"
    }

    /**
     * Set as the binding's click object in onViewCreated; its methods act on the enclosing
     * fragment's state.
     */
    inner class ProxyClick {

        /** Вернуть  */
        fun back() {
            // The first back press closes an open panel or the keyboard, and only a later press
            // leaves the page.
            if (hookOnBackPressed()) return
            pop()
        }

        /**
         * перейти к настройке
         */
        fun goGroupSetting() {
            ARouter.getInstance().build("/PERSONAL_ROOT/GROUP_CHAT_SETTING_FRAGMENT")
                .withString("groupChatId", mGroupId)
                .startNavigation(this@GroupChatDetailsFragment)
        }

        /**
         * txt Отправить сообщение
         */
        fun sendTxt(v: View) {
            // Debounced per view, so quick repeated taps send once. The text is not trimmed, so
            // whitespace-only content is still sent.
            if (DebouncingUtils.isValid(v)) {
                val txt = mViewModel.mTxtContent.get()!!
                if (txt.isEmpty()) {
                    toast("消息内容不能为空")
                    return
                }
                mViewModel.sendMsg(GroupChatDetailsAdapter.TYPE_TXT, mGroupId, txtContent = txt)
            }
        }

        /**
         * Нажмите на непрочитанное сообщение, чтобы перейти к элементу
         */
        fun goUnReadItem() {
            // Scrolls to the first adapter row whose message is unread. Time rows have no message
            // and never match. The badge count is cleared only when such a row is found.
            val list = mGroupChatDetailsAdapter.data
            if (list.isNullOrEmpty()) return
            for (index in list.indices) {
                if (list[index].message?.isUnread == true) {
                    moveToPosition(mDatabind!!.rvChat, index)
                    mViewModel.unReadNum.set(0)
                    break
                }
            }
        }
    }

}
