package com.example.personalcenter.ui

/**
 * 注册接口返回：登录令牌，以及是否首次注册
 */
data class RegisterBean(
    val token: String = "",
    val firstRegister: Boolean = true,
)
