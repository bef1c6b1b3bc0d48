/*
 * Holds a paged list of match items and lets each item, with its nested tree of lottery options,
 * travel through an Android Parcel. PublishPreOrderBean wraps paging flags and counts around a
 * mutable list of PreOrderBeanItem. Each item holds an optional list of LotteryInfoParent, each of
 * those an optional list of LotteryInfo, and each of those an optional list of LotteryRes. Every
 * level writes its fields in a fixed order in writeToParcel and reads them back in that same
 * order, so a change on one side must be made on the other. A nullable list is written as a 0/1
 * presence flag, then a size, then the elements.
 */
package com.example.personalcenter.data

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable

import androidx.core.content.ContextCompat

import com.example.arouter.R
import com.example.framework.global.AppGlobals

/**
 * Paging envelope around the item list. It is not Parcelable itself, so only its items, not the
 * page as a whole, can be written to a Parcel. The list is mutable, so callers can change its
 * contents in place.
 */
data class PublishPreOrderBean(
    /**
     * 是否是第一页
     */
    val isFirstPage: Boolean,
    /**
     * 是否是最后一页
     */
    val isLastPage: Boolean,
    /**
     * 下一页
     */
    val isNextPage: Boolean,
    /**
     * 上一页
     */
    val isPreviousPage: Boolean,
    val list: MutableList<PreOrderBeanItem>,
    /**
     * 分页信息下标
     */
    val navigatePageNumbers: List<Any>,
    val pageNum: Int,
    val pageSize: Int,
    val pages: Int,
    val total: Int,
) {
    /**
     * One match row. Only select and lotteryInfoParentList are var. As data class properties they
     * also count in equals and hashCode, so changing them changes how the item compares. The
     * Parcel constructor passes values by position, so the order of these parameters is part of
     * the parcel layout.
     */
    data class PreOrderBeanItem(
        val awayLogo: String,
        val awayNameZh: String,
        /**
         * 排名
         */
        val awayRanking: String,
        /**
         * 比分
         */
        val awayScores: String,
        val awayShortNameZh: String,
        val awayTeamId: Int,
        val bdRq: String,
        val competitionId: Int,
        val homeLogo: String,
        val homeNameZh: String,
        /**
         * 排名
         */
        val homeRanking: String,
        /**
         * 比分
         */
        val homeScores: String,
        val homeShortNameZh: String,
        val homeTeamId: Int,
        val id: Int,
        val isAiGoals: Int,
        val isAiHalfRes: Int,
        val isAiRes: Int,
        val isAiScore: Int,
        val isCounts: Int,
        val jcRq: String,
        val matchStatusCode: Int,
        val matchTime: String,
        val matchTimeLong: String,
        val matchingBcount: Int,
        val numBd: String,
        val numJc: String,
        val numSf: String,
        val otherMatchId: Int,
        val primaryColor: String,
        val res: String,
        val score: String,
        val shortNameZh: String,
        val type: Int,
        val userCounts: Int,
        val userId: String,
        val userRecommendPreId: String,
        val value: String,
        /**
         * 展示值
         */
        val resultStr: String,
        var select: Boolean = false,
        val resultOddsData: String,
        val resultStrWithOddsData: String,
        var lotteryInfoParentList: MutableList<LotteryInfoParent>? = null
    ) : Parcelable {
        /**
         * 主色调
         */
        fun primaryColorValue(): Int {
            // An empty string falls back to the app's main color. A non-empty value goes to
            // Color.parseColor, which takes forms like "#RRGGBB" or "#AARRGGBB" and throws
            // IllegalArgumentException for text it cannot parse.
            return if (primaryColor.isNotEmpty()) {
                Color.parseColor(primaryColor)
            } else {
                // Reads the resource through the application context from AppGlobals, so no
                // Activity is needed to get the fallback.
                ContextCompat.getColor(AppGlobals.getApplication(), R.color.app_main_color)
            }
        }

        /**
         * Each read feeds the next constructor parameter by position. It must match both the
         * parameter order above and the write order in writeToParcel. The !! reads hold because
         * every String property is non-null when it is written.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readString()!!,
            if (parcel.readInt() == 0) null else mutableListOf<LotteryInfoParent>().apply {
                // Reached only when the presence flag was 1. The next int is the element count,
                // and that many LotteryInfoParent records follow it.
                val length = parcel.readInt()
                repeat(length) {
                    this.add(LotteryInfoParent.CREATOR.createFromParcel(parcel))
                }
            }
        ) {
        }

        /**
         * Writes every property in declaration order. Ints and strings go directly; booleans and
         * lists need the encodings below.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(awayLogo)
            parcel.writeString(awayNameZh)
            parcel.writeString(awayRanking)
            parcel.writeString(awayScores)
            parcel.writeString(awayShortNameZh)
            parcel.writeInt(awayTeamId)
            parcel.writeString(bdRq)
            parcel.writeInt(competitionId)
            parcel.writeString(homeLogo)
            parcel.writeString(homeNameZh)
            parcel.writeString(homeRanking)
            parcel.writeString(homeScores)
            parcel.writeString(homeShortNameZh)
            parcel.writeInt(homeTeamId)
            parcel.writeInt(id)
            parcel.writeInt(isAiGoals)
            parcel.writeInt(isAiHalfRes)
            parcel.writeInt(isAiRes)
            parcel.writeInt(isAiScore)
            parcel.writeInt(isCounts)
            parcel.writeString(jcRq)
            parcel.writeInt(matchStatusCode)
            parcel.writeString(matchTime)
            parcel.writeString(matchTimeLong)
            parcel.writeInt(matchingBcount)
            parcel.writeString(numBd)
            parcel.writeString(numJc)
            parcel.writeString(numSf)
            parcel.writeInt(otherMatchId)
            parcel.writeString(primaryColor)
            parcel.writeString(res)
            parcel.writeString(score)
            parcel.writeString(shortNameZh)
            parcel.writeInt(type)
            parcel.writeInt(userCounts)
            parcel.writeString(userId)
            parcel.writeString(userRecommendPreId)
            parcel.writeString(value)
            parcel.writeString(resultStr)
            // A Boolean is written as 1 or 0 and read back as != 0, so any non-zero value reads as
            // true.
            parcel.writeInt(if (select) 1 else 0)
            parcel.writeString(resultOddsData)
            parcel.writeString(resultStrWithOddsData)
            // The flag keeps null apart from empty. A null list writes only 0. An empty list
            // writes 1, then a size of 0, and reads back as an empty list rather than null.
            if (null == lotteryInfoParentList) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // The size goes before the elements so the reader knows how many nested records to
                // consume before it moves on.
                parcel.writeInt(lotteryInfoParentList?.size ?: 0)
                lotteryInfoParentList?.forEach {
                    it.writeToParcel(parcel, flags)
                }
            }
        }

        /**
         * Returns 0 because none of the written content is a file descriptor.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Groups one optional list of LotteryInfo. It uses the same flag, size and elements layout
         * as the item's own list.
         */
        data class LotteryInfoParent(
            var lotteryInfoList: MutableList<LotteryInfo>? = null
        ) : Parcelable {
            /**
             * The flag is read first. Then repeat evaluates parcel.readInt() once for the count,
             * before any LotteryInfo is read.
             */
            constructor(parcel: Parcel) : this(
                if (parcel.readInt() == 0) null else mutableListOf<LotteryInfo>().apply {
                    repeat(parcel.readInt()) {
                        add(LotteryInfo.CREATOR.createFromParcel(parcel))
                    }
                }
            ) {
            }

            /**
             * Writes 0 for a null list. Otherwise it writes 1, the size and each LotteryInfo in
             * list order, matching the reads in the constructor above.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                if (null == lotteryInfoList) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(lotteryInfoList!!.size)
                    lotteryInfoList?.forEach {
                        it.writeToParcel(parcel, flags)
                    }
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            /**
             * Every parameter has a default, so LotteryInfo() builds an empty option. Unlike the
             * other levels it has no Parcel constructor; its CREATOR reads the fields inline.
             */
            data class LotteryInfo(
                val id: Int = 0,
                var lotteryType: Int = 0,
                var lotteryResList: MutableList<LotteryRes>? = null,
                var typeName: String = "",
                var select: Boolean = false,
                var isSave: Boolean = false,
            ) :
                Parcelable {

                /**
                 * Layout is id, lotteryType, the flagged LotteryRes list, typeName, select,
                 * isSave.
                 */
                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeInt(id)
                    parcel.writeInt(lotteryType)
                    if (null == lotteryResList) {
                        parcel.writeInt(0)
                    } else {
                        parcel.writeInt(1)
                        parcel.writeInt(lotteryResList!!.size)
                        lotteryResList?.forEach {
                            it.writeToParcel(parcel, flags)
                        }
                    }
                    // typeName comes after the nested list, so a reader must consume every
                    // LotteryRes before it can reach this string.
                    parcel.writeString(typeName)
                    parcel.writeInt(if (select) 1 else 0)
                    parcel.writeInt(if (isSave) 1 else 0)
                }

                override fun describeContents(): Int {
                    return 0
                }

                /**
                 * Kotlin evaluates arguments left to right. That is what makes these inline reads
                 * consume the parcel in the written order: id, lotteryType, the list, typeName,
                 * select, isSave.
                 */
                companion object CREATOR : Parcelable.Creator<LotteryInfo> {
                    override fun createFromParcel(parcel: Parcel): LotteryInfo {
                        return LotteryInfo(
                            parcel.readInt(), parcel.readInt(),
                            if (parcel.readInt() == 0) null else {
                                // The size is read only when the flag is 1. For example, the bytes
                                // 1, 2 produce a list and are followed by two LotteryRes records.
                                val size = parcel.readInt()
                                mutableListOf<LotteryRes>().apply {
                                    repeat(size) {
                                        this.add(LotteryRes.CREATOR.createFromParcel(parcel))
                                    }
                                }
                            },
                            parcel.readString()!!,
                            parcel.readInt() != 0,
                            parcel.readInt() != 0,
                        )
                    }

                    override fun newArray(size: Int): Array<LotteryInfo?> {
                        return arrayOfNulls(size)
                    }
                }

                /**
                 * Leaf option with five scalar fields and no nested lists. It is read and written
                 * in declaration order.
                 */
                data class LotteryRes(
                    val id: Int = 0,
                    val lotteryId: Int = 0,
                    var odds: String = "",
                    var resInfo: String = "",
                    /**
                     * selected
                     */
                    var select: Boolean = false,
                ) : Parcelable {
                    /**
                     * Reads id, lotteryId, odds, resInfo and select in the order that
                     * writeToParcel writes them.
                     */
                    constructor(parcel: Parcel) : this(
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readInt() != 0,
                    ) {
                    }

                    /**
                     * The select flag is written last as 1 or 0, matching the final != 0 read in
                     * the constructor.
                     */
                    override fun writeToParcel(parcel: Parcel, flags: Int) {
                        parcel.writeInt(id)
                        parcel.writeInt(lotteryId)
                        parcel.writeString(odds)
                        parcel.writeString(resInfo)
                        parcel.writeInt(if (select) 1 else 0)
                    }

                    override fun describeContents(): Int {
                        return 0
                    }

                    /**
                     * A companion object named CREATOR appears as the static CREATOR field that
                     * Android's Parcelable mechanism looks up. It delegates to the Parcel
                     * constructor.
                     */
                    companion object CREATOR : Parcelable.Creator<LotteryRes> {
                        override fun createFromParcel(parcel: Parcel): LotteryRes {
                            return LotteryRes(parcel)
                        }

                        override fun newArray(size: Int): Array<LotteryRes?> {
                            return arrayOfNulls(size)
                        }
                    }
                }
            }

            /**
             * Creator that the item's constructor calls once for each LotteryInfoParent it reads.
             */
            companion object CREATOR : Parcelable.Creator<LotteryInfoParent> {
                override fun createFromParcel(parcel: Parcel): LotteryInfoParent {
                    return LotteryInfoParent(parcel)
                }

                override fun newArray(size: Int): Array<LotteryInfoParent?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Creator that other code uses to rebuild a PreOrderBeanItem. It delegates to the
         * positional Parcel constructor.
         */
        companion object CREATOR : Parcelable.Creator<PreOrderBeanItem> {
            override fun createFromParcel(parcel: Parcel): PreOrderBeanItem {
                return PreOrderBeanItem(parcel)
            }

            /**
             * Returns an array of the requested size with every slot null, for Parcel code to fill
             * in.
             */
            override fun newArray(size: Int): Array<PreOrderBeanItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
