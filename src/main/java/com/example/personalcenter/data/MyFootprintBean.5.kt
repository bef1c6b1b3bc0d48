package com.example.personalcenter.data

import android.text.TextUtils
import com.example.arouter.model.Concerned

data class MyFootprintBean(val list: List<Data1>){

    class UserComment

    data class News(val autoCutContent: String, val clickTotal: Int, val commentTotal: Int, val contentDetails: ContentDetails, val contentDetailsText: String, val contentImages: List<ContentImageXX>, val contentObjectId: String, val contentPageId: List<Any>, val contentType: Int, val contentTypeExtend: String, val createTime: String, val fristImage: String, val id: String, val isTop: Int, val labelMatch: Int, val labelMatchName: String, val labelStar: Int, val labelStarName: String, val labelTeam: Int, val labelTeamName: String, val likeTotal: Int, val orderId: String, val shareTotal: Int, val status: Int, val times: Int, val title: String, val topic: String, val topics: List<Any>, val userComment: List<UserComment>, val userId: String, val userInfo: UserInfoXX)

    /**
     * isFollow is a var so onSetStatus can change it. onStatus reports it as a decimal string,
     * e.g. 1 becomes "1", which onSetStatus accepts back.
     */
    data class UserInfoXXX(var isFollow: Int, val sign: String, val userFaceUrl: String, val userId: String, val userName: String): Concerned {

        override fun onStatus(): String? {
            return isFollow.toString()
        }

        override fun onUserId(): String? {
            return userId
        }

        // Only a numeric status updates the follow flag.
        override fun onSetStatus(status: String) {
            // isDigitsOnly returns true for an empty string, so the isNotEmpty check keeps "" away
            // from toInt. A digit string beyond Int range still makes toInt throw.
            if (status.isNotEmpty() && TextUtils.isDigitsOnly(status)){
                isFollow = status.toInt()
            }
        }
    }

}
