/*
 * Carries one expert column entry for display and builds its text from the first recommendation
 * item: a tab-separated match line, the lottery type name and a match status that depends on the
 * sport. When the item list is null or empty, these strings fall back to the recommendation info
 * or to an empty string. It implements ColumnModelMask by returning the recommendation id as text.
 */
package com.example.home.ui.sub_page.author_profile.sub_page.author_sub_page.column.model

import com.example.arouter.model.commone.Basketball
import com.example.arouter.model.commone.Football
import com.example.arouter.utils.AppCommonUtils
import com.example.home.ui.sub_page.author_profile.model.ExpertInfoBean
import java.io.Serializable
import java.util.Locale

data class ColumnModel(
    var expertUserInfo: ExpertUserInfo? = null,
    var expertInfo: ExpertInfoBean? = null,
    var expertRecommendInfo: ExpertRecommendInfo? = null,
    var item: MutableList<ItemColumn>? = null,
    var mType: Int = history_case,
    var mShowLab: Boolean = false
) : Serializable, ColumnModelMask {

    companion object {
        const val sales_case = 1
        const val singleSpot = 1//单关
        const val chainSpot = 2//串关
        const val history_case = 3
    }

    /**
     * A missing expertRecommendInfo counts as false.
     */
    fun targetStatus(): Boolean {
        return expertRecommendInfo?.isOnRed() ?: false
    }

    // Identity-based hash, not derived from the properties
    override fun hashCode(): Int {
        return super.hashCode()
    }

    fun recommendDetails(): String {
        return StringBuilder().apply {
            // With no items, the free-text recommendDetails is used, or an empty string.
            if (item.isNullOrEmpty()) {
                append(expertRecommendInfo?.recommendDetails ?: "")
            } else {
                val column = item?.get(0)
                val game = column?.match
                // A missing match gives timestamp 0, so the date and time show epoch zero in the
                // default time zone.
                val matchTimer = game?.matchTimer() ?: 0L
                // Produces a line such as "03/07\tcompetition\thomeVSaway\t19:30".
                append(matchDate(matchTimer))
                    .append("\t")
                    .append(game?.competition())
                    .append("\t")
                    .append("${game?.homeName()}" + "VS" + game?.wayName())
                    .append("\t")
                    .append(matchTime(matchTimer))
            }
        }.toString()
    }

    /**
     * %tR reads the Long as epoch milliseconds and prints 24-hour hours:minutes.
     */
    private fun matchTime(timer: Long): String {
        return String.format(
            Locale.getDefault(),
            "%tR", timer
        )
    }

    /**
     * The timestamp is passed twice because each conversion takes its own argument; each part has
     * two digits.
     */
    private fun matchDate(timer: Long): String {
        return String.format(
            Locale.getDefault(),
            "%tm/%td", timer, timer
        )
    }

    fun lotteryTypeName(): String {
        return if (item.isNullOrEmpty()) {
            ""
        } else {
            // Only the first item counts.
            item?.get(0)?.recommendRes?.lotteryTypeName ?: ""
        }
    }

    fun matchStatus(): String {
        if (item.isNullOrEmpty()) return ""
        val column = item?.get(0)
        val game = column?.match
        // sportType: 1 = football, 2 = basketball
        return when (column?.recommendRes?.sportType) {
            1 -> {
                handleFootballStatus(game?.football)
            }
            2 -> {
                handleBasketball(game?.basketball)
            }
            else -> ""
        }
    }

    private fun handleBasketball(basketball: Basketball?): String {
        // A missing statusId is looked up as 0.
        return AppCommonUtils.gameBasketBallStatus(basketball?.statusId ?: 0)
    }

    private fun handleFootballStatus(football: Football?): String {
        return AppCommonUtils.gameStatus(football?.statusId ?: 0)
    }

    override fun programmeId(): String {
        // Kotlin's toString on a null id returns the text "null".
        return expertRecommendInfo?.id.toString()
    }

}
