/*
 * Friends-circle post with item type 6, whose follow status is read and written through userInfo.
 */
package com.example.arouter.model.commone.news

import android.text.TextUtils

import com.example.arouter.model.Concerned

class FriendsCircleModel : OnNews(),Concerned {

    override fun onStatus(): String {
        // A null userInfo yields the string "null".
        return userInfo?.followStatus.toString()
    }
    override fun onUserId(): String {
        return userId
    }

    override fun onSetStatus(status: String) {//关注

        // Only digit strings are parsed: "1" sets followStatus to 1, while "" or "-1" changes
        // nothing.
        if(status.isNotEmpty() && TextUtils.isDigitsOnly(status)) {
            userInfo?.followStatus = status.toInt()
        }
    }

    override fun getItemType(): Int {
        return onItemType()
    }

    companion object {
        fun onItemType(): Int {
            return 6
        }
    }
}
