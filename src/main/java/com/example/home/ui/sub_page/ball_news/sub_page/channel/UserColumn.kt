/*
 * Holds one user column record; the val fields are fixed at creation, while creator, order index,
 * status, name and showType stay editable.
 */
package com.example.home.ui.sub_page.ball_news.sub_page.channel

data class UserColumn(
    val columnIds: String,
    val createTime: String,
    val id: Int,
    val userId: Int,
    var createUser: String,
    var indexNo: Int,
    var status: Int,
    var columnName: String,//频道名称
    var showType: Int
)
