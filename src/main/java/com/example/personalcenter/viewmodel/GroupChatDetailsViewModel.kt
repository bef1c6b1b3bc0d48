/*
 * Backs a group chat screen with the Hyphenate chat SDK and signed HTTP calls, publishing every
 * result through MutableResult fields and observable fields that the UI watches.
 * setupWithConversation must run first, because the group, member and history calls all read the
 * stored conversation. getGroupFromServer fills the group name and member count and then chains
 * into the member profile fetch. sendMsg builds a text, image or custom message, stamps the
 * sender's profile on it, sends it after a user info lookup, and on confirmed delivery posts a
 * display bean. For custom types it then advances the shared mMsgIndex and sends the next list
 * item. The button visibility fields are derived from mTxtContent and unReadNum.
 */
package com.example.personalcenter.viewmodel

import android.util.Log
import android.view.View
import androidx.databinding.ObservableInt
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.AppUtils
import com.example.arouter.bean.GroupChatDetailsBean
import com.example.arouter.bean.GroupChatRingBean
import com.example.arouter.bean.PreorderBean
import com.example.arouter.bean.SchemeBean
import com.example.arouter.parser.ResponseParser
import com.example.framework.bean.UserInfoBean
import com.example.framework.callback.databind.IntObservableField
import com.example.framework.callback.databind.StringObservableField
import com.example.framework.storage.CacheUtils
import com.example.framework.ui.BaseViewModel
import com.example.framework.utils.SignUtils
import com.example.personalcenter.adapter.GroupChatDetailsAdapter
import com.example.personalcenter.data.GroupConfigBean
import com.google.gson.Gson
import com.hyphenate.EMCallBack
import com.hyphenate.EMValueCallBack
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMConversation
import com.hyphenate.chat.EMCursorResult
import com.hyphenate.chat.EMCustomMessageBody
import com.hyphenate.chat.EMGroup
import com.hyphenate.chat.EMMessage
import com.hyphenate.chat.EMTextMessageBody
import com.hyphenate.chat.EMUserInfo
import com.kunminx.architecture.domain.message.MutableResult
import kotlinx.coroutines.launch
import org.json.JSONObject
import rxhttp.awaitResult
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class GroupChatDetailsViewModel : BaseViewModel() {
    /**
     * Null until setupWithConversation is called; before that, the SDK calls receive a null
     * conversation id and type.
     */
    private var mConversation: EMConversation? = null
    var mTxtContent: StringObservableField = StringObservableField()
    var groupPapers: StringObservableField = StringObservableField()
    val groupName: StringObservableField = StringObservableField()
    /**
     * The first value echoes the caller's type argument, so the observer can tell which kind of
     * load produced the list; the list itself may be null.
     */
    val historyMsgResult = MutableResult<Pair<Int, List<EMMessage>?>>()
    val groupPeoplesResult = MutableResult<Map<String, EMUserInfo>>()
    val groupConfigResult = MutableResult<GroupConfigBean>()
    var muteResult = MutableResult<Boolean>()
    val sendMsgResult = MutableResult<GroupChatDetailsBean>()
    /**
     * Read from the cache on first access and then kept for the life of this view model, so later
     * cache updates are not seen here.
     */
    private val mUserInfoBean: UserInfoBean? by lazy {
        CacheUtils.getUserInfo()
    }

    fun setupWithConversation(conversation: EMConversation) {
        mConversation = conversation
    }

    fun getGroupFromServer() {
        EMClient.getInstance().groupManager().asyncGetGroupFromServer(
            mConversation?.conversationId(),
            object : EMValueCallBack<EMGroup> {
                override fun onSuccess(value: EMGroup) {
                    Log.d(TAG, "GetGroup onSuccess: $value")
                    groupName.set(value.groupName)
                    // Shows the member count followed by a unit suffix, for example 12 members
                    // gives "12人".
                    groupPapers.set("${value.memberCount}人")
                    // The member fetch is chained here, so it runs only after the group lookup
                    // succeeds.
                    getGroupPeoples()
                }

                override fun onError(error: Int, errorMsg: String) {
                    Log.d(TAG, "GetGroup onError: $errorMsg")
                }
            })
    }

    fun getGroupSetting() {
        viewModelScope.launch {
            val obj = JSONObject()
            obj.put("internalVersion", AppUtils.getAppVersionCode())
            obj.put("systemOs", "Android")
            // The signature is computed over the exact JSON string that is sent as the body, and
            // is then added as a separate "sign" field.
            val sign = SignUtils.getSign(obj.toString(), "sign")
            val parser =
                RxHttp.postJson("/app/chatgroup/getConfig").addAll(obj.toString()).add("sign", sign)
                    .toParser(object : ResponseParser<GroupConfigBean>() {})
            // The lambda runs only on a successful parse; on failure nothing is posted, so
            // observers see no value.
            parser.awaitResult { groupConfigResult.postValue(it) }
        }
    }

    fun getGroupMute(groupId: String, userName: String) {
        viewModelScope.launch {
            val obj = JSONObject()
            obj.put("groupId", groupId)
            obj.put("userName", userName)
            val sign = SignUtils.getSign(obj.toString(), "sign")
            val parser = RxHttp.postJson("/app/chatgroup/getUserShutUp").addAll(obj.toString())
                .add("sign", sign).toParser(object : ResponseParser<String>() {})
            parser.awaitResult {
                // Only the exact string "1" counts as muted; any other reply, including an empty
                // one, posts false.
                if (it == "1") {
                    muteResult.postValue(true)
                } else {
                    muteResult.postValue(false)
                }
            }
        }
    }

    fun getMsgHistory(
        msgId: String,
        direction: EMConversation.EMSearchDirection,
        type: Int
    ) {
        // Pulls up to 100 server messages next to msgId in the given direction into local storage,
        // then reads the display list back from the local database.
        EMClient.getInstance().chatManager().asyncFetchHistoryMessage(
            mConversation?.conversationId(),
            mConversation?.type, 100, msgId, direction, object :
                EMValueCallBack<EMCursorResult<EMMessage>> {
                override fun onSuccess(value: EMCursorResult<EMMessage>) {
                    mConversation?.loadMoreMsgFromDB(msgId, value.data.size, direction)
                    var startMsgId = msgId
                    // An empty msgId or type 1 means "latest", so the current time becomes the
                    // anchor. Otherwise the anchor is that message's timestamp. For example, an
                    // anchor msgTime of 5000 searches from 4999, so the anchor message itself is
                    // left out of the list.
                    if (startMsgId.isEmpty() || type == 1) {
                        startMsgId = System.currentTimeMillis().toString()
                    } else {
                        startMsgId = mConversation!!.getMessage(startMsgId, true).msgTime.toString()
                    }
                    // UP returns messages older than the timestamp, at most 100.
                    val list = mConversation?.searchMsgFromDB(
                        (startMsgId.toLong() - 1),
                        100,
                        EMConversation.EMSearchDirection.UP
                    )
                    historyMsgResult.postValue(type to list)
                }

                override fun onError(error: Int, errorMsg: String?) {
                    Log.d(TAG, "HistoryMessage onError: $error,,$errorMsg")
                }

            })
    }

    /**
     * Called only from getGroupFromServer. A null cursor with a page size of 100 fetches just the
     * first page of member ids, so larger groups get only 100 profiles.
     */
    private fun getGroupPeoples() {
        //获取群成员
        EMClient.getInstance().groupManager().asyncFetchGroupMembers(
            mConversation?.conversationId(),
            null,
            100, object : EMValueCallBack<EMCursorResult<String>> {
                override fun onSuccess(value: EMCursorResult<String>) {
                    Log.d(TAG, "getGroupPeoples onSuccess: ")
                    EMClient.getInstance().userInfoManager()
                        .fetchUserInfoByUserId(value.data!!.toTypedArray(),
                            object : EMValueCallBack<Map<String, EMUserInfo>> {
                                override fun onSuccess(value: Map<String, EMUserInfo>) {
                                    groupPeoplesResult.postValue(value)
                                }

                                // A profile lookup error is ignored, and groupPeoplesResult gets
                                // no value.
                                override fun onError(error: Int, errorMsg: String?) {}

                            })
                }

                override fun onError(error: Int, errorMsg: String?) {
                    Log.d(TAG, "getGroupPeoples onError: $errorMsg")
                }

            })
    }

    /**
     * type picks the message kind; groupId is the recipient. For the scheme, preorder and ring
     * types, the list matching the type must be non-null, or the force unwrap below throws.
     */
    fun sendMsg(
        type: Int,
        groupId: String = "",
        txtContent: String = "",
        imagePath: String = "",
        schemeBeans: ArrayList<SchemeBean.Data>? = null,
        preorderBeans: ArrayList<PreorderBean.Data>? = null,
        ringBeans: ArrayList<GroupChatRingBean.Data>? = null
    ) {
        var message: EMMessage? = null
        when (type) {
            GroupChatDetailsAdapter.TYPE_TXT -> {
                message = EMMessage.createTextSendMessage(txtContent, groupId)
            }
            GroupChatDetailsAdapter.TYPE_IMG -> {
                //Image
                message = EMMessage.createImageSendMessage(imagePath, true, groupId)
            }
            else -> {
                //custom
                message = EMMessage.createSendMessage(EMMessage.Type.CUSTOM)
                // createSendMessage takes no recipient, so the target is set by hand here.
                message!!.to = groupId

                when (type) {
                    GroupChatDetailsAdapter.TYPE_SCHEME -> {
                        // This guard ends the one-by-one sequence. For example, with 3 items and
                        // mMsgIndex at 3, nothing is built or sent.
                        if (mMsgIndex >= schemeBeans!!.size) return
                    }
                    GroupChatDetailsAdapter.TYPE_FANS_PREORDER -> {
                        if (mMsgIndex >= preorderBeans!!.size) return
                    }
                    GroupChatDetailsAdapter.TYPE_RING -> {
                        if (mMsgIndex >= ringBeans!!.size) return
                    }
                }

                // The event string is the numeric type, so a receiver can tell the custom payload
                // kinds apart.
                val body = EMCustomMessageBody(type.toString())
                val gson = Gson()
                when (type) {
                    GroupChatDetailsAdapter.TYPE_SCHEME -> {
                        val map = mutableMapOf<String, String>()
                        // Each custom message carries exactly one list item, serialized as JSON
                        // under the "data" key.
                        map["data"] = gson.toJson(schemeBeans!![mMsgIndex])
                        body.setParams(map)
                    }
                    GroupChatDetailsAdapter.TYPE_FANS_PREORDER -> {
                        val map = mutableMapOf<String, String>()
                        map["data"] = gson.toJson(preorderBeans!![mMsgIndex])
                        body.setParams(map)
                    }
                    GroupChatDetailsAdapter.TYPE_RING -> {
                        val map = mutableMapOf<String, String>()
                        map["data"] = gson.toJson(ringBeans!![mMsgIndex])
                        body.setParams(map)
                    }
                }

                message.addBody(body)
            }
        }

        //设置聊天类型（以群聊为例）
        message!!.chatType = EMMessage.ChatType.GroupChat
        // The sender id is a fixed prefix plus the user id. If no user info is cached, these
        // string conversions yield "null" rather than failing.
        message.from = "qmb" + mUserInfoBean?.userId
        // The profile flags travel as message attributes, so receivers can render the sender
        // without a lookup of their own.
        message.setAttribute("expert", mUserInfoBean?.expertId.toString())
        message.setAttribute("qiumi", mUserInfoBean?.isQiumi.toString())
        message.setAttribute("author", mUserInfoBean?.isQualityAuthor.toString())
        message.setAttribute("isVip", mUserInfoBean?.isVip.toString())
        message.setAttribute("isVipM2", mUserInfoBean?.isVipM2.toString())
        message.setAttribute("user_faceUrl", mUserInfoBean?.userFaceUrl)
        message.setAttribute("user_name", mUserInfoBean?.userName)

        // The message is sent after this lookup completes. On success it is sent only when the
        // returned map is not empty; if the lookup finds no user, the message is never sent and no
        // status callback fires. If the lookup fails, it is sent without the sender's ext data.
        EMClient.getInstance().userInfoManager().fetchUserInfoByUserId(
            arrayOf(message.from),
            object : EMValueCallBack<Map<String, EMUserInfo>> {
                override fun onSuccess(value: Map<String, EMUserInfo>) {
                    if (!value.isEmpty()) {
                        val valueList = value.values.toList()
                        if (!valueList[0].ext.isNullOrEmpty()) {
                            val obj = JSONObject(valueList[0].ext.toString())
                            val son = obj.optString(groupId)
                            if (son.isNotEmpty()) message.setAttribute(groupId, JSONObject(son))
                        }
                        EMClient.getInstance().chatManager().sendMessage(message)
                    }
                }

                override fun onError(error: Int, errorMsg: String?) {
                    Log.d(TAG, "fetchUserInfo onError: $error,,$errorMsg")
                    EMClient.getInstance().chatManager().sendMessage(message)
                }
            })

        // The callback captures type, groupId and the lists, so the next step in the sequence
        // reuses the same batch.
        message.setMessageStatusCallback(object : EMCallBack {
            override fun onSuccess() {
                Log.d(TAG, "onSuccess: 消息发送成功")

                // Type 100 stops here: no bean is posted and no follow-up send happens.
                if (type == 100) return

                val bean = GroupChatDetailsBean(type = type, message = message)
                // The manager and service flags come from message attributes and default to "0";
                // Integer.parseInt throws if either holds a non-numeric string. The force unwraps
                // require cached user info.
                bean.data = GroupChatDetailsBean.Data(
                    message.from,
                    mUserInfoBean!!.userName,
                    mUserInfoBean!!.userFaceUrl,
                    mUserInfoBean!!.expertId,
                    mUserInfoBean!!.isQiumi,
                    mUserInfoBean!!.isQualityAuthor,
                    Integer.parseInt(message.getStringAttribute("manager", "0")),
                    Integer.parseInt(message.getStringAttribute("service", "0")),
                    mUserInfoBean!!.isVip,
                    mUserInfoBean!!.isVipM2
                )

                when (message.type) {
                    EMMessage.Type.TXT -> {
                        val txtMessage = (message.body as EMTextMessageBody).message
                        bean.data!!.txtData = txtMessage
                        // Clearing the input also switches the send and add buttons back through
                        // their derived visibility fields.
                        mTxtContent.set("")
                    }
                    EMMessage.Type.IMAGE -> {
                        // The local path serves as both thumbnail and remote URL in the posted
                        // bean.
                        bean.data!!.thumbnailUrl = imagePath
                        bean.data!!.remoteImgUrl = imagePath
                    }
                    EMMessage.Type.CUSTOM -> {
                        when (type) {
                            GroupChatDetailsAdapter.TYPE_SCHEME -> {
                                bean.data!!.schemeBean = schemeBeans?.get(mMsgIndex)
                            }
                            GroupChatDetailsAdapter.TYPE_FANS_PREORDER -> {
                                bean.data!!.preorderBean = preorderBeans?.get(mMsgIndex)
                            }
                            GroupChatDetailsAdapter.TYPE_RING -> {
                                bean.data!!.ringBean = ringBeans?.get(mMsgIndex)
                            }
                        }
                    }
                    else -> {}
                }
                sendMsgResult.postValue(bean)

                // Custom messages are sent one by one: continue with the next list item
                if (message.type == EMMessage.Type.CUSTOM) {
                    // The index is a shared field and this class never resets it, so a new batch
                    // needs it set back to 0. For example, with 2 items: index 0 is sent, becomes
                    // 1, is sent, becomes 2, and the guard then stops.
                    ++mMsgIndex
                    when (type) {
                        GroupChatDetailsAdapter.TYPE_SCHEME -> {
                            // Only the type, group and list are passed on; text and image keep
                            // their defaults, which custom messages do not use.
                            sendMsg(type, groupId, schemeBeans = schemeBeans)
                        }
                        GroupChatDetailsAdapter.TYPE_FANS_PREORDER -> {
                            sendMsg(type, groupId, preorderBeans = preorderBeans)
                        }
                        GroupChatDetailsAdapter.TYPE_RING -> {
                            sendMsg(type, groupId, ringBeans = ringBeans)
                        }
                    }
                }
            }

            override fun onError(code: Int, error: String) {
                // A failed send ends the sequence: the index is not advanced and no further items
                // are sent.
                Log.d(TAG, "onSuccess: 消息发送失败$code$error")
            }

            override fun onProgress(progress: Int, status: String?) {
            }
        })
    }

    var mMsgIndex = 0

    var unReadNum = IntObservableField(0)
    var unReadTxt = StringObservableField()
    lateinit var btnUnreadVisible: ObservableInt
    lateinit var btnSendVisible: ObservableInt
    lateinit var btnAddVisible: ObservableInt

    init {
        // Passing unReadNum as a dependency makes this field notify whenever the count changes,
        // and get() recomputes the value. For example, a count of 3 gives VISIBLE and 0 gives
        // GONE.
        btnUnreadVisible = object : ObservableInt(unReadNum) {
            override fun get(): Int {
                return if (unReadNum.get() > 0) View.VISIBLE else View.GONE
            }
        }

        // Send and add are complementary: empty text hides send and shows add, while any typed
        // text reverses both.
        btnSendVisible = object : ObservableInt(mTxtContent) {
            override fun get(): Int {
                return if (mTxtContent.get().isEmpty()) View.GONE else View.VISIBLE
            }
        }

        btnAddVisible = object : ObservableInt(mTxtContent) {
            override fun get(): Int {
                return if (mTxtContent.get().isEmpty()) View.VISIBLE else View.GONE
            }
        }
    }


    companion object {
        /**
         * Log tag shared by every callback in this class.
         */
        const val TAG = "GroupChatDetails"
    }
}
