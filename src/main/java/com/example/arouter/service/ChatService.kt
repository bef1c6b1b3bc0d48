package com.example.arouter.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.example.arouter.bean.ChatRoomNoticeBean
import com.example.arouter.bean.GroupChatNoticeBean
import com.example.arouter.bean.GroupDialogMsgBean
import com.example.arouter.bean.GroupMsgMuteBean
import com.example.arouter.bean.GroupRemoveUserBean
import com.example.arouter.bean.RecallGroupMsgBean
import com.example.arouter.helper.PushReceiver
import com.example.framework.storage.CacheUtils
import com.hyphenate.EMGroupChangeListener
import com.hyphenate.EMMessageListener
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMMessage
import org.greenrobot.eventbus.EventBus

/**
 * Started by the home screen while the app runs: hands the IM events on to the screens. Group
 * messages go to the open group chat (EventBus), and, while no group chat is open and "do not
 * disturb" is off, to the home screen's message card (local broadcast "APPChatMsg"); chat-room
 * messages go to the live room; recalls, mutes and removals to the group chat.
 */
class ChatService : Service() {

    private val messageListener = object : EMMessageListener {
        override fun onMessageReceived(messages: MutableList<EMMessage>) {
            messages.forEach { message ->
                when (message.chatType) {
                    EMMessage.ChatType.GroupChat -> {
                        EventBus.getDefault().post(GroupChatNoticeBean(message))
                        if (!CacheUtils.getGroupOfInside() && !CacheUtils.getGroupChatMsgDND()) {
                            LocalBroadcastManager.getInstance(this@ChatService).sendBroadcast(
                                Intent(PushReceiver.ChatMsg).putExtra(PushReceiver.ChatMsgData, GroupDialogMsgBean(message))
                            )
                        }
                    }
                    EMMessage.ChatType.ChatRoom -> EventBus.getDefault().post(ChatRoomNoticeBean(message))
                    else -> {}
                }
            }
        }

        override fun onMessageRecalled(messages: MutableList<EMMessage>) {
            messages.forEach { EventBus.getDefault().post(RecallGroupMsgBean(it)) }
        }
    }

    private val groupListener = object : EMGroupChangeListener {
        override fun onMuteListAdded(groupId: String, mutes: MutableList<String>?, muteExpire: Long) {
            EventBus.getDefault().post(GroupMsgMuteBean(true, mutes))
        }

        override fun onMuteListRemoved(groupId: String, mutes: MutableList<String>?) {
            EventBus.getDefault().post(GroupMsgMuteBean(false, mutes))
        }

        override fun onUserRemoved(groupId: String, groupName: String) {
            EventBus.getDefault().post(GroupRemoveUserBean(groupName, groupId))
        }
    }

    override fun onCreate() {
        super.onCreate()
        EMClient.getInstance().chatManager().addMessageListener(messageListener)
        EMClient.getInstance().groupManager().addGroupChangeListener(groupListener)
    }

    override fun onDestroy() {
        EMClient.getInstance().chatManager().removeMessageListener(messageListener)
        EMClient.getInstance().groupManager().removeGroupChangeListener(groupListener)
        super.onDestroy()
    }

    override fun onBind(intent: Intent): IBinder? = null
}
