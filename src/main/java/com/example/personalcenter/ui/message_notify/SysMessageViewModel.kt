/*
 * Loads the paged list of every message type and the unread counts per type, and marks single
 * messages read, through HTTP calls run in viewModelScope. Results reach the screen through two
 * LiveData fields: data receives each page and unreadNum holds the counts. markRead ties them
 * together: a successful server update sets the message's isRead and lowers the matching count
 * through UnreadMsgNum.minusOne.
 */
package com.example.personalcenter.ui.message_notify

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.example.arouter.model.ListViewModel
import com.example.arouter.model.SysMessageModel
import com.example.arouter.parser.ResponseParser
import com.example.framework.ui.listPage.base_list.multi_list.MultiListPage2ViewModel
import com.example.framework.utils.SignUtils
import kotlinx.coroutines.launch
import org.json.JSONObject
import rxhttp.awaitResult
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 * 系统消息：消息列表、各类未读数与已读标记
 */
class SysMessageViewModel : MultiListPage2ViewModel() {

    /**
     * 各类未读消息数：0 系统通知，1 点赞，2 评论
     */
    data class UnreadMsgNum(
        val notifyCount: Int = 0,
        val likeCount: Int = 0,
        val commentCount: Int = 0,
    ) {
        /**
         * 某条消息已读后，对应类型的未读数减一（不小于 0）
         */
        fun minusOne(messageType: Int): UnreadMsgNum = when (messageType) {
            // Example: notifyCount 3 becomes 2, and 0 stays 0 instead of going negative; a type
            // other than these three returns the same object unchanged.
            SysMessageModel.Notify -> copy(notifyCount = (notifyCount - 1).coerceAtLeast(0))
            SysMessageModel.Like -> copy(likeCount = (likeCount - 1).coerceAtLeast(0))
            SysMessageModel.Comment -> copy(commentCount = (commentCount - 1).coerceAtLeast(0))
            else -> this
        }
    }

    /**
     * Receives one page per request; a null list or a failed request posts an empty list, so
     * observers are notified either way.
     */
    val data = MutableLiveData<List<SysMessageModel>>()
    val unreadNum = MutableLiveData(UnreadMsgNum())

    /**
     * 全部类型的消息，按页请求
     */
    fun requireMessageList() {
        val json = JSONObject()
        json.put("id", ALL_TYPES)
        json.put("page", pageIndex)
        json.put("pageSize", 10)
        // The signature is taken over the exact JSON text that addAll sends, so the body must not
        // change between signing and sending.
        val sign = SignUtils.getSign(json.toString(), "sign")
        viewModelScope.launch {
            RxHttp.postJson("/app/sys/message-info/getUserCommentMessage")
                .addAll(json.toString())
                .add("sign", sign)
                .toParser(object : ResponseParser<ListViewModel.Succeed<SysMessageModel>>() {})
                .awaitResult { data.postValue(it.mList ?: emptyList()) }
                .onFailure { data.postValue(emptyList()) }
        }
    }

    /**
     * Reads the counts straight into UnreadMsgNum; on failure nothing is posted, so unreadNum
     * keeps its last value.
     */
    fun requireUnreadNum() {
        viewModelScope.launch {
            RxHttp.get("/app/sys/message-info/countUnreadMessage")
                .toParser(object : ResponseParser<UnreadMsgNum>() {})
                .awaitResult { unreadNum.postValue(it) }
        }
    }

    /**
     * 标记已读：成功后修改消息状态并减少未读数
     */
    fun markRead(model: SysMessageModel, onRead: () -> Unit) {
        // An already read message sends no request, and onRead is not called.
        if (model.isOnRead()) return
        val json = JSONObject()
        json.put("id", model.id)
        val sign = SignUtils.getSign(json.toString(), "sign")
        viewModelScope.launch {
            RxHttp.postJson("/app/sys/message-info/updateMessageIsRead")
                .addAll(json.toString())
                .add("sign", sign)
                .toParser(object : ResponseParser<String>() {})
                .awaitResult {
                    model.isRead = 1
                    // setValue works here because viewModelScope resumes on the main thread; a
                    // missing value counts as all zeros before the decrement.
                    unreadNum.value = (unreadNum.value ?: UnreadMsgNum()).minusOne(model.messageType)
                    onRead()
                }
        }
    }

    companion object {
        // 与 SubMessageViewModel 的默认值相同：不按类型筛选
        const val ALL_TYPES = -100
    }
}
