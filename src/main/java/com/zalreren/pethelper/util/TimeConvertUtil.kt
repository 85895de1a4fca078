/*
 * Turns time strings and Dates into Chinese labels such as today, just now, minutes ago, yesterday
 * or a formatted date, and turns millisecond counts into clock-style durations. It keeps no state.
 * It relies on TimeUtil to read the current time, parse strings and format dates.
 * convertBeforeTime first checks whether now still falls on the creation day. If it does, the
 * label comes from elapsed seconds, minutes or hours; otherwise it comes from whole days counted
 * from midnight.
 */
package com.zalreren.pethelper.util

import com.zalreren.pethelper.constant.SomeConstants
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Class Name:    TimeConvertUtil
 * description:
 * 根据时间转换成不同格式的时间  包括 今天 明天 昨天等
 */
object TimeConvertUtil {
    /**
     * Integer division by these lengths truncates, so 119,999 ms counts as 1 minute.
     */
    private const val ONE_DAY = 1000L * 60 * 60 * 24
    private const val ONE_HOUR = 1000L * 60 * 60
    private const val ONE_MINUTE = 1000L * 60

    /**
     * Only a matching era, year and day-of-year count as the same day, judged in each Calendar's
     * own time zone.
     */
    private fun isSame(cal1: Calendar, cal2: Calendar): Boolean {
        // Determine whether the two dates are the same day
        return cal1[Calendar.ERA] == cal2[Calendar.ERA] && cal1[Calendar.YEAR] == cal2[Calendar.YEAR] &&
                cal1[Calendar.DAY_OF_YEAR] == cal2[Calendar.DAY_OF_YEAR]
    }

    fun convertAfterTime(time: String): String {
        val day = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
        // Measures from midnight at the start of today, so the day count depends on the day
        // boundary rather than the current clock time.
        val curDate: String = TimeUtil.getCurTimeString(day) + " " + "00:00:00"
        val diff = TimeUtil.getIntervalTime(time, curDate, SomeConstants.TimeUnit.DAY)
        // A day count of 0 gives 今天, 1 gives 明天, and 3, for example, gives 3天后.
        return when {
            diff == 0L -> {
                "今天"
            }
            diff in 1L..1L -> {
                "明天"
            }
            else -> {
                diff.toString() + "天后"
            }
        }
    }

    fun convertBeforeTime(createTimeStr: String): String {
        val cur = TimeUtil.getCurTimeDate()
        val createTime = TimeUtil.string2Date(createTimeStr)
        val curTime = cur.time
        val createTimeTime = createTime.time
        val diff = curTime - createTimeTime
        val calendar = Calendar.getInstance()
        calendar.time = createTime
        calendar.add(Calendar.DAY_OF_MONTH, 1)
        // The pattern's 00:00:00 has no pattern letters and is written literally, so parsing the
        // result back yields the midnight after the creation time.
        val day = TimeUtil.date2String(calendar.time, SimpleDateFormat("yyyy-MM-dd" + " " + "00:00:00", Locale.ROOT))
        val nextDayBegin = TimeUtil.string2Date(day)
        //是否同一天
        val nextCreateTimeDiff = nextDayBegin.time - createTimeTime
        // Elapsed time shorter than the span from creation to that midnight means now is still the
        // creation day: created 10:00, now 10:45 gives 2,700,000 ms and 45分钟前.
        return if (nextCreateTimeDiff > diff) {
            when (diff) {
                in 0..29999 -> {
                    "刚刚"
                }
                in 30000..59999 -> {
                    "半分钟前"
                }
                in 60000..3599999 -> {
                    "" + diff / ONE_MINUTE + "分钟前"
                }
                in 3600000..86399999 -> {
                    "" + diff / ONE_HOUR + "小时前"
                }

                else -> "刚刚"
            }
        } else {
            //跨天
            val dayDiff = curTime - nextDayBegin.time + ONE_DAY
            // Adding one day to the time since that midnight makes created 23:00, now 01:00 next
            // day give 25 hours, landing in the first range as 昨天23:00.
            when (dayDiff) {
                in ONE_DAY..ONE_DAY * 2 - 1 -> {
                    "昨天" + TimeUtil.simpleDateFormat("HH:mm", TimeUtil.string2Date(createTimeStr))
                }
                in ONE_DAY * 2..ONE_DAY * 8 - 1 -> {
                    "" + dayDiff / ONE_DAY + "天前"
                }
                in ONE_DAY * 8..ONE_DAY * 366 - 1 -> {
                    // Date.year counts years since 1900, so a positive difference means an earlier
                    // calendar year and the year is printed.
                    if (TimeUtil.getCurTimeDate().year - createTime.year > 0) {
                        TimeUtil.simpleDateFormat("yyyy-MM-dd HH:mm", TimeUtil.string2Date(createTimeStr))
                    } else {
                        TimeUtil.simpleDateFormat("MM-dd HH:mm", TimeUtil.string2Date(createTimeStr))
                    }
                }
                in ONE_DAY * 366..Long.MAX_VALUE -> {
                    TimeUtil.simpleDateFormat("yyyy-MM-dd HH:mm", TimeUtil.string2Date(createTimeStr))
                }
                else -> {
                    "0"
                }
            }
        }
    }

    /**
     * Pads each field to two digits and adds hours only when there is at least one hour: 3,725,000
     * ms gives 01:02:05 and 65,000 ms gives 01:05.
     */
    fun formatMs(ms: Long): String {
        val totalSeconds = (ms / 1000).toInt()
        val second = totalSeconds % 60
        val minute = totalSeconds / 60 % 60
        val hour = totalSeconds / 3600
        val sb = StringBuilder("")
        if (hour > 9) {
            sb.append(hour)
            sb.append(":")
        } else if (hour > 0) {
            sb.append("0")
            sb.append(hour)
            sb.append(":")
        }
        if (minute > 9) {
            sb.append(minute)
            sb.append(":")
        } else if (minute > 0) {
            sb.append("0")
            sb.append(minute)
            sb.append(":")
        } else {
            sb.append("00")
            sb.append(":")
        }
        if (second > 9) {
            sb.append(second)
        } else if (second > 0) {
            sb.append("0")
            sb.append(second)
        } else {
            sb.append("00")
        }
        return sb.toString()
    }

    fun isSameDay(date1: Date, date2: Date): Boolean {
        val cal1 = Calendar.getInstance()
        cal1.time = date1
        val cal2 = Calendar.getInstance()
        cal2.time = date2
        return isSame(cal1, cal2)
    }
}
