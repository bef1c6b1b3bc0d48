/*
 * String constants whose values equal their own names, covering logout, user info refresh, token
 * expiry and match filtering.
 */
package com.example.arouter.constant

/**
 * 登录退出
 */
const val UserLogOut = "UserLogOut"

const val RequiredUserInfo = "RequiredUserInfo"
//刷新用户信息
const val RequiredUserInfoUpData = "RequiredUserInfoUpData"
//token失效
const val ApiTokenOut = "ApiTokenOut"
//赛事筛选
const val BallGameFilterEvent = "BallGameFilterEvent"
