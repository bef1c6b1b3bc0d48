/*
 * Shows one live chat room and keeps it in step with the chat SDK. The room id comes from the
 * arguments, and every SDK call uses `mRoomId`. `joinChatRoom` starts the chain. When the join
 * succeeds, it fetches the members and member count, registers `emChatRoomChangeListener` and
 * loads recent history, and these callbacks reach the views through `runOnUiThread`. EventBus
 * subscribers add the room list, incoming messages and login results on the main thread.
 * `changeChatRoom` leaves the old room and drops its listener before it replaces `mRoomId` and
 * joins again. The bottom panel view opens a send popup only for logged-in users of level 3 or
 * higher.
 */
package com.example.home.ui.sub_page.ball_game

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller

import com.example.arouter.bean.ChatRoomNoticeBean
import com.example.arouter.bean.LoginResultBean
import com.example.arouter.ext.init
import com.example.arouter.ext.setNbOnItemClickListener
import com.example.arouter.ext.showCustomMessage
import com.example.arouter.ext.toast
import com.example.arouter.utils.OauthUtils
import com.example.framework.annotation.BindEventBus
import com.example.framework.extentions.visibleOrGone
import com.example.framework.storage.CacheUtils
import com.example.framework.ui.base.BaseVmDbFragment
import com.example.home.R
import com.example.home.databinding.FragmentExpertLiveRoomBinding
import com.example.home.ui.adapter.ExpertLiveChatAdapter
import com.example.home.ui.adapter.LivePeopleAdapter
import com.example.home.ui.adapter.LiveRoomAdapter
import com.example.home.ui.bean.ChatRoomVisibleEvent
import com.example.home.ui.bean.ChatRoomsEvent
import com.example.home.ui.bean.ExpertLiveChatBean
import com.example.home.ui.bean.LivePeopleBean
import com.example.home.ui.sub_page.ball_game.controller.BootPanelController
import com.example.home.viewmodel.BallGameDetailsViewModel
import com.example.home.viewmodel.ExpertLiveRoomViewModel
import com.example.home.widget.CustomBottomEditPopup
import com.hyphenate.EMCallBack
import com.hyphenate.EMChatRoomChangeListener
import com.hyphenate.EMValueCallBack
import com.hyphenate.chat.EMChatRoom
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMConversation
import com.hyphenate.chat.EMCursorResult
import com.hyphenate.chat.EMMessage
import com.hyphenate.chat.EMTextMessageBody
import com.hyphenate.chat.EMUserInfo
import com.lxj.xpopup.XPopup

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * @desc 大神解盘页
 */
@BindEventBus
class ExpertLiveRoomFragment :
    BaseVmDbFragment<ExpertLiveRoomViewModel, FragmentExpertLiveRoomBinding>(), BootPanelController {
    /**
     * Read from the cache on first access and then kept, so the level check and `sendMsg` see the
     * user values held at that moment.
     */
    private val mUserInfoBean by lazy { CacheUtils.getUserInfo() }
    /**
     * Copied from the "mScroll" argument in `onCreate`, and 0 when that argument is missing.
     */
    private var totalScrollRange = 0
    /**
     * The room that every join, fetch, send and leave call targets. It stays empty until
     * `onViewCreated` and is replaced only inside `changeChatRoom`.
     */
    private var mRoomId = ""
    private var mProxyClick = ProxyClick()
    /**
     * One list reused across member fetches: it is cleared and refilled from each result, then
     * handed to `mLivePeopleAdapter`.
     */
    private val mLivePeoples: ArrayList<LivePeopleBean> = ArrayList()
    private val mLivePeopleAdapter: LivePeopleAdapter by lazy {
        LivePeopleAdapter()
    }
    private val mExpertLiveChatAdapter: ExpertLiveChatAdapter by lazy {
        ExpertLiveChatAdapter()
    }
    private val mLiveRoomAdapter: LiveRoomAdapter by lazy {
        LiveRoomAdapter()
    }

    companion object {
        private const val ROOM_ID = "roomId"
        private const val TAG = "ExpertLiveRoomFragment"

        /**
         * Puts the room id under `ROOM_ID` and the scroll value under the literal key "mScroll",
         * which `onCreate` and `onViewCreated` read back.
         */
        fun newInstance(roomId: String, mScroll: Int): ExpertLiveRoomFragment {
            val args = Bundle()
            args.putString(ROOM_ID, roomId)
            args.putInt("mScroll", mScroll)
            val fragment = ExpertLiveRoomFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The elvis covers null arguments, and `getInt` itself gives 0 for a missing key.
        totalScrollRange = arguments?.getInt("mScroll") ?: 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mDatabind?.click = mProxyClick
        mDatabind?.viewModel = mViewModel
        // Must be set before `joinChatRoom` below, because the join and all follow-up fetches read
        // `mRoomId`.
        mRoomId = arguments?.getString(ROOM_ID) ?: ""
        // The three lists are bound before joining, so the join callbacks fill recyclers that
        // already have their adapters.
        initChatRoomRecycler()
        initLivePeopleRecycler()
        initLiveChatRecycler()
        joinChatRoom()
    }

    /**
     * Exposes the binding's mask view, or null while there is no binding.
     */
    val maskBoot: LinearLayout?
        get() = mDatabind?.mMaskBoot

    /**
     *@desc  初始化聊天房间
     */
    private fun initChatRoomRecycler() {
        mDatabind?.rvLiveRoom?.let {
            it.init(
                LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false),
                mLiveRoomAdapter
            )
        }
        // Clicking the selected room does nothing. Otherwise all flags are cleared, the item is
        // sent to the parent view model and marked, and the chat moves to its room. After the
        // redraw, `ChatRoomVisibleEvent(false)` is posted, which `getChatRoomVisible` turns into
        // hiding `rvLiveRoom`.
        mLiveRoomAdapter.setNbOnItemClickListener { _, _, position ->
            val data = mLiveRoomAdapter.data
            val item = data[position]
            if (item.select) return@setNbOnItemClickListener
            for (it in data) {
                it.select = false
            }
            // `postValue` delivers the item to the parent's observers later on the main thread,
            // not during this click.
            requiredParentViewModel().roomChangeLiveData.postValue(item)
            item.select = true
            changeChatRoom(item.roomId)
            mLiveRoomAdapter.notifyDataSetChanged()
            EventBus.getDefault().post(ChatRoomVisibleEvent(false))
        }
    }

    /**
     *@desc  请求上层viewmodel
     */
    private fun requiredParentViewModel() = ViewModelProvider(requireParentFragment())[BallGameDetailsViewModel::class.java]

    private fun initLivePeopleRecycler() {
        mDatabind?.rvPeople?.let {
            it.init(
                LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false),
                mLivePeopleAdapter
            )
        }
    }

    private fun initLiveChatRecycler() {
        mDatabind?.rvChat?.let {
            it.init(LinearLayoutManager(mActivity), mExpertLiveChatAdapter)
        }
        // Seeds the chat with one type-1 entry ahead of any messages. `changeChatRoom` empties the
        // list, this entry included.
        mExpertLiveChatAdapter.addData(ExpertLiveChatBean(1))
    }

    /**
     *@desc  加入聊天室
     */
    private fun joinChatRoom() {
        // On success the order is member list, then listener registration, then history. On
        // failure only a log line is written, and no listener is added.
        EMClient.getInstance().chatroomManager().joinChatRoom(
            mRoomId,
            object : EMValueCallBack<EMChatRoom> {
                override fun onSuccess(value: EMChatRoom) {
                    Log.d(TAG, "onSuccess: 加入聊天室成功")
                    getLiveRoomPeoples()
                    // Added on each successful join. `closeRoomInfo` removes it before every
                    // switch and on view destruction, so only one copy stays registered.
                    EMClient.getInstance().chatroomManager()
                        .addChatRoomChangeListener(emChatRoomChangeListener)
                    getHistoryMsg()
                }

                override fun onError(error: Int, errorMsg: String) {
                    Log.d(TAG, "onError: 加入聊天室失败$errorMsg")
                }

            })
    }

    /**
     *@desc  获取聊天室人员
     */
    private fun getLiveRoomPeoples() {
        // Requests the first page of members (null cursor), at most 30 ids. It then fetches those
        // users' profiles and keeps only their avatar URLs.
        EMClient.getInstance().chatroomManager().asyncFetchChatRoomMembers(
            mRoomId,
            null,
            30,
            object : EMValueCallBack<EMCursorResult<String>> {
                override fun onSuccess(value: EMCursorResult<String>) {
                    Log.d(TAG, "onSuccess: 聊天室人员列表获取成功" + value.data.toString())
                    EMClient.getInstance().userInfoManager().fetchUserInfoByUserId(
                        value.data.toTypedArray(),
                        object : EMValueCallBack<Map<String, EMUserInfo>> {
                            override fun onSuccess(value: Map<String, EMUserInfo>) {
                                // An empty profile map leaves the previous avatars on screen,
                                // because the list is only cleared when there is something to
                                // replace it with.
                                if (value.isNotEmpty()) {
                                    if (mLivePeoples.isNotEmpty()) {
                                        mLivePeoples.clear()
                                    }
                                    value.values.forEach {
                                        mLivePeoples.add(LivePeopleBean(it.avatarUrl))
                                    }
                                    // The list is built on the callback thread, but the adapter is
                                    // only touched on the UI thread.
                                    mActivity.runOnUiThread {
                                        mLivePeopleAdapter.setList(mLivePeoples)
                                    }
                                }

                            }

                            override fun onError(error: Int, errorMsg: String?) {
                            }

                        })
                }

                override fun onError(error: Int, errorMsg: String) {
                    Log.d(TAG, "onError: 聊天室人员获取失败$errorMsg")
                }

            })
        // Runs independently of the member fetch above, so the count and the avatars may arrive in
        // either order.
        EMClient.getInstance().chatroomManager()
            .asyncFetchChatRoomFromServer(mRoomId, object : EMValueCallBack<EMChatRoom> {
                override fun onSuccess(value: EMChatRoom) {
                    // Shows the member count minus one. For example, a `memberCount` of 31
                    // displays "30人".
                    mViewModel.roomPapers.set("${value.memberCount - 1}人")
                }

                override fun onError(error: Int, errorMsg: String) {
                }
            })
    }

    /**
     *@desc  获取历史消息
     */
    private fun getHistoryMsg() {
        // Fetches up to 20 messages of this chat-room conversation, starting from an empty cursor
        // string.
        EMClient.getInstance().chatManager().asyncFetchHistoryMessage(
            mRoomId,
            EMConversation.EMConversationType.ChatRoom,
            20,
            "",
            object : EMValueCallBack<EMCursorResult<EMMessage>> {
                override fun onSuccess(value: EMCursorResult<EMMessage>) {
                    Log.d(TAG, "onSuccess: ")
                    val mLiveChatMsg: ArrayList<ExpertLiveChatBean> = ArrayList()
                    val data = value.data
                    if (data.isNotEmpty()) {
                        for (message in data) {
                            // Only text messages become type-2 entries, and every other message
                            // type is skipped.
                            if (message.type == EMMessage.Type.TXT) {
                                val body = message.body
                                val chatMsg = (body as EMTextMessageBody).message
                                // Falls back to "" when the sender set no "user_name" attribute.
                                val userName = message.getStringAttribute("user_name","")
                                mLiveChatMsg.add(ExpertLiveChatBean(2,ExpertLiveChatBean.Data(userName,chatMsg,message.from)))
                            }
                        }
                        // Appended after the entries already present, such as the seeded type-1
                        // entry, and then scrolled to the newest row.
                        mActivity.runOnUiThread {
                            mExpertLiveChatAdapter.addData(mLiveChatMsg)
                            smoothScrollBottom()
                        }

                    }
                }

                override fun onError(error: Int, errorMsg: String?) {
                }

            })
    }

    /**
     *@desc  聊天室人员变化监听
     */
    private val emChatRoomChangeListener =
        object : EMChatRoomChangeListener {
            override fun onChatRoomDestroyed(roomId: String?, roomName: String?) {

            }

            override fun onMemberJoined(roomId: String, participant: String) {
                // Refreshes the whole avatar strip and separately looks up the newcomer's profile
                // for a type-3 "joined" notice.
                getLiveRoomPeoples()
                 EMClient.getInstance().userInfoManager().fetchUserInfoByUserId(
                     arrayOf(participant), object : EMValueCallBack<Map<String, EMUserInfo>> {
                         override fun onSuccess(value: Map<String, EMUserInfo>) {
                             if (value.isNotEmpty()){
                                 // Only one id was requested, so the first value is taken as the
                                 // newcomer's profile.
                                 val userInfoList = ArrayList(value.values)
                                 mActivity.runOnUiThread {
                                     mExpertLiveChatAdapter.addData(ExpertLiveChatBean(3, data = ExpertLiveChatBean.Data(userInfoList[0].nickname,"加入聊天室",participant)))
                                 }
                             }
                         }

                         override fun onError(error: Int, errorMsg: String?) {
                         }

                     }
                 )
            }

            // An exit only refreshes the avatar strip and adds no notice to the chat.
            override fun onMemberExited(roomId: String?, roomName: String?, participant: String) {
                getLiveRoomPeoples()
            }

            override fun onRemovedFromChatRoom(
                reason: Int,
                roomId: String?,
                roomName: String?,
                participant: String?
            ) {
            }

            override fun onMuteListAdded(
                chatRoomId: String?,
                mutes: MutableList<String>?,
                expireTime: Long
            ) {
            }

            override fun onWhiteListAdded(chatRoomId: String?, whitelist: MutableList<String>?) {
            }

            override fun onWhiteListRemoved(chatRoomId: String?, whitelist: MutableList<String>?) {
            }

            override fun onAllMemberMuteStateChanged(chatRoomId: String?, isMuted: Boolean) {
            }

            override fun onAdminAdded(chatRoomId: String?, admin: String?) {
            }

            override fun onAdminRemoved(chatRoomId: String?, admin: String?) {
            }

            override fun onOwnerChanged(chatRoomId: String?, newOwner: String?, oldOwner: String?) {
            }

            override fun onAnnouncementChanged(chatRoomId: String?, announcement: String?) {
            }

            override fun onMuteListRemoved(chatRoomId: String?, mute: MutableList<String>?) {
            }
        }

    /**
     * An empty room list is ignored, so the previously shown rooms stay.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getChatRooms(chatRoomsEvent: ChatRoomsEvent) {
         val rooms = chatRoomsEvent.rooms
        if (rooms.isNotEmpty()) {
            mLiveRoomAdapter.setList(rooms)
        }
    }

    /**
     * Shows or hides the room selector. The item click in `initChatRoomRecycler` posts false to
     * hide it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getChatRoomVisible(chatRoomVisibleEvent: ChatRoomVisibleEvent) {
        mDatabind?.rvLiveRoom?.run {
            visibleOrGone(chatRoomVisibleEvent.visible)
        }

    }

    /**
     * A result code of 1 rejoins the current room through `changeChatRoom`. That leaves and
     * rejoins the same id and clears the chat list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getLoginResult(loginResultBean: LoginResultBean) {
        Log.d(TAG, "getLoginResult: ${loginResultBean.resultCode}")
        if (loginResultBean.resultCode == 1) {
            changeChatRoom(mRoomId)
        }
    }

    /**
     *@desc  接受聊天室消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveChatRoomMsg(chatRoomNoticeBean: ChatRoomNoticeBean) {
        val message = chatRoomNoticeBean.message
        if (message.type == EMMessage.Type.TXT){
            val body = message.body
            val chatMsg = (body as EMTextMessageBody).message
            val userName = message.getStringAttribute("user_name","")
            val bean = ExpertLiveChatBean(2,ExpertLiveChatBean.Data(userName,chatMsg,message.from))
            mExpertLiveChatAdapter.addData(bean)
            smoothScrollBottom()
        }
    }

    /**
     *@desc 发送聊天室消息
     */
    fun sendMsg(content:String,msgType:Int){
        val message = EMMessage.createTxtSendMessage(content, mRoomId)
        message.chatType = EMMessage.ChatType.ChatRoom // 设置消息类型为聊天室类型
        message.from = "qmb${mUserInfoBean?.userId}"
        message.setAttribute("user_name", mUserInfoBean?.userName)
        // Registered before `sendMessage`, so the status callback is in place when the send result
        // arrives.
        message.setMessageStatusCallback(object : EMCallBack {
            override fun onSuccess() {
                Log.d(TAG, "onSuccess: 消息发送成功")
                mActivity.runOnUiThread {
                    if (message.type == EMMessage.Type.TXT){
                        val body = message.body
                        val chatMsg = (body as EMTextMessageBody).message
                        mExpertLiveChatAdapter.addData(ExpertLiveChatBean(msgType,ExpertLiveChatBean.Data(mUserInfoBean?.userName!!,chatMsg,message.from)))
                        smoothScrollBottom()
                    }
                }
            }

            // A failed send is only logged and nothing is added to the chat.
            override fun onError(code: Int, error: String) {
                Log.d(TAG, "onSuccess: 消息发送失败$code$error")
            }
            override fun onProgress(progress: Int, status: String?) {
            }
        })
        // Hands the message to the chat manager, and the outcome arrives through the status
        // callback above.
        EMClient.getInstance().chatManager().sendMessage(message)
    }

    /**
     *@desc  切换聊天室房间
     */
    private fun changeChatRoom(roomId:String) {
        // Must run before `mRoomId` is overwritten, because it leaves the room and removes the
        // listener of the current id.
        closeRoomInfo()
        // Clears all chat entries before the new room's history is loaded.
        mExpertLiveChatAdapter.setList(ArrayList())
        mRoomId = roomId
        joinChatRoom()
    }

    /**
     * Scrolls the chat to its last row. For example, with 5 items the target is position 4.
     */
    private fun smoothScrollBottom() {
        val scroller = LinearSmoothScroller(mActivity)
        // This targets the last row. An empty list is not scrolled.
        if (mExpertLiveChatAdapter.itemCount == 0) return
        scroller.targetPosition = mExpertLiveChatAdapter.itemCount - 1
        mDatabind?.rvChat?.layoutManager?.startSmoothScroll(scroller)
    }

    override fun onDestroyView() {
        // Leaves the room and drops the listener before the base teardown, so no membership
        // callback updates views that no longer exist.
        closeRoomInfo()
        super.onDestroyView()
    }

    /**
     * Leaves `mRoomId` and unregisters the shared listener. Both `changeChatRoom` and
     * `onDestroyView` depend on it reading the old id.
     */
    private fun closeRoomInfo() {
        EMClient.getInstance().chatroomManager().leaveChatRoom(mRoomId)
        EMClient.getInstance().chatroomManager().removeChatRoomListener(emChatRoomChangeListener)
    }


    /*********************boot panel********************************/
    private var mCommentView: View?=null
    /**
     * Inflates the bottom panel only once and reuses it afterwards. The tap listener is set again
     * on each call and opens the send flow.
     */
    override fun createView(): View? {
        if (mCommentView == null) {
            mCommentView =LayoutInflater.from(mActivity).inflate(R.layout.fragment_expert_live_room_boot,null,false)
        }
        mCommentView?.setOnClickListener {
            mProxyClick.startChatFrame()
        }
        return mCommentView
    }

    /**
     * Returns false, so this fragment opts out of the immersion bar.
     */
    override fun immersionBarEnabled(): Boolean {
        return false
    }

    /**
     * Returns false, which leaves back presses unhandled here.
     */
    override fun onBackPressedSupport(): Boolean {
        return false
    }


    /**
     * Set as the layout's `click` variable in `onViewCreated` and also used by the bottom panel
     * view.
     */
    inner class ProxyClick{
        fun startChatFrame(){
            // Without a token a dialog offers login. A later `LoginResultBean` with code 1 makes
            // `getLoginResult` rejoin the room.
            if (CacheUtils.getToken().isEmpty()){
                this@ExpertLiveRoomFragment.showCustomMessage("要先登录才能发送消息，是否前去登录",  positiveAction = {
                    OauthUtils.getInstance(this@ExpertLiveRoomFragment).getLoginToken()
                })
                return
            }
            // A missing user or level counts as 0, so only level 3 and up may post. For example,
            // level 2 gets the toast.
            if ((mUserInfoBean?.level?:0) < 3){
                toast("三级以上才可发言")
                return
            }
            // Opens an edit popup with the keyboard raised and destroys it on dismiss. Confirming
            // sends the text as a type-2 message.
            XPopup.Builder(mActivity)
                .autoOpenSoftInput(true)
                .isViewMode(true)
                .isDestroyOnDismiss(true)
                .asCustom(CustomBottomEditPopup(mActivity).setClickListener(object : CustomBottomEditPopup.ClickListener {
                    override fun confirmResult(content: String) {
                        sendMsg(content,2)
                    }
                }))
                .show()
        }
    }

}
