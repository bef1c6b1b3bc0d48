/*
 * Holds one "plan" search result, made of expert and user details plus a list of column items, and
 * reports the plan item type so the list adapter can pick its row. Through Concerned it exposes
 * the follow status and user id and lets that status be rewritten in place on the shared user
 * object.
 */
package com.example.home.ui.sub_page.ball_world_v2.sub_page.ball_world_search.search_content.model

import com.example.arouter.ext.toIntValue
import com.example.arouter.globle_data.UserInfoModel
import com.example.arouter.model.Concerned
import com.example.arouter.model.commone.ExpertInfo
import com.example.arouter.model.commone.ExpertRecommendInfo
import com.example.home.ui.sub_page.author_profile.sub_page.author_sub_page.column.model.ItemColumn

data class SearchContentPlan(
        var uiPos:Int = 0,
        val expertRecommendInfo: ExpertRecommendInfo? = null,
        val expertInfo: ExpertInfo? = null,
        val userInfo: UserInfoModel? = null,
        val item: List<ItemColumn>? = null
) : SearchContentModel() , Concerned {
    /**
     * When userInfo is null the result is the literal string "null", not an empty string.
     */
    override fun onStatus(): String {
        return userInfo?.followStatus.toString()
    }

    override fun onUserId(): String {
        return userInfo?.userId.orEmpty()
    }

    /**
     * If userInfo is null the new status is dropped and nothing is stored.
     */
    override fun onSetStatus(status: String) {
        userInfo?.followStatus = status.toIntValue()
    }

    companion object{
        /**
         * This value is 2, the same as SearchContentModel.planType.
         */
        const val onItemType = 2
    }
    override fun getItemType(): Int {
        return onItemType
    }
}
