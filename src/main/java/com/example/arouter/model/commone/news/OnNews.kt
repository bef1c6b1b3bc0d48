/*
 * Base news entry shared by article and friends-circle items: fields start empty or zero, most
 * have private setters, and the item type comes from contentType. Helpers choose the topic, the
 * cover image and a numeric create time, and the like contract reads isLike, contentType and id.
 */
package com.example.arouter.model.commone.news

import com.example.arouter.globle_data.UserInfoModel
import com.example.arouter.model.OnIsLiked
import com.example.arouter.model.commone.CommentModel
import com.example.arouter.model.commone.FootballNewsEntity

open class OnNews : FootballNewsEntity, OnIsLiked{
    val autoCutContent :String =""
    var  clickTotal=0
        private set
    var  commentTotal=0
        private set
    var  contentDetails:ContentDetails? =null
        private set
    val  contentDetailsText :String=""
    var  contentImages:List<ContentImage>? =null
        private set
    val contentObjectId :String =""
    var  contentType=0
        private set
    val contentTypeExtend :String=""
    val createTime :String =""
    val fristImage :String=""
    val id :String=""

    var  labelMatch=0
        private set
    val  labelMatchName :String=""
    var  labelStar=0
        private set
    val  labelStarName :String=""
    var  labelTeam=0
        private set
    val   labelTeamName :String=""
    /**
     * likeTotal and isLike are publicly writable, unlike most counters here.
     */
    var   likeTotal=0
    var  orderId:Int=0
        private set

    var   times=0
        private set
    val   title :String=""
    val   topic :String=""
    var  topics : List<String>? =null
        private set
    var  userComment : List<CommentModel>? =null
        private set

    val   userId :String=""
    var   userInfo: UserInfoModel? =null
        private set


    var  shareTotal = 0
        private set
    var   status=0
        private set
    var  isLike:Int =0

    var  isTop =0
        private set


    override fun userId(): String {
        // Uses OnIsLiked's default implementation rather than reading the userId field here.
        return super<OnIsLiked>.userId()
    }
    override fun getItemType(): Int {
        return contentType
    }

    open fun onTopic(): String? {
        // Empty topics gives topic, null gives null, otherwise the first entry.
        return if (topics != null && topics!!.isEmpty()) topic else topics?.get(0)
    }

    fun createTimeValue(): Long {
        return if(createTime.isNotEmpty())
            // Empty gives 0 and "1700" gives 1700; text that is not a whole number makes toLong
            // throw.
            createTime.toLong()
        else 0L
    }

    open fun onContentImage(): String? {
        // An empty list falls back to fristImage, a null list gives null, otherwise the first
        // image URL.
        return if (contentImages != null && contentImages!!.isEmpty()) fristImage
        else contentImages?.get(0)?.imagesUrl
    }

    override fun isOnLiked(): Int {
        return  isLike
    }

    override fun onContentType(): String {
        return contentType.toString()
    }

    override fun contentInfoId(): String {
        return id
    }
}
