/*
 * SysMessageModel variant returning a fixed refresh tag from its companion and a reply hint naming
 * the comment author.
 */
package com.example.personalcenter.ui.message_notify.child.model

import com.example.arouter.model.SysMessageModel

class SubMessageModel : SysMessageModel() {

    override fun refreshTag(): String {
        return mRefreshCTag
    }

    override fun contentHit(): String {
        return "回复@${mComment?.userInfo?.userName}:${content}"
    }

    companion object {
        const val mRefreshCTag = "SubMessageModel"
    }
}
