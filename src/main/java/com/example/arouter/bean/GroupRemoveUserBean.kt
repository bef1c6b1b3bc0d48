package com.example.arouter.bean

/**
 * 群组踢人的实体
 */
data class GroupRemoveUserBean(
        val groupName: String,
        val groupId: String
)
