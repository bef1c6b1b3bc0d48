/*
 * Holds one expert recommendation for a column and turns its coded integer fields into display
 * values. The sale type drives two matching lookups, one for the tag text or price span and one
 * for its color. The scheme type maps to a match-mode label, and red status and creation time get
 * small helpers. Resources come from the global application, so no Context is passed in.
 */
package com.example.home.ui.sub_page.author_profile.sub_page.author_sub_page.column.model

import androidx.core.content.ContextCompat

import com.example.arouter.ext.toLongValue
import com.example.arouter.utils.MyDateUtils
import com.example.framework.global.AppGlobals
import com.example.framework.utils.JssSpannableString
import com.example.framework.utils.PixUtils
import com.example.home.R

/**
 *
 * description: 专栏修改中->专家内容
 */
data class ExpertRecommendInfo(
    val bugTotal: Int,
    val createTime: String,
    val enableRefund: Int,//是否可退费 0 不可退费 1可退费
    val expertId: Int,
    val expertWinning: Int,
    val id: String,
    val isPreview: Int,//是否可预览 0：不可预览  1：可预览
    val isTwoMatch: Int,  //是否串关(0:单关 1:串关 )
    val rateReturn: Int,
    val recommendDetails: String,
    val recommendTitle: String,
    val salePriceM: Int,
    val salePriceM2: Int,
    val salePriceUser: Int,
    val sfcNum: String = "",//胜负彩期号
    val saleType: Int,//定价类型：1：免费  2：M+会员免费  3：定价
    val schemeType: Int, //方案类型：  1：单场   2:串场
    val specialId: String,//专栏id
    val sportType: Int,
    val status: Int,
    val isRed: Int//是不是中红了,1中,0没中
) {
    fun bugTotal() = bugTotal.toString()

    /**
     * Example: saleType 3 with salePriceUser 58 builds the text "58\t★", and the star is given a
     * centered 16dp ball image; any code outside 1 to 3 yields an empty tag.
     */
    fun saleTag(): CharSequence = when (saleType) {
        saleFree  //1
        -> "限时免费"
        sale_M_Member_Free //2
        -> "M+会员免费"
        salePay//3
        -> {
            JssSpannableString(AppGlobals.getApplication(), "$salePriceUser\t★")
                .first("★")
                .addImgCenter(R.mipmap.ball_icon, PixUtils.dp2px(16))
        }
        else -> ""

    }


    /**
     * Uses the same three sale codes as saleTag, so a new sale type needs a branch in both;
     * unknown codes fall back to transparent.
     */
    fun saleTagColor(): Int = when (saleType) {
        saleFree//1
        -> ContextCompat.getColor(AppGlobals.getApplication(), com.example.arouter.R.color.app_main_color)
        sale_M_Member_Free //2
        -> ContextCompat.getColor(AppGlobals.getApplication(), com.example.arouter.R.color.color_deep_red1)
        salePay //3
        -> ContextCompat.getColor(AppGlobals.getApplication(), com.example.arouter.R.color.color_EC7323)
        else -> ContextCompat.getColor(AppGlobals.getApplication(), android.R.color.transparent)
    }

    /*创建时间*/
    fun createTime() = MyDateUtils.millis(createTime.toLongValue())


    /*方案类型：  1:单场    2:串场*/
    fun scheme(): String = when (schemeType) {
        /*1*/    SimpleSpot-> "单场"
        /*2*/   ChainSpot -> "串场"
        else -> ""
    }

    fun isOnRed() = isRed == 1 //是否中红

    companion object {
        /**推荐状态*/
        const val statusOnSales = 1
        const val statusOnHistory = 3


        /*方案类型*/
        const val NieSpot = 4
        /**
         * Only codes 1 and 2 get a label in scheme(); NieSpot (4) falls to its empty-string
         * branch.
         */
        const val ChainSpot = 2
        const val SimpleSpot = 1


        const val TargetOn = 1

        /** 定价类型 1：免费  2，M+会员免费  3：定价*/
        const val saleFree = 1
        const val salePay = 3
        const val sale_M_Member_Free = 2
    }
}
