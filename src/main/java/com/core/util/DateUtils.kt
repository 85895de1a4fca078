package com.core.util

import android.annotation.SuppressLint
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import com.zalreren.pethelper.constant.SomeConstants as ConstUtil

object DateUtils {

    /**
     * Shared by every default-argument call below. SimpleDateFormat keeps mutable parse state, so
     * it must not be used from several threads at once.
     */
    private val defaultFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

    /**
     * Formats time given in milliseconds for a given format string
     *
     * @param milliseconds time in milliseconds
     * @param format       format in SimpleDateFormat style
     * @return String representation formatted according to given format
     */
    @JvmStatic
    @JvmOverloads
    fun formatMillisWithFormat(milliseconds: Long, format: SimpleDateFormat = defaultFormat):String{
        return format.format(Date(milliseconds))
    }

    /**
     * Converts milliseconds to the given unit, returns -1 when unit is null
     */
    @JvmStatic
    fun convertTime(milliseconds: Long, unit: ConstUtil.TimeUnit?): Long {
        // Integer division truncates toward zero: 90,000 ms as MIN gives 1, and -90,000 gives -1.
        // A null unit also returns -1, so that value is ambiguous.
        unit?.let {
            when (it) {
                ConstUtil.TimeUnit.MSEC -> return milliseconds / 1L
                ConstUtil.TimeUnit.SEC -> return milliseconds / 1000
                ConstUtil.TimeUnit.MIN -> return milliseconds / 60000
                ConstUtil.TimeUnit.HOUR -> return milliseconds / 3600000
                ConstUtil.TimeUnit.DAY -> return milliseconds / 86400000
            }
        }
        return -1
    }

    /**
     * Formats date to string using given pattern,
     * "yyyy-MM-dd HH:mm:ss SSS" is used when the pattern is null or empty
     */
    @JvmStatic
    fun formatDate(format: String?, date: Date?): String {
        // Uses the default locale. A null or empty pattern falls back to a millisecond-precision
        // default.
        return SimpleDateFormat(if (format.isNullOrEmpty()) "yyyy-MM-dd HH:mm:ss SSS" else format).format(date)
    }

    /**
     * Parses string to java.util.Date using passed in pattern
     *
     * @return the parsed date, or null if parsing failed
     */
    @JvmStatic
    fun parseDateWithPattern(format: String?, datess: String?): Date? {
        // Only ParseException is caught. A null or malformed pattern throws out of this method
        // instead of returning null.
        val formatter = SimpleDateFormat(format)
        val date: Date
        try {
            date = formatter.parse(datess)
        } catch (e: ParseException) {
            e.printStackTrace()
            return null
        }

        return date
    }

    /**
     * Parses string to java.util.Date using given [SimpleDateFormat]
     *
     * @param time   time in string
     * @param format a [SimpleDateFormat]
     * @return a java.util.Date
     */
    @JvmStatic
    @JvmOverloads
    fun parseDateWithFormat(time: String?, format: SimpleDateFormat = defaultFormat): Date {
        // Parse failure is not signalled here. The -1 from parseMillisWithFormat becomes a Date 1
        // ms before the epoch.
        return Date(parseMillisWithFormat(time, format))
    }

    /**
     * Parses string to milliseconds using given [SimpleDateFormat]
     *
     * @param time   time in string
     * @param format a [SimpleDateFormat]
     * @return time in millis, or -1 if parsing failed
     */
    @JvmStatic
    @JvmOverloads
    fun parseMillisWithFormat(time: String?, format: SimpleDateFormat = defaultFormat): Long {
        val d: Date
        try {
            // -1 is also a valid millis value, so a caller cannot tell failure apart from that
            // instant.
            d = format.parse(time)
            return d.time
        } catch (e: ParseException) {
            e.printStackTrace()
            return -1
        }

    }

    /**
     * Converts a specific period of time to timestamp
     *
     * @param format Date format string
     * @param datess Date string
     * @return converts string to Date and then Date to timestamp
     */
    @JvmStatic
    fun convertToTimestamp(format: String?, datess: String?): String {
        // A date string that does not match the pattern gives an empty string.
        return toTimestampString(parseDateWithPattern(format, datess) ?: return "")
    }

    /**
     * 获取某天位于当周的第几天
     */
    @JvmStatic
    @Throws(Exception::class)
    fun getDayOfWeek(strDate: String?): Int {
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
        val calendar: Calendar = Calendar.getInstance()
        calendar.setTime(simpleDateFormat.parse(strDate))
        // Calendar numbers Sunday 1 through Saturday 7. This remaps to Monday 1 through Sunday 7,
        // so Monday (2) becomes 1.
        return if (calendar.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) calendar.get(Calendar.DAY_OF_WEEK) - 1 else 7
    }

    /**
     * 查询某天位于当周的第几天（根据指定时间格式）
     */
    @JvmStatic
    @Throws(Exception::class)
    fun getDayOfWeekWithFormat(strDate: String?, simpleDateFormat: SimpleDateFormat): Int {
        val calendar: Calendar = Calendar.getInstance()
        calendar.setTime(simpleDateFormat.parse(strDate))
        return if (calendar.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) calendar.get(Calendar.DAY_OF_WEEK) - 1 else 7
    }

    /**
     * Converting date to timestamp, and truncated to the first 10 characters
     *
     * @param mDate the Date to convert
     * @return the converted timestamp String
     */
    @JvmStatic
    fun toTimestampString(mDate: Date?): String {
        // Converts the millis to whole seconds: 1700000000123 gives "1700000000".
        return (mDate!!.time / 1000).toString()
    }

    /**
     * Converting date to milliseconds timeStamp
     *
     * @param time the Date to convert
     * @return the time in milliseconds
     */
    @JvmStatic
    fun toMillis(time: Date): Long {
        return time.time
    }

    /**
     * Formats date into string using given [SimpleDateFormat]
     *
     * @param time   the date to format
     * @param format a [SimpleDateFormat]
     * @return String representation formatted according to given format
     */
    @JvmStatic
    @JvmOverloads
    fun formatDateWithFormat(time: Date?, format: SimpleDateFormat = defaultFormat): String {
        return format.format(time)
    }

    /**
     * parses string (mm:ss) format to milliseconds
     *
     * @param time time in string of mm:ss format
     * @return time in milliseconds
     */
    @JvmStatic
    fun parseMinutesSeconds(time: String?): Long {
        var ms: Long = 0
        val d: Date
        val minutesSecondsFormat = SimpleDateFormat("mm:ss")
        // GMT+0 makes "01:30" parse to exactly 90,000 ms. Otherwise the local offset would shift
        // it. A parse failure returns 0.
        minutesSecondsFormat.timeZone = TimeZone.getTimeZone("GMT+0")
        try {
            d = minutesSecondsFormat.parse(time)
            ms = d.time
            ms.toString() + ""
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return ms
    }

    /**
     *  Format time given in milliseconds to string of mm:ss format.
     *
     * @param milliseconds time in milliseconds
     * @return the milliseconds formatted as mm:ss
     */
    @JvmStatic
    fun formatMinutesSeconds(milliseconds: Long):String{
        val minutesSecondsFormat = SimpleDateFormat("mm:ss")
        minutesSecondsFormat.timeZone = TimeZone.getTimeZone("GMT+0")
        // A Long is accepted as epoch millis. Values of an hour or more wrap, so 3,660,000 ms
        // gives "01:00".
        return minutesSecondsFormat.format(milliseconds)
    }

    /**
     * Return a java.util.Date instance of the current time.
     *
     * @return a java.util.Date instance of the current time
     */
    fun getCurrentDate(): Date {
        return Date()
    }

    /**
     * Return the time in milliseconds of the current time.
     *
     * @return the time in milliseconds of the current time
     */
    fun getCurrentMillis():Long{
        return System.currentTimeMillis()
    }

    /**
     * Return string of the current time in default format "yyyy-MM-dd HH:mm:ss".
     *
     * @return string of the current time in default format "yyyy-MM-dd HH:mm:ss"
     */
    fun getNowString():String{
        return formatDateWithFormat(Date())
    }

    /**
     * Return string of the current time in given format.
     *
     * @param format the given [SimpleDateFormat]
     * @return string of the current time in given format
     */
    @JvmStatic
    fun getNowStringWithFormat(format: SimpleDateFormat):String{
        return formatDateWithFormat(Date(), format)
    }

    /**
     * 空实现
     */
    @JvmStatic
    fun doNothing() {
    }

    /**
     * Formats the current time with the given pattern,
     * "yyyy-MM-dd HH:mm:ss SSS" is used when the pattern is null or empty
     *
     * @param format pattern
     * @return the date formatted
     */
    @JvmStatic
    @SuppressLint("SimpleDateFormat")
    fun getNowFormatted(format: String?): String {
        return formatDate(format, Date())
    }

    /**
     * 默认的日期格式
     */
    fun getDefaultFormat(): SimpleDateFormat {
        return defaultFormat
    }

    /**
     * 根据统一的时间戳格式化成正常的时间显示
     */
    @JvmStatic
    @SuppressLint("SimpleDateFormat")
    fun formatTimestamp(times: String?, format: String?): String {
        // A null input throws. The parsed value is scaled by 1000 and then formatted as epoch
        // millis in the default time zone.
        val duration = times!!.toLong() * 1000L
        return formatDate(format, Date(duration))
    }

    /**
     * 获取月份的天数
     */
    @JvmStatic
    fun getDaysInMonth(year: Int, month: Int): Int {
        val instance = Calendar.getInstance()
        instance[Calendar.YEAR] = year
        // The month argument is 1-based (1 = January), while Calendar.MONTH is 0-based.
        instance[Calendar.MONTH] = month - 1

        // The day is forced to 1 first, so a current day such as 31 cannot push a short month into
        // the next one.
        instance[Calendar.DAY_OF_MONTH] = 1
        // Rolling back from day 1 wraps to the month's last day without changing the month. For
        // year 2024, month 2, this gives 29.
        instance.roll(Calendar.DAY_OF_MONTH, -1)
        val daysInMonth = instance[Calendar.DAY_OF_MONTH]
        return daysInMonth
    }

    /**
     * Gets the time elapsed between now and the given time in the given unit
     *
     * @param date the date to get elapsed time from now
     * @param unit [ConstUtil.TimeUnit]
     * @return the time elapsed
     */
    @JvmStatic
    fun getElapsedFromNow(date: String?, unit: ConstUtil.TimeUnit?): Long {
        return getElapsedFromNowWithFormat(date, unit, defaultFormat)
    }

    /**
     * Gets the time elapsed between now and the given time with given timeUnit
     *
     * @param date   the date to get elapsed time from now
     * @param unit   [ConstUtil.TimeUnit]
     * @param format a given format
     * @return the time elapsed
     */
    @JvmStatic
    fun getElapsedFromNowWithFormat(date: String?, unit: ConstUtil.TimeUnit?, format: SimpleDateFormat): Long {
        // Now is formatted and re-parsed with the same format, so it keeps only that format's
        // precision. With "yyyy-MM-dd", now becomes midnight.
        return getElapsedBetweenWithFormat(getNowStringWithFormat(format), date, unit, format)
    }

    /**
     * Gets the time elapsed between the given time and now with given timeUnit
     *
     * @param time   the date to get elapsed time from now
     * @param unit   [ConstUtil.TimeUnit]
     * @return the time elapsed
     */
    @JvmStatic
    fun getElapsedSince(time: Date, unit:ConstUtil.TimeUnit?):Long{
        return getElapsedBetweenDates(getCurrentDate(), time, unit)
    }

    /**
     * Gets the time elapsed between two dates with given timeUnit
     *
     * @param time0 one date to get elapsed time
     * @param time1 the other date to get elapsed time
     * @param unit  [ConstUtil.TimeUnit]
     * @return the time elapsed
     */
    @JvmStatic
    fun getElapsedBetween(time0: String?, time1: String?, unit: ConstUtil.TimeUnit?): Long {
        return getElapsedBetweenWithFormat(time0, time1, unit, defaultFormat)
    }

    /**
     * Gets the time elapsed between two dates by given timeUnit
     *
     * @param time0  one date to get elapsed time
     * @param time1  the other date to get elapsed time
     * @param unit   [ConstUtil.TimeUnit]
     * @param format a given format
     * @return the time elapsed
     */
    @JvmStatic
    fun getElapsedBetweenWithFormat(time0: String?, time1: String?, unit: ConstUtil.TimeUnit?, format: SimpleDateFormat): Long {
        // A failed parse on either side returns -1. With a null unit, abs(-1)
        // makes the result 1.
        val millis0 = parseMillisWithFormat(time0, format)
        val millis1 = parseMillisWithFormat(time1, format)
        if (millis0 == -1L || millis1 == -1L) return -1
        return Math.abs(convertTime(millis0 - millis1, unit))
    }

    /**
     * Gets the time elapsed between two dates by given timeUnit
     */
    @JvmStatic
    fun getElapsedBetweenDates(time1: Date, time2: Date, unit: ConstUtil.TimeUnit?): Long {
        // The argument order does not matter because of abs. A null unit returns 1, not -1.
        return Math.abs(convertTime(toMillis(time2) - toMillis(time1), unit))
    }

    /**
     * 格式化昨天的日期
     */
    @JvmStatic
    fun getYesterday(format: String?): String {
        val calendar = Calendar.getInstance()
        // Adding to DAY_OF_MONTH carries across month and year boundaries.
        calendar.add(Calendar.DAY_OF_MONTH, -1)
        return formatDate(format, calendar.time)
    }

    /**
     * 判断是否是闰年
     */
    @JvmStatic
    fun isLeapYear(year: Int): Boolean {
        // Divisible by 4, except centuries, unless divisible by 400: 1900 is not a leap year, 2000
        // is.
        return year % 4 == 0 && year % 100 != 0 || year % 400 == 0
    }

    /**
     * Converts milliseconds to a java.util.Date
     */
    @JvmStatic
    fun millisToDate(milliseconds: Long): Date {
        return Date(milliseconds)
    }
}
