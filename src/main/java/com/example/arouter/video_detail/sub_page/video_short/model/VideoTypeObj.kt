/*
 * Describes one video type record; every field has a default, so it can be built empty.
 */
package com.example.arouter.video_detail.sub_page.video_short.model

import java.io.Serializable

data class VideoTypeObj(
    val createTime: String = "",
    val id: String = "",
    val operationUser: Int=0,
    val sort: Int = 0,
    val status: Int = 0,
    val templateCode: String = "",
    val typeName: String?="",
    val updateTime: String = "",
    val updateUser: Int = 0
) : Serializable {
    /**
     * Maps a null typeName to an empty string.
     */
    fun typeNameStr(): String {
        return typeName ?: ""
    }
}
