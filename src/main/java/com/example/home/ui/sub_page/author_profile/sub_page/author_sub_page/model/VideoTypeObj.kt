/*
 * Holds one video type record as an immutable Serializable value. Every field defaults to an empty
 * string or zero, so VideoTypeObj() needs no arguments.
 */
package com.example.home.ui.sub_page.author_profile.sub_page.author_sub_page.model

import java.io.Serializable

data class VideoTypeObj(
    val createTime: String = "",
    val id: String = "",
    val operationUser: Int = 0,
    val sort: Int = 0,
    val status: Int = 0,
    val templateCode: String = "",
    val typeName: String = "",
    val updateTime: String = "",
    val updateUser: Int = 0
):Serializable
