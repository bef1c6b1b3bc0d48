/*
 * Wraps an expert's user info as a serializable list item and exposes its follow status and user
 * id through the Concerned interface.
 */
package com.example.home.ui.sub_page.ball_world_v2.sub_page.my_expert_followed

import com.example.arouter.ext.toIntValue
import com.example.arouter.model.Concerned
import com.example.arouter.model.commone.ExpertUserInfo

import java.io.Serializable

data class MyExpertFollowedModel(
    val msg: String = "",
    var uiPos: Int = 0,
    val expertInfo: ExpertUserInfo
) : Serializable, Concerned {
    override fun onStatus(): String {
        // When userInfo or followStatus is null, Kotlin's nullable toString returns the text
        // "null", not an empty string.
        return expertInfo.userInfo?.followStatus.toString()
    }

    override fun onUserId(): String {
        return expertInfo.userInfo?.userId ?: ""
    }

    override fun onSetStatus(status: String) {
        expertInfo.userInfo?.followStatus = status.toIntValue()
    }
}
