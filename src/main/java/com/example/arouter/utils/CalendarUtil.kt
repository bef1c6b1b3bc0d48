package com.example.arouter.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Dates of match rows: [formatYYYYMMdd] turns a time in milliseconds into "yyyy-MM-dd", [format]
 * shortens that to the "yy/MM/dd" the analysis tables show.
 */
object CalendarUtil {

    fun formatYYYYMMdd(millis: Long): String =
        SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date(millis))

    fun format(date: String): String {
        val parsed = runCatching { SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date) }.getOrNull()
            ?: return date
        return SimpleDateFormat("yy/MM/dd", Locale.CHINA).format(parsed)
    }
}
