/*
 * Match-dynamic entry with item type 103, filled entirely from constructor values and turned back
 * into JSON by toString. Its helpers pick what to display: the first topic over topic, fristImage
 * over the first content image, the tag text over the numeric tag, and a Long taken from
 * createTime.
 */
package com.example.arouter.model.commone.news

import com.blankj.utilcode.util.GsonUtils
import com.example.arouter.ext.toLongValue
import com.example.arouter.globle_data.UserInfoModel
import com.example.arouter.model.commone.FootballNewsEntity
import com.example.framework.utils.LogUtils

/**
 * Every property is val, so none can be reassigned after construction; only topics and
 * matchDynamicTimeTagText may be null.
 */
class GameDynamic(val autoCutContent :String ,
                  val  clickTotal :Int,
                  val  commentTotal :Int,
                  val  contentDetails:ContentDetails,
                  val  contentDetailsText :String,
                  val  contentImages:List<ContentImage>,
                  val contentObjectId :String,
                  val contentPageId:List<String>,
                  val contentType :Int,
                  val contentTypeExtend :String,
                  val createTime :String,
                  val fristImage :String,
                  val id :String,
                  val  isHot :Int,
                  val  isTop :Int,
                  val  labelCompetition :Int,
                  val  labelCompetitionName :String,
                  val labelMatch :Int,
                  val  labelMatchName :String,
                  val  labelStar :Int,
                  val  labelStarName :String,
                  val   labelTeam :Int,
                  val   labelTeamName :String,
                  val   likeTotal :Int,
                  val   matchDynamicTimeTag: Int,
                  val   matchDynamicTimeTagText: String?,
                  val  orderId:String,
                  val  shareTotal :Int,
                  val   sportType :Int,
                  val   status :Int,
                  val   times :Int,
                  val   title :String,
                  val   topic :String,
                  val  topics : List<String>?,
                  val   userComment:List<Any>,
                  val   userId :String,
                  val   userInfo: UserInfoModel): FootballNewsEntity {
    override fun toString(): String {
        // Returns the whole object as JSON through Gson, including the nested contentDetails,
        // images and userInfo.
        return GsonUtils.toJson(this)
    }
    fun onTopic(): String? {
        // Unlike OnNews, null and empty topics both fall back to topic; ["a","b"] gives "a".
        return if (topics != null && topics.isNotEmpty()) topics[0] else topic
    }

    fun createTime(): Long {
        return createTime.toLongValue()
    }

    fun onContentImage(): String {
        // fristImage wins when non-empty; with no images the empty fristImage is returned, so the
        // result is never null.
        return if (fristImage.isNotEmpty()) fristImage
        else if(contentImages.isEmpty()) fristImage else contentImages[0].imagesUrl
    }

    fun matchDynamicTime():String{
        // Logs the text tag, printing "null" when it is absent.
        LogUtils.d("matchDynamicTime",matchDynamicTimeTagText.toString())
        // Non-empty text wins; for example, null text with tag 45 returns "45".
        return  if(!matchDynamicTimeTagText.isNullOrEmpty()){
                    matchDynamicTimeTagText
                }else{
                    matchDynamicTimeTag.toString()
                }



    }

    override fun getItemType(): Int {
        return onItemType()
    }

    companion object {
        fun onItemType(): Int {
            return 103
        }
    }
}
