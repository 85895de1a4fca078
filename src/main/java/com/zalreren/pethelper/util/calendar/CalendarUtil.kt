package com.zalreren.pethelper.util.calendar

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Day arithmetic for the service orders (foster start and end dates).
 */
object CalendarUtil {

    /**
     * Whole days from [startDate] to [endDate]; only the "yyyy-MM-dd" part of each is read, so a
     * stay from the 1st to the 3rd counts 2 days, as the date picker counts it. An unreadable date
     * gives 0.
     */
    fun calDays(startDate: String, endDate: String): Int {
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        return try {
            val start = format.parse(startDate.take(10)) ?: return 0
            val end = format.parse(endDate.take(10)) ?: return 0
            // Rounded, so a daylight-saving hour does not drop a day.
            Math.round((end.time - start.time) / 86_400_000.0).toInt()
        } catch (e: Exception) {
            0
        }
    }
}
