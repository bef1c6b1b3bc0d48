/*
 * A paged response model whose list holds feed entries, each bundling activity, ad, AI match,
 * banner, comment, match, news, user and video payloads. Almost every nested type only carries
 * values. Aidata turns its numeric strings into ints with a zero fallback, splits a bracketed
 * score string into a zero-padded int list and resolves a display colour. UserInfoXXX implements
 * Concerned, so its follow flag can be read and written as a string.
 */
package com.example.personalcenter.data

import android.graphics.Color
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.example.arouter.R
import com.example.arouter.bean.BallGameBean
import com.example.arouter.model.Concerned
import com.example.framework.global.AppGlobals

/**
 * Paging metadata sits beside the list: pageNum and pageSize locate the page, and pages and total
 * count the full result.
 */
data class MyFootprintBean(
    val isFirstPage: Boolean,
    val isLastPage: Boolean,
    val isNextPage: Boolean,
    val isPreviousPage: Boolean,
    val list: List<Data1>,
    val navigatePageNumbers: List<Any>,
    val pageNum: Int,
    val pageSize: Int,
    val pages: Int,
    val total: Int
) {
    /**
     * One entry carries every payload type at once, with objectType and objectId alongside, and
     * its own click, comment, like and share counters.
     */
    data class Data1(
        val activity: Activity,
        val adInfo: AdInfo,
        val aidata: Aidata,
        val banner: List<Banner>,
        val clickTotal: Int,
        val comment: Comment,
        val commentTotal: Int,
        val likeTotal: Int,
        val match: BallGameBean.Data,
        val matchList: List<MatchX>,
        val news: News,
        val objectId: String,
        val objectType: Int,
        val shareTotal: Int,
        val sumTotal: Int,
        val userId: String,
        val userInfo: UserInfoXXX,
        val video: Video
    )

    /**
     * Declares no members, so an entry's activity holds no readable data.
     */
    class Activity

    class Data


    /**
     * otherMatchId is the only var here, so it can be reassigned after construction while every
     * other field stays fixed.
     */
    data class AdInfo(
        val adType: Int,
        val adUrl: String,
        val channel: Int,
        val createTime: String,
        val createUser: Int,
        val id: String,
        val isOutstation: Int,
        val objectId: String,
        val objectType: Int,
        val status: Int,
        val title: String,
        var otherMatchId: Int,
        val websiteUrl: String
    )

    /**
     * Most ids, scores and numbers here are Strings, and the helper methods below turn them into
     * Ints or a colour for callers.
     */
    data class Aidata(
        val awayLogo: String,
        val awayNameZh: String,
        val awayScores: String,
        val awayShortNameZh: String,
        val awayTeamId: String,
        val competitionId: String,
        val homeLogo: String,
        val homeNameZh: String,
        val homeScores: String,
        val homeShortNameZh: String,
        val homeTeamId: String,
        val id: String,
        val isAiGoals: Int,
        val isAiHalfRes: Int,
        val isAiRes: Int,
        val isAiScore: Int,
        val isCounts: Int,
        val level: Int,
        val matchTime: String,
        val matchTimeLong: String,
        val matchingBcount: Int,
        val numBd: String,
        val numJc: String,
        val numSf: String,
        val otherMatchId: Int,
        val primaryColor: String,
        val res: String,
        val score:String  ,// e.g. "[0,0,1,0,0,0]" or "0-1"
        val shortNameZh: String,
        val type: Int,
        val value: String,
        val matchStatusCode:Int,
        val homeRanking: String,
        val awayRanking: String,
        val userCounts: Int
    ){




        // Returns an Int despite the name. The emptiness check is needed because
        // TextUtils.isDigitsOnly returns true for an empty string, and "".toInt() would throw. For
        // example "1024" gives 1024 and "" or "12a" give 0. A digit string beyond Int range, such
        // as "99999999999", still reaches toInt and throws NumberFormatException.
        fun idStr():Int{
            return if(id.isNotEmpty() && TextUtils.isDigitsOnly(id)){
                id.toInt()
            }else{
                0
            }
        }
        // otherMatchId is already an Int, so it is returned unchanged with no parsing or fallback.
        fun otherMatchIdStr():Int{
            return otherMatchId
        }

        // Follows the same rule as idStr: "58" gives 58, and "" or "x58" give 0.
        fun homeTeamIdV():Int{
            return if(homeTeamId.isNotEmpty() && TextUtils.isDigitsOnly(homeTeamId)){
                homeTeamId.toInt()
            }else{
                0
            }
        }
        // Uses the same rule for the away side, so a missing or non-numeric awayTeamId becomes 0.
        fun awayTeamIdV():Int{
            return if(awayTeamId.isNotEmpty() && TextUtils.isDigitsOnly(awayTeamId)){
                awayTeamId.toInt()
            }else{
                0
            }
        }





        // Parses a bracketed, comma-separated score list and pads it with zeros to at least 7 entries.
        fun  toScoreLs(str: String):MutableList<Int>{
            // The input comes from the argument, not from the score field, so callers choose which
            // string to parse.
            var mutableList  = mutableListOf<Int>();
            // All three characters are required. "[0,0,1,0,0,0]" is split, but "0-1" or a
            // one-element "[3]" add nothing, so the result is seven zeros.
            if(str.contains(']') && str.contains('[')&& str.contains(',')){
                // Brackets are stripped wherever they appear, then the text is split on commas. An
                // entry with a space, such as " 1", is not digits-only and becomes 0.
                var ls2 = str.replace("[","").replace("]","") .split(",")
                for(i in ls2){
                    mutableList.add(toIntValue(i))
                }
            }
            // Padding only raises the size to 7 and never trims. "[0,0,1,0,0,0]" becomes
            // [0,0,1,0,0,0,0], while a nine-element list stays at nine.
            if(mutableList.size < 7){
                val add = (7-  mutableList.size)
                for(i in 0 until add ){
                    mutableList.add(0)
                }
            }
           return mutableList
        }

        private fun toIntValue(str: String):Int{
            // This check has no emptiness test, so an empty element from input like "[1,,2]"
            // passes isDigitsOnly and then throws on "".toInt().
            return    if(TextUtils.isDigitsOnly(str)){
                    str.toInt()
                }else{
                    0
                }
        }

        fun typeValue(): Int {
            return type
        }

        // A non-empty value goes to Color.parseColor, which throws IllegalArgumentException for
        // text it cannot parse. An empty value falls back to the app_main_color resource, resolved
        // through the application context.
        fun primaryColorValue(): Int {
            return  if(primaryColor.isNotEmpty()){
                Color.parseColor(primaryColor)
            }else {
                ContextCompat.getColor(AppGlobals.getApplication(), R.color.app_main_color)

            }

        }




    }

    data class Banner(
        val channel: Int,
        val createTime: String,
        val createUser: Int,
        val id: String,
        val imageUrl: String,
        val indexs: Int,
        val objectId: String,
        val objectType: Int,
        val status: Int,
        val title: String
    )

    /**
     * Replies are held in child as Child objects, whose own child lists use the memberless ChildX,
     * so nesting carries no content past the second level.
     */
    data class Comment(
        val child: List<Child>,
        val commentTotal: Int,
        val content: String,
        val contentImages: List<ContentImageX>,
        val createTime: String,
        val id: String,
        val likeTotal: Int,
        val replyCommentContent: String,
        val replyCommentId: String,
        val replyCommentImages: List<ReplyCommentImageX>,
        val replyCommentUserId: String,
        val replyCommentUserInfo: ReplyCommentUserInfoX,
        val showId: String,
        val showType: Int,
        val showUserId: String,
        val status: Int,
        val topShowId: String,
        val topShowType: Int,
        val userId: String,
        val userInfo: UserInfoX
    )

    /**
     * data is typed as the memberless Data class, and dataGroup is an untyped List<Any>.
     */
    data class MatchX(
        val contentType: Int,
        val createTime: String,
        val data: Data,
        val dataGroup: List<Any>,
        val detail: String,
        val id: String,
        val isTop: Int,
        val orderId: String,
        val title: String
    )

    class UserComment

    /**
     * contentPageId and topics are untyped lists, and userComment holds the memberless
     * UserComment.
     */
    data class News(val autoCutContent: String, val clickTotal: Int, val commentTotal: Int, val contentDetails: ContentDetails, val contentDetailsText: String, val contentImages: List<ContentImageXX>, val contentObjectId: String, val contentPageId: List<Any>, val contentType: Int, val contentTypeExtend: String, val createTime: String, val fristImage: String, val id: String, val isTop: Int, val labelMatch: Int, val labelMatchName: String, val labelStar: Int, val labelStarName: String, val labelTeam: Int, val labelTeamName: String, val likeTotal: Int, val orderId: String, val shareTotal: Int, val status: Int, val times: Int, val title: String, val topic: String, val topics: List<Any>, val userComment: List<UserComment>, val userId: String, val userInfo: UserInfoXX)

    /**
     * isFollow is a var, unlike in the other user types, so onSetStatus can change this object in
     * place.
     */
    data class UserInfoXXX(var isFollow: Int, val sign: String, val userFaceUrl: String, val userId: String, val userName: String): Concerned {

        /**
         * The Int flag is reported as text, so 1 becomes "1".
         */
        override fun onStatus(): String {
            return isFollow.toString()
        }

        override fun onUserId(): String {
            return userId
        }

        // Only a numeric status updates the follow flag.
        override fun onSetStatus(status: String) {
            // The emptiness check is needed because isDigitsOnly accepts "", which toInt would
            // reject. For example "1" sets 1, "" and "yes" leave the flag as it is, and an
            // out-of-range digit string throws from toInt.
            if (status.isNotEmpty() && TextUtils.isDigitsOnly(status)){
                isFollow = status.toInt()
            }
        }
    }

    class ChildX

    /**
     * followStatus is mutable, but Video does not implement Concerned, so it is not reachable
     * through onSetStatus.
     */
    data class Video(
        val createTime: String,
        val id: String,
        val status: Int,
        val userId: String,
        val vFrontCover: String,
        val vNo: String,
        val vProfile: String,
        val vShowType: Int,
        val vSize: Int,
        val vTimes: String,
        val vTitle: String,
        val vTxyfileid: String,
        val vTxyurl: String,
        val vType: Int,
        val vUrl: String,
        val userFaceUrl: String,
        val userName: String,
        var followStatus: Int // 关注状态
    )

    /**
     * Has the same shape as Comment but uses its own nested types, so a Comment and a Child are
     * never equal or interchangeable.
     */
    data class Child(
        val child: List<ChildX>,
        val commentTotal: Int,
        val content: String,
        val contentImages: List<ContentImage>,
        val createTime: String,
        val id: String,
        val likeTotal: Int,
        val replyCommentContent: String,
        val replyCommentId: String,
        val replyCommentImages: List<ReplyCommentImage>,
        val replyCommentUserId: String,
        val replyCommentUserInfo: ReplyCommentUserInfo,
        val showId: String,
        val showType: Int,
        val showUserId: String,
        val status: Int,
        val topShowId: String,
        val topShowType: Int,
        val userId: String,
        val userInfo: UserInfo
    )

    /**
     * UserInfo, ReplyCommentUserInfo, UserInfoX and ReplyCommentUserInfoX share identical fields
     * but are distinct types. Data-class equality between them is therefore always false.
     */
    data class UserInfo(
        val isFollow: Int,
        val sign: String,
        val userFaceUrl: String,
        val userId: String,
        val userName: String
    )

    data class ReplyCommentUserInfo(
        val isFollow: Int,
        val sign: String,
        val userFaceUrl: String,
        val userId: String,
        val userName: String
    )

    /**
     * The four image classes share height, imagesUrl and width but remain separate types, so none
     * can be passed where another is expected.
     */
    data class ReplyCommentImage(
        val height: Int,
        val imagesUrl: String,
        val width: Int
    )

    data class ContentImage(
        val height: Int,
        val imagesUrl: String,
        val width: Int
    )

    data class UserInfoX(
        val isFollow: Int,
        val sign: String,
        val userFaceUrl: String,
        val userId: String,
        val userName: String
    )

    data class ReplyCommentUserInfoX(
        val isFollow: Int,
        val sign: String,
        val userFaceUrl: String,
        val userId: String,
        val userName: String
    )

    data class ReplyCommentImageX(
        val height: Int,
        val imagesUrl: String,
        val width: Int
    )

    data class ContentImageX(
        val height: Int,
        val imagesUrl: String,
        val width: Int
    )

    data class ContentDetails(
        val contentDetails: String,
        val fromName: String,
        val fromUrl: String,
        val id: String,
        val manageTitle: String
    )

    data class ContentImageXX(
        val height: Int,
        val imagesUrl: String,
        val width: Int
    )

    /**
     * This is the only user type with account and identity fields such as phoneNumber, realName,
     * identityCardNo, registerIp and the binding flags.
     */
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
