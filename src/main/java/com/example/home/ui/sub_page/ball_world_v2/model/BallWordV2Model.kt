/*
 * Wraps one ColumnModel as a multi-type list row. The row's view type comes from itemContentL,
 * which is onSales (1) or onHistory (3). The Concerned methods read and write the follow status
 * nested in expertUserInfo.userInfo.
 */
package com.example.home.ui.sub_page.ball_world_v2.model

import com.example.arouter.ext.toIntValue
import com.example.arouter.model.Concerned
import com.example.framework.ui.recycler.multi22.JssNewMultiItemEntity
import com.example.home.ui.sub_page.author_profile.sub_page.author_sub_page.column.model.ColumnModel

data class BallWordV2Model(
    val msg: String = "",
    val itemContentL:  Int =  onSales,

    var mColumn: ColumnModel?=null,
    var uiPost: Int = 0,
    //显示标签
    var isShowLab: Boolean = false
) : JssNewMultiItemEntity, BallWordV2ModelIdeal, Concerned {

    override fun getItemType(): Int {
        return (itemContentL)
    }

    /**
     * Returns false whenever the column or its recommend info is absent.
     */
    fun targetStatus():Boolean{
        return mColumn?.expertRecommendInfo?.isOnRed() ?: false
    }


    /**
     * If any link in the chain is null, Kotlin's nullable toString yields the text "null".
     */
    override fun onStatus(): String {
        return mColumn?.expertUserInfo?.userInfo?.followStatus.toString()
    }

    override fun onUserId(): String {
        return mColumn?.expertUserInfo?.userInfo?.userId.toString()
    }

    /**
     * Changes the shared ColumnModel in place, and does nothing if any nested object is null.
     */
    override fun onSetStatus(status: String) {
        mColumn?.expertUserInfo?.userInfo?.followStatus = status.toIntValue()
    }

    companion object {
        const val onSales = 1    //在售
        const val onHistory = 3    //历史
    }

}
