package com.example.arouter.bean

import com.hyphenate.chat.EMMessage

/**
 * 撤回群消息
 */
data class RecallGroupMsgBean(
        val message: EMMessage
)
