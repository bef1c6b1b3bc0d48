/*
 * Serializable record for one chat-room group, with defaults so every field can be omitted.
 */
package com.example.arouter.globle_data

import java.io.Serializable

data class ChatRoomGroupId(
    val groupId: String = "",
    val groupPosition: Int = 0,
    val noDisturbing:Int=0,
    val groupName: String = "",
    val managerIds:List<String>?=null,
    val serviceIds:List<String>?=null
):Serializable
