package com.zalreren.pethelper.util

import com.core.util.DateUtils
import com.zalreren.pethelper.constant.SomeConstants

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * 时间工具：the app's names for com.core's DateUtils, whose default format is
 * "yyyy-MM-dd HH:mm:ss".
 */
object TimeUtil {

    private val defaultFormat: SimpleDateFormat
        get() = DateUtils.getDefaultFormat()

    fun now(): Long = DateUtils.getCurrentMillis()

    fun getCurTimeDate(): Date = DateUtils.getCurrentDate()

    fun getCurTimeString(): String = DateUtils.getNowString()

    fun getCurTimeString(format: SimpleDateFormat): String = DateUtils.getNowStringWithFormat(format)

    fun getCurrentDateTime(format: String): String = DateUtils.getNowFormatted(format)

    fun simpleDateFormat(format: String, date: Date?): String = DateUtils.formatDate(format, date)

    fun date2String(date: Date?, format: SimpleDateFormat = defaultFormat): String =
        DateUtils.formatDateWithFormat(date, format)

    fun milliseconds2String(milliseconds: Long, format: SimpleDateFormat = defaultFormat): String =
        DateUtils.formatMillisWithFormat(milliseconds, format)

    /**
     * A time in the default format, or else a date alone ("yyyy-MM-dd", as the date pickers' records
     * keep it); Date(-1) when it is neither.
     */
    fun string2Date(time: String?): Date = DateUtils.parseDateWithFormat(time).takeIf { it.time != -1L }
        ?: DateUtils.parseDateWithFormat(time, SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()))

    fun string2Date(format: String, time: String?): Date? = DateUtils.parseDateWithPattern(format, time)

    fun string2Milliseconds(time: String?, format: SimpleDateFormat = defaultFormat): Long =
        DateUtils.parseMillisWithFormat(time, format)

    fun getIntervalByNow(time: String?, unit: SomeConstants.TimeUnit, format: SimpleDateFormat = defaultFormat): Long =
        DateUtils.getElapsedFromNowWithFormat(time, unit, format)

    fun getIntervalByNow(time: Date, unit: SomeConstants.TimeUnit): Long = DateUtils.getElapsedSince(time, unit)

    fun getIntervalTime(time0: String?, time1: String?, unit: SomeConstants.TimeUnit): Long =
        DateUtils.getElapsedBetween(time0, time1, unit)

    /** time0 less time1, signed: its callers read a result of 0 or below as "time0 is not after time1". */
    fun getIntervalTimes(time0: String?, time1: String?, unit: SomeConstants.TimeUnit, format: SimpleDateFormat): Long =
        DateUtils.convertTime(DateUtils.parseMillisWithFormat(time0, format) - DateUtils.parseMillisWithFormat(time1, format), unit)

    /**
     * 今天是星期几，按 WeekOp 的编号：周日为 1、周六为 7
     */
    fun todayForWeek(): Int = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)
}
