package com.example.home.ui.bean

/**
 * 切换聊天室显示与隐藏事件
 */
data class ChatRoomVisibleEvent(val visible: Boolean)
