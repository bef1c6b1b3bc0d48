/*
 * Describes a ranking period whose display text depends on mType. toString parses startDate and
 * endDate as "yyyy-MM-dd" and formats them with TimeUtils. setDateType changes mType after
 * construction, so the same object's text changes with it.
 */
package com.example.arouter.my_lei_tai.model

import com.blankj.utilcode.util.TimeUtils

data class DateType(
    val enableNums: Int,
    val enableNumsRes: Int,
    val forecastCode: String,
    val forecastCodem: Int,
    val forecastDatasType: Int,
    val id: Int,
    val jackpot: Int,
    val jackpotOne: Int,
    val startDate: String,
    val endDate: String,
    var mType: Int
) : DateTypeController {                //mType=1 普通排名，2月排名,3往期排名

    override fun toString(): String {
        // Type 1 shows both dates as month and day joined by " - ". Type 2 shows the start date's
        // year and month, and type 3 shows the end date's. Any other value gives an empty string.
        return when (mType) {
            1 -> {
                val date1 = aboutDateFormat(startDate)
                val date2 = aboutDateFormat(endDate)
                "${TimeUtils.millis2String(date1, "MM月 dd日")} - ${TimeUtils.millis2String(date2, "MM月 dd日")}"
            }
            2 -> {
                val date = aboutDateFormat(startDate)
                TimeUtils.millis2String(date, "yyyy年 MM月")
            }
            3 -> {
                val date = aboutDateFormat(endDate)
                TimeUtils.millis2String(date, "yyyy年 MM月")
            }
            else -> {
                ""
            }
        }
    }

    //startDate,endDate字符串转换成毫秒
    private fun aboutDateFormat(string: String): Long {
        // A string with no hyphen maps to 0L instead of being parsed.
        return if (string.contains("-")) {
            TimeUtils.string2Millis(string, "yyyy-MM-dd")
        } else {
            0L
        }
    }

    /**
     * mType is a var, so calling this changes what toString returns for the same instance.
     */
    override fun setDateType(mType: Int) {
        this.mType = mType
    }

    override fun forecastCode(): String {
        return this.forecastCode
    }

}
