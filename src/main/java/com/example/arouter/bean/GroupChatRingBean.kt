/*
 * Carries one page of match entries with its paging metadata, and converts both to and from an
 * Android Parcel by hand. The outer writer emits the page flags, then the entry count followed by
 * each entry's fields inline, then the page-number strings and the counters. The creator reads
 * them back in exactly that order, so both sides must change together. Each entry can also turn
 * its league colour into an ARGB int, falling back to an app colour resource when none is given.
 */
package com.example.arouter.bean

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import androidx.core.content.ContextCompat
import com.example.arouter.R
import com.example.framework.global.AppGlobals

/**
 * The paging flags and counters default to false or zero, but the entry list has no default and
 * must always be supplied.
 */
data class GroupChatRingBean (

    val isFirstPage: Boolean = false,
    val isLastPage: Boolean = false,
    val isNextPage: Boolean = false,
    val isPreviousPage: Boolean = false,
    val list: List<Data>,
    val navigatePageNumbers: List<String>? = null,
    val navigatePages: Int = 0,
    val pageNum: Int = 0,
    val pageSize: Int = 0,
    val pages: Int = 0,
    val total: Int = 0
): Parcelable {
    /**
     * One match entry. Its creator passes the values it reads by position, so the constructor's
     * field order has to stay in step with the read order.
     */
    data class Data(
        val awayScores: String,//  主客队进球
        val awayTeamName: String,//  客队伍名称
        val awayTeamUrl: String,//  客队logo
        val competitionName: String,//  联赛名称
        val forecastRes: Int,
        val homeScores: String,// 主客队进球
        val homeTeamName: String,//  主队名称
        val homeTeamUrl: String,//  主队logo
        val hotIndex: Int,//  热门联赛
        val id: String,
        val isRed: Int,// 红单
        val matchId: Int,//  比赛id
        val matchTime: String,//  比赛时间
        val numJc: String,// 竞彩编号
        val otherMatchId: Int,
        val points: Int,//  球数
        val primaryColor: String,//  联赛缩写颜色 例：#C3DCCE
        val statusId: Int,
        var select: Boolean = false//  自定义选择
    ): Parcelable {

        /**
         * A non-empty string goes through Color.parseColor, so "#C3DCCE" yields 0xFFC3DCCE with
         * full alpha, and a string in an unrecognised format throws IllegalArgumentException. An
         * empty string instead uses app_main_color, resolved against the application context.
         */
        fun primaryColorValue(): Int {
            return if (primaryColor.isNotEmpty()) Color.parseColor(primaryColor) else ContextCompat.getColor(AppGlobals.getApplication(), R.color.app_main_color)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes all nineteen fields in declaration order, storing select as 1 or 0. This sequence
         * must match createFromParcel below.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(awayScores)
            parcel.writeString(awayTeamName)
            parcel.writeString(awayTeamUrl)
            parcel.writeString(competitionName)
            parcel.writeInt(forecastRes)
            parcel.writeString(homeScores)
            parcel.writeString(homeTeamName)
            parcel.writeString(homeTeamUrl)
            parcel.writeInt(hotIndex)
            parcel.writeString(id)
            parcel.writeInt(isRed)
            parcel.writeInt(matchId)
            parcel.writeString(matchTime)
            parcel.writeString(numJc)
            parcel.writeInt(otherMatchId)
            parcel.writeInt(points)
            parcel.writeString(primaryColor)
            parcel.writeInt(statusId)
            parcel.writeInt(if (select) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Data> = object : Parcelable.Creator<Data> {
                override fun createFromParcel(parcel: Parcel): Data {
                    // Each argument here is one positional read. Every string is asserted non-null
                    // with !!, so a parcel holding a null string at any of those positions throws
                    // NullPointerException.
                    return Data(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readInt(),
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readInt(),
                        parcel.readString()!!,
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readString()!!,
                        parcel.readInt(),
                        parcel.readInt() != 0
                    )
                }

                override fun newArray(size: Int): Array<Data?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
    

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Booleans are written as 1 or 0. Entries are written inline through their own writeToParcel
     * after a size prefix rather than as nested Parcelables, so no class name is stored and the
     * reader must already know the element type.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isFirstPage) 1 else 0)
        parcel.writeInt(if (isLastPage) 1 else 0)
        parcel.writeInt(if (isNextPage) 1 else 0)
        parcel.writeInt(if (isPreviousPage) 1 else 0)
        parcel.writeInt(this.list.size)
        this.list.forEach{
            it.writeToParcel(parcel, flags)
        }
        // A null list is written as a length of -1, which createStringArrayList turns back into
        // null.
        parcel.writeStringList(navigatePageNumbers)
        parcel.writeInt(navigatePages)
        parcel.writeInt(pageNum)
        parcel.writeInt(pageSize)
        parcel.writeInt(pages)
        parcel.writeInt(total)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GroupChatRingBean> = object : Parcelable.Creator<GroupChatRingBean> {
            override fun createFromParcel(parcel: Parcel): GroupChatRingBean {
                val isFirstPage = parcel.readInt() != 0
                val isLastPage = parcel.readInt() != 0
                val isNextPage = parcel.readInt() != 0
                val isPreviousPage = parcel.readInt() != 0

                val list = mutableListOf<Data>()
                // Reads the count written before the entries. A count of zero leaves the list
                // empty, and each pass consumes one entry's nineteen fields.
                repeat(parcel.readInt()) {
                    list.add(Data.CREATOR.createFromParcel(parcel))
                }

                val navigatePageNumbers = parcel.createStringArrayList()
                
                // Kotlin evaluates named arguments in the order they appear at the call site. The
                // five remaining readInt calls therefore consume navigatePages through total in
                // the order they were written.
                return GroupChatRingBean(
                    isFirstPage = isFirstPage,
                    isLastPage = isLastPage,
                    isNextPage = isNextPage,
                    isPreviousPage = isPreviousPage,
                    list = list,
                    navigatePageNumbers = navigatePageNumbers,
                    navigatePages = parcel.readInt(),
                    pageNum = parcel.readInt(),
                    pageSize = parcel.readInt(),
                    pages = parcel.readInt(),
                    total = parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<GroupChatRingBean?> {
                return arrayOfNulls(size)
            }
        }

    }
}
