package com.example.home.ui.sub_page.ball_news.sub_page.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 球汇首页标签数据实体
 */
@Parcelize
data class BallNewsLabChildModel(
    val labName: String,    //分类名称 => 头条、要闻、关注 等
    val columnName: String, //栏目名称
    val createTime: String = "",
    val createUser: String = "",
    val id: Int = 0,
    val indexNo: Int = 0,
    val status: Int = 0,
): Parcelable {

    /**
     * MyConcern.createMyConcern gives its entry the id MyConcernColumn, so that built entry can be
     * recognised by id.
     */
    companion object {
        const val mAllChannel = 0
        const val mVisibleChannel = 1
        const val mHideChannel = 2

        //我的关注专栏
        const val MyConcernColumn = -100
    }
}
