package com.example.home.ui.bean

/**
 * 聊天室数据事件，用于传递直播间信息
 */
data class ChatRoomsEvent(val rooms: List<LiveRoomBeanItem>)
