/*
 * Date and time helpers built on blankj TimeUtils that accept timestamps in either seconds or
 * milliseconds. A value whose decimal form has exactly ten digits is read as seconds and
 * multiplied by 1000. Values of any other length are used as milliseconds. The helpers format
 * dates, compare calendar days, shift a day by an offset, format durations and describe how long
 * ago a moment was.
 */
package com.example.arouter.utils

import com.blankj.utilcode.constant.TimeConstants
import com.blankj.utilcode.util.TimeUtils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale

object MyDateUtils {
    /**
     * A ten-digit input such as 1700000000 becomes 1700000000000 ms; nine- or thirteen-digit
     * values pass through unchanged.
     */
    fun millis2String(millis: Long, pattern: String = "yyyy-MM-dd HH:mm:ss"): String {
        return TimeUtils.millis2String(
            (if (millis.toString().length == 10) millis * 1000 else millis),
            pattern
        )
    }

    fun getWeekDay(millis: Long): String {
        return TimeUtils.getChineseWeek(if (millis.toString().length == 10) millis * 1000 else millis)
    }

    /**
     * Year, month and day strings from both moments are compared, so two times on the same local
     * calendar day match whatever their hours.
     */
    fun isSameDate(millis1: Long, millis2: Long): Boolean {
        val start =
            TimeUtils.millis2String(if (millis1.toString().length == 10) millis1 * 1000 else millis1, "yyyy-MM-dd").split(
                "-"
            )
        val end =
            TimeUtils.millis2String(if (millis2.toString().length == 10) millis2 * 1000 else millis2, "yyyy-MM-dd")
                .split("-")
        return start[0] == end[0] && start[1] == end[1] && start[2] == end[2]
    }

    /**
     * An empty string means today; any other value must parse as a Long, or toLong throws
     * NumberFormatException. The default of -1 gives the previous day, and Calendar.add rolls over
     * month and year, so the first of a month gives the last day of the month before.
     */
    fun getRoundDay(millis: String = "", day: Int = -1): String {
        val dateFormat: SimpleDateFormat = TimeUtils.getSafeDateFormat("yyyy-MM-dd")
        val date: String =
            if (millis == "") TimeUtils.getNowString(dateFormat) else millis2String(
                millis.toLong(),
                "yyyy-MM-dd"
            )
        return GregorianCalendar().run {
            time = TimeUtils.string2Date(date, "yyyy-MM-dd")
            add(Calendar.DATE, day)
            dateFormat.format(time)
        }
    }

    // 将秒数格式化为 时:分:秒
    fun formattedTime(totalSeconds: Long): String {
        // For example, 3725 seconds gives 1 hour with 125 left over, then 2 minutes and 5 seconds,
        // printed as 01:02:05; hours are not capped, so 100 hours prints as 100.
        val hours = totalSeconds / 3600
        val surplus = totalSeconds % 3600
        val minutes = surplus / 60
        val seconds = (surplus % 60)

        val hoursStr = if (hours < 10) "0$hours" else "" + hours
        val minutesStr = if (minutes < 10) "0$minutes" else "" + minutes
        val secondsStr = if (seconds < 10) "0$seconds" else "" + seconds
        return "$hoursStr:$minutesStr:$secondsStr"
    }

    fun getMistiming(endMillis: Long): Long {
        val endMillis2 = if (endMillis.toString().length == 10) endMillis * 1000 else endMillis
        // Returns the span between the converted moment and now, in whole minutes.
        return TimeUtils.getTimeSpanByNow(endMillis2, TimeConstants.MIN)
    }

    /**
     * Applies the seconds-to-milliseconds rule on its own.
     */
    fun millis(endMillis: Long): Long {
        return if (endMillis.toString().length == 10) endMillis * 1000 else endMillis
    }

    fun getMistimingStr(endMillisIn: Long): String {
        var endMillis = endMillisIn
        if (endMillis.toString().length == 10) {
            endMillis *= 1000
        }
        // 距今已过去的时间
        val mistiming = System.currentTimeMillis() - (endMillis)
        // Branch order matters. Future moments print as a full date-time. Past moments print as
        // just now, then a count of minutes, then a count of hours; 90 minutes ago gives 1 hour.
        // Older moments from yesterday print as yesterday with HH:mm, and anything earlier prints
        // as yyyy-MM-dd.
        return when {
            mistiming < 0 -> {
                String.format("%tc", endMillis)
            }
            mistiming < TimeConstants.MIN -> {
                "刚刚"
            }
            mistiming < TimeConstants.HOUR -> {
                String.format(Locale.getDefault(), "%d分钟前", mistiming / TimeConstants.MIN)
            }
            mistiming < TimeConstants.DAY -> {
                String.format(Locale.getDefault(), "%d小时前", mistiming / TimeConstants.HOUR)
            }
            // This branch is reached only once the moment is at least 24 hours old, so it covers
            // the earlier part of yesterday.
            endMillis >= getWeeOfToday() - TimeConstants.DAY -> {
                String.format("昨天%tR", endMillis)
            }
            else -> {
                String.format("%tF", endMillis)
            }
        }
    }

    // 获取当前天的0:00时间戳
    private fun getWeeOfToday(): Long = Calendar.getInstance().run {
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.MILLISECOND, 0)
        // Calendar.getInstance uses the default time zone, so this is local midnight.
        timeInMillis
    }


}
