/*
 * Wraps a single EMMessage; data-class equality defers to the message's own equals.
 */
package com.example.arouter.bean

import com.hyphenate.chat.EMMessage

data class ChatRoomNoticeBean(
    val message: EMMessage
)
