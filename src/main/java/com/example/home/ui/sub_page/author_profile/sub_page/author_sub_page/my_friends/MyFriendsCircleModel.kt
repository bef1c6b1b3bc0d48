/*
 * Holds one friends-circle post as a Serializable data record whose fields default to empty or
 * zero, and exposes its createTime text as a Long.
 */
package com.example.home.ui.sub_page.author_profile.sub_page.author_sub_page.my_friends

import com.example.arouter.ext.toLongValue
import java.io.Serializable

/**
 * Only friendImages is nullable, so readers must handle null as well as an empty list.
 */
data class MyFriendsCircleModel(
    val contentType: Int = 0,
    val createTime: String = "",
    val followStatus: Int = 0,
    val friendImages: List<String>? = null,
    val fristImage: String = "",
    val hot: Int = 0,
    val id: String = "",
    val isQiumi: Int = 0,
    val key: String = "",
    val matchDynamicTimeTagText: String = "",
    val matchId: Int = 0,
    val qualityAuthorText: String = "",
    val title: String = "",
    val topic: String = "",
    val userFaceUrl: String = "",
    val userId: String = "",
    val userName: String = ""
):Serializable {

    /* createTime converted to a Long */
    fun onCreateTime(): Long {
        return createTime.toLongValue()
    }

}
