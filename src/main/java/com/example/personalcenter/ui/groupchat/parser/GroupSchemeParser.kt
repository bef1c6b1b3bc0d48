/*
 * Fills one chat row that shares an expert's recommendation, choosing sender-side or receiver-side
 * views by comparing the message's userId with "qmb" plus the logged-in user's id. Before any view
 * is touched, it derives the hit rate, the streak count and the recent-hit text from schemeType.
 * Values 1, 2 and 4 each select the matching field of expertInfo. Any other or null schemeType
 * gives "0" for the hit rate and an empty string for the other two.
 */
package com.example.personalcenter.ui.groupchat.parser

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.arouter.bean.GroupChatDetailsBean
import com.example.arouter.ext.showCircleImage
import com.example.arouter.ext.toIntValue
import com.example.framework.bean.UserInfoBean
import com.example.personalcenter.R
import com.ruffian.library.widget.RTextView

/**
 * 获取<专家稿>布局数据
 */
fun getSchemeData(userInfoBean: UserInfoBean?, holder: BaseViewHolder, myData: GroupChatDetailsBean.Data) {
    val scheme = myData.schemeBean
    // schemeBean must be non-null, or the !! throws. expertRecommendInfo may be null, which sends
    // each of the when blocks below to its else branch.
    val expertRecommendInfo = scheme!!.expertRecommendInfo
    val userInfo = scheme.expertUserInfo.userInfo
    val expertInfo = scheme.expertUserInfo.expertInfo
    //处理命中率
    val hitRate = when (expertRecommendInfo?.schemeType) {
        1 -> {
            "${expertInfo.winningSingle.toIntValue()}"
        }
        2 -> {
            "${expertInfo.winningTwo.toIntValue()}"
        }
        4 -> {
            "${expertInfo.winningNine.toIntValue()}"
        }
        else -> "0"
    }


    var tag = when (expertRecommendInfo?.schemeType) {
        1 -> {
            expertInfo.tagContinuity
        }
        2 -> {
            expertInfo.tagContinuityTwo
        }
        4 -> {
            expertInfo.tagContinuityNine
        }
        else -> ""
    }

    var tagHistory = when (expertRecommendInfo?.schemeType) {
        1 -> {
            expertInfo.tagContinuityHistory
        }
        2 -> {
            expertInfo.tagContinuityTwoHistory
        }
        4 -> {
            expertInfo.tagContinuityNineHistory
        }
        else -> ""
    }.let {
        // A null history field becomes an empty string, so the later "连红" label does not read
        // "null" when the history value is the one shown.
        if (it == null) ""
        else it
    }
    //当前连红为空或不足3时,使用历史连红
    tagHistory = if (tag.isNullOrEmpty() || tag.toIntValue() == 0 || tag.toIntValue() < 3) {
        tagHistory
    } else tag

    //根据当期方案的类型展示文案
    tag = when (expertRecommendInfo?.schemeType) {
        1 -> {
            expertInfo.recentlyHitSingle
        }
        2 -> {
            expertInfo.recentlyHitTwo
        }
        4 -> {
            expertInfo.recentlyHitNine
        }
        else -> ""
    }

    if (myData.userId == "qmb${userInfoBean?.userId}") {
        holder.getView<ImageView>(R.id.ivHeadMine1).showCircleImage(userInfo.userFaceUrl)
        holder.getView<TextView>(R.id.tvUserNameMine).text = userInfo.userName
        holder.getView<RTextView>(R.id.tvRecentRecordMine).text = tag
        holder.getView<RTextView>(R.id.tvEvenRedMine).text = "$tagHistory" + "连红"
        holder.getView<RTextView>(R.id.tvRateReturnMine).text = "${expertRecommendInfo?.rateReturn}%回报"
        holder.getView<RTextView>(R.id.tvHitRateMine).text = "$hitRate" + "%命中"
        holder.getView<TextView>(R.id.tvDescribeMine).text = expertRecommendInfo?.recommendTitle
    } else {
        holder.getView<ImageView>(R.id.ivHeadOther1).showCircleImage(userInfo.userFaceUrl)
        holder.getView<TextView>(R.id.tvUserNameOther).text = userInfo.userName
        holder.getView<RTextView>(R.id.tvRecentRecordOther).text = tag
        holder.getView<RTextView>(R.id.tvEvenRedOther).text = "$tagHistory" + "连红"
        holder.getView<RTextView>(R.id.tvRateReturnOther).text = "${expertRecommendInfo?.rateReturn}%回报"
        holder.getView<RTextView>(R.id.tvHitRateOther).text = "$hitRate" + "%命中"
        holder.getView<TextView>(R.id.tvDescribeOther).text = expertRecommendInfo?.recommendTitle
    }
}
