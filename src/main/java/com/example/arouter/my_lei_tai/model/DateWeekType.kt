package com.example.arouter.my_lei_tai.model

import com.blankj.utilcode.util.TimeUtils
import com.google.gson.annotations.SerializedName

data class DateWeekType(
    val moth: Long = 0,
    @SerializedName("matchForecastDatas")
    val matchForecast: MutableList<DateType>? = null,
    var index: Int = 0
) :
    DateTypeController {

    // moth is either a yyyyMM style number or a timestamp in millis
    override fun toString(): String {
        val mMoth = moth.toString()
        // A value of exactly six digits is formatted from its first four and last two digits,
        // e.g. 202403 gives "2024年 03月".
        return if (mMoth.length == 6) {
            mMoth.substring(0, 4) + "年 " + mMoth.substring(
                startIndex = mMoth.length - 2,
                endIndex = mMoth.length
            ) + "月"
        } else TimeUtils.millis2String(moth, "yyyy年 MM月")
    }


    fun getDateType(): DateType? {
        // Returns null only when matchForecast is null; an index out of range throws.
        return matchForecast?.get(index)
    }

    override fun forecastCode(): String {
        // A null forecast yields the text "null", never a Kotlin null.
        return getDateType()?.forecastCode.toString()
    }
}
