/*
 * Carries one EMMessage; same shape as ChatRoomNoticeBean, yet a separate type.
 */
package com.example.arouter.bean

import com.hyphenate.chat.EMMessage

data class GroupChatNoticeBean(
    val message: EMMessage
)
