package com.example.personalcenter.data

/**
 * Equality and hashCode come only from these five values; the nested classes are not properties of
 * this class, so they never take part in them.
 */
data class MyFootprintBean(
    val code: Int,
    val msg: String,
    val status: Boolean,
    val timestamp: Long,
    val totalElements: Int
) {
    data class ContentDetails(
        val contentDetails: String,
        val fromName: String,
        val fromUrl: String,
        val id: String,
        val manageTitle: String
    )

    /**
     * With no properties and no data modifier, two instances are equal only if they are the same
     * object.
     */
    class UserComment

    data class ContentImageXX(
        val height: Int,
        val imagesUrl: String,
        val width: Int
    )

    data class UserInfoXX(
        val area: String,
        val cardUrl: String,
        val cardUrlBack: String,
        val city: String,
        val exp: Int,
        val id: String,
        val identityCardNo: String,
        val isAuthentication: Int,
        val isBindingQq: Boolean,
        val isBindingWechat: Boolean,
        val isBindingWeibo: Boolean,
        val level: Int,
        val phoneNumber: String,
        val province: String,
        val realName: String,
        val registerIp: String,
        val sex: Int,
        val sign: String,
        val userFaceUrl: String,
        val userId: String,
        val userLoginId: String,
        val userName: String
    )
}
