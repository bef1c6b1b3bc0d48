/*
 * Serializable user profile model, open for subclassing, with a default for every field.
 */
package com.example.arouter.globle_data

import java.io.Serializable

/**
 * Every parameter has a default, so the class can be built with no arguments. Counts such as
 * likeCount are held as strings, and likeCount defaults to "0" while the others default to empty.
 * Fields declared var can be edited in place, and the rest are fixed after construction. The flag
 * fields are ints, not booleans: isAboutQiuMi returns true only when isQiumi is exactly 1, so 0 or
 * 2 both give false. groupIds holds ChatRoomGroupId entries, which are Serializable too.
 */
open class UserInfoModel(
    var area: String = "",
    val attentionCount: String = "",
    val cardUrl: String = "",
    val cardUrlBack: String = "",
    var city: String = "",
    val commentCount: String = "",
    val exp: Int = 0,
    val fansCount: String = "",
    val id: String = "",
    val isAuthentication: Int = 0,
    val isBindingQq: Boolean = false,
    val isBindingWechat: Boolean = false,
    val isBindingWeibo: Boolean = false,
    val level: Int = 0,
    var likeCount: String = "0",
    var phoneNumber: String = "",
    var province: String = "",
    val registerIp: String = "",
    var sex: Int = 0,
    val shareCount: String = "",
    val sign: String = "",
    var userFaceUrl: String = "",
    val userId: String = "",
    val userLoginId: String = "",
    var userName: String = "",
    val userHeadAudit: Int = 0,
    val userHeadAuditMsg: String = "",
    val userIdentityAudit: Int = 0,
    val userIdentityAuditMsg: String = "",
    val userInfoAudit: Int = 0,
    val userInfoAuditMsg: String = "",
    val userNameAudit: Int = 0,
    val userNameAuditMsg: String = "",
    val isEmptyUser:Boolean=false,
    var isFollow: Int = 0, //是否是已关注    0=未关注
    var followStatus:Int = 0, //龙虎榜关注状态
    var followCount:Int = 0, //用户关注数量
    var expertId:Long = 0, //用户expertId
    var isVip:Int = 0, //用户紧凑VIP
    var isVipM2:Int = 0, //用户高级VIP
    var isAgent:Int = 0, //用户代理商vip
    var isQiumi:Int = 0, //用户求米
    val isQualityAuthor: Int = 0,
    val qualityAuthorText:String = "",
    val groupIds:List<ChatRoomGroupId>? = null,
):Serializable {
    /**
     * 是否为求米
     */
    fun isAboutQiuMi():Boolean = this.isQiumi == 1
}
