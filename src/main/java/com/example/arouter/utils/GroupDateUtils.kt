/*
 * Picks a time pattern by comparing the message date's calendar day with today's, then formats the
 * date with it in the China locale.
 */
package com.example.arouter.utils

import android.content.Context
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The time rows of the group chat: "HH:mm" today, "昨天 HH:mm" yesterday, "M月d日 HH:mm" this year,
 * "yyyy年M月d日 HH:mm" before.
 */
object GroupDateUtils {

    fun getTimestampString(context: Context, messageDate: Date): String {
        val now = Calendar.getInstance()
        val then = Calendar.getInstance().apply { time = messageDate }
        // Cloning keeps now untouched, and Calendar.add rolls over the year, so on 1 January
        // yesterday becomes 31 December of the year before.
        val yesterday = (now.clone() as Calendar).apply { add(Calendar.DAY_OF_YEAR, -1) }
        val pattern = when {
            sameDay(now, then) -> "HH:mm"
            sameDay(yesterday, then) -> "昨天 HH:mm"
            now.get(Calendar.YEAR) == then.get(Calendar.YEAR) -> "M月d日 HH:mm"
            else -> "yyyy年M月d日 HH:mm"
        }
        return SimpleDateFormat(pattern, Locale.CHINA).format(messageDate)
    }

    /**
     * Both year and day of year must match, because day of year alone would also match the same
     * date in another year.
     */
    private fun sameDay(a: Calendar, b: Calendar) =
        a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR)
}
