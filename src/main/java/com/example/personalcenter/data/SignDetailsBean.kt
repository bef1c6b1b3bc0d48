/*
 * Holds a sign-in summary plus its individual sign-in records; list entries may be null, so
 * readers must handle null items.
 */
package com.example.personalcenter.data

data class SignDetailsBean(val signDays: Int,val sum: String,val userSignList: List<UserSign?>){

    data class UserSign(
        val id: String,
        val signTime: String,
        val signTimeStr: String,
        val userId: String
    )
}
