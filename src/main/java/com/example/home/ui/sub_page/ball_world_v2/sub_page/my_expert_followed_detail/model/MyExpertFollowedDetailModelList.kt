/*
 * List entry for a followed expert that exposes the expert's follow state and user id through the
 * Concerned interface. It also carries a label flag and a UI position.
 */
package com.example.home.ui.sub_page.ball_world_v2.sub_page.my_expert_followed_detail.model

import com.example.arouter.ext.toIntValue
import com.example.arouter.model.Concerned
import com.example.arouter.model.commone.ExpertRouting
import java.io.Serializable

data class MyExpertFollowedDetailModelList(
    val expertInfo: ExpertRouting? = null,
    var isShowLab: Boolean = false,
    var uiPos:Int = 0
) : Serializable, Concerned {
    /**
     * Reads through the nested expert chain; if any link is null, Kotlin's nullable toString
     * yields the string "null".
     */
    override fun onStatus(): String {
        return expertInfo?.expertUserInfo?.userInfo?.followStatus.toString()
    }

    override fun onUserId(): String {
        return expertInfo?.expertUserInfo?.userInfo?.userId.toString()
    }

    /**
     * Writes back into the shared user info, so the change is visible through expertInfo; nothing
     * is written when any link is null.
     */
    override fun onSetStatus(status: String) {
        expertInfo?.expertUserInfo?.userInfo?.followStatus = status.toIntValue()
    }

}
