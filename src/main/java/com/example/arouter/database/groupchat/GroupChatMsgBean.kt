/*
 * Room row pairing a userId with a string map of group data.
 */
package com.example.arouter.database.groupchat

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "t_group_chat")
data class GroupChatMsgBean(
    val userId: String,
    val groupInfos: Map<String, String>
) {
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
}
