/*
 * Holds a mute status flag plus a muteList that may be null.
 */
package com.example.arouter.bean

data class GroupMsgMuteBean(val status: Boolean,//是否禁言
                            val muteList: List<String>?//禁言列表
)
