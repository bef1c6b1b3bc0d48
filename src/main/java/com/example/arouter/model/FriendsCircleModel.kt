/*
 * Models a followable friends-circle feed item. The Concerned methods read and write followStatus
 * as text, getClazzModel gives the List<FriendsCircleModel> type used for parsing, and getItemType
 * reports the companion's fixed type 6.
 */
package com.example.arouter.model

import com.example.arouter.R
import com.example.arouter.ext.isDigits
import com.example.framework.utils.LogUtils
import ikidou.reflect.TypeBuilder
import java.io.Serializable
import java.lang.reflect.Type
import java.util.List

data class FriendsCircleModel(var msg: String = "") : BallNewsModel(), Concerned, Serializable {

    override fun onStatus(): String = followStatus.toString()

    override fun onUserId(): String = userId.toString()

    override fun getClazzModel(): Type = TypeBuilder.newInstance(List::class.java).beginSubType(FriendsCircleModel::class.java).endSubType().build()

    override fun onSetStatus(status: String) {
        LogUtils.d("onAddConcern", "onSetStatus" + "  " + status)
        // Strings that fail isDigits are ignored and leave followStatus unchanged.
        if (status.isDigits()) {
            this.followStatus = status.toInt()
        }
    }

    /**
     * Returns a string resource id: status 1 gives concerned, and any other value, such as 0,
     * gives concern.
     */
    fun onConcernStr() = if (followStatus == 1) R.string.concerned else R.string.concern

    override fun getItemType() = onItemType()

    companion object {
        fun onItemType() = 6
    }

}
