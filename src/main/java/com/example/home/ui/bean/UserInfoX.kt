/*
 * Holds one user's profile as a data class whose properties are all read-only, so it gets equals,
 * hashCode, copy and toString over every field.
 */
package com.example.home.ui.bean

/**
 * Every property is non-nullable and has no default, so each one must be given a value when the
 * class is built; isAuthentication is an Int, while the binding flags are Boolean.
 */
data class UserInfoX(
    val area: String,
    val cardUrl: String,
    val cardUrlBack: String,
    val city: String,
    val email: String,
    val exp: Int,
    val id: String,
    val identityCardNo: String,
    val isAuthentication: Int,
    val isBindingEmail: Boolean,
    val isBindingQq: Boolean,
    val isBindingWechat: Boolean,
    val isBindingWeibo: Boolean,
    val level: Int,
    val phoneNumber: String,
    val province: String,
    val qq: String,
    val realName: String,
    val registerIp: String,
    val sex: Int,
    val sign: String,
    val signDays: Int,
    val userFaceUrl: String,
    val userId: String,
    val userLoginId: String,
    val userName: String,
    val wechat: String
)
