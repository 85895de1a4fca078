/*
 * Both addCalendarEvent overloads go through insertEvent. It checks permission, finds or creates a
 * calendar through obtainCalendarId, inserts the event row and then one reminder row, and returns
 * the new event id with the result code. A caller keeps that id to pass to deleteCalendarEvent
 * later. Any exception inside insertEvent becomes -1 rather than propagating, but
 * deleteCalendarEvent catches nothing.
 */
package com.zalreren.pethelper.util.calendar

import android.Manifest
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.CalendarContract
import android.provider.CalendarContract.Calendars
import android.provider.CalendarContract.Events
import android.provider.CalendarContract.Reminders

import androidx.core.content.ContextCompat

import java.util.TimeZone

/**
 * 系统日历提醒：把 CalendarEvent 写进本地日历（没有日历账户时建一个本地账户），并按 remindTime
 * （提前分钟数）加提醒。结果：0 成功，-1 失败，-2 没有日历读写权限。
 */
object CalendarProviderManager {

    private const val ACCOUNT_NAME = "pethelper"
    private const val CALENDAR_NAME = "甜宠提醒"

    /**
     * This overload drops the event id; use the callback overload when the event must be deleted
     * later.
     */
    fun addCalendarEvent(context: Context, event: CalendarEvent): Int = insertEvent(context, event).second

    fun addCalendarEvent(context: Context, event: CalendarEvent, callback: (eventId: Long, result: Int) -> Unit) {
        val (eventId, result) = insertEvent(context, event)
        callback(eventId, result)
    }

    /** 0 when the event was deleted, -1 when not, -2 without permission. */
    fun deleteCalendarEvent(context: Context, eventId: Long): Int {
        if (!hasPermission(context)) return -2
        val uri = ContentUris.withAppendedId(Events.CONTENT_URI, eventId)
        // delete returns the number of rows removed, so an unknown or already deleted id gives 0
        // rows and -1.
        return if (context.contentResolver.delete(uri, null, null) > 0) 0 else -1
    }

    private fun insertEvent(context: Context, event: CalendarEvent): Pair<Long, Int> {
        // The id is -1 whenever the result code is not 0.
        if (!hasPermission(context)) return -1L to -2
        return try {
            val calendarId = obtainCalendarId(context)
            if (calendarId < 0) return -1L to -1
            val values = ContentValues().apply {
                put(Events.CALENDAR_ID, calendarId)
                put(Events.TITLE, event.title)
                put(Events.DESCRIPTION, event.description)
                put(Events.EVENT_LOCATION, event.eventLocation)
                put(Events.DTSTART, event.start)
                put(Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
                // HAS_ALARM marks the event as having an alarm. The reminder row itself can only
                // be added after the insert, because it needs the new event id.
                put(Events.HAS_ALARM, 1)
                if (event.rRule.isNullOrEmpty()) {
                    put(Events.DTEND, event.end)
                } else {
                    // A repeating event needs a duration instead of an end time.
                    put(Events.RRULE, event.rRule)
                    // The duration is in whole minutes in RFC 5545 form, rounded down and at least
                    // 1. For example, 10:00 to 11:30 is 5,400,000 ms / 60000 = 90, giving "PT90M";
                    // an end at or before the start gives "PT1M".
                    put(Events.DURATION, "PT${((event.end - event.start) / 60000).coerceAtLeast(1)}M")
                }
            }
            val eventUri = context.contentResolver.insert(Events.CONTENT_URI, values) ?: return -1L to -1
            val eventId = ContentUris.parseId(eventUri)
            val reminder = ContentValues().apply {
                put(Reminders.EVENT_ID, eventId)
                put(Reminders.MINUTES, event.remindTime)
                put(Reminders.METHOD, Reminders.METHOD_ALERT)
            }
            // The reminder insert's result is not checked, so the event still counts as added if
            // this insert returns null.
            context.contentResolver.insert(Reminders.CONTENT_URI, reminder)
            eventId to 0
        } catch (e: Exception) {
            -1L to -1
        }
    }

    /**
     * Both READ and WRITE are required, because obtainCalendarId queries calendars before it
     * inserts one.
     */
    private fun hasPermission(context: Context): Boolean =
        ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED

    /** The first calendar on the device, or a new local one. */
    private fun obtainCalendarId(context: Context): Long {
        context.contentResolver.query(Calendars.CONTENT_URI, arrayOf(Calendars._ID), null, null, null)?.use {
            // The query has no selection or sort order, so the provider's order decides which
            // calendar is used. It may belong to a synced account rather than the local one
            // created below.
            if (it.moveToFirst()) return it.getLong(0)
        }
        val values = ContentValues().apply {
            put(Calendars.NAME, CALENDAR_NAME)
            put(Calendars.ACCOUNT_NAME, ACCOUNT_NAME)
            put(Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
            put(Calendars.CALENDAR_DISPLAY_NAME, CALENDAR_NAME)
            put(Calendars.VISIBLE, 1)
            put(Calendars.CALENDAR_ACCESS_LEVEL, Calendars.CAL_ACCESS_OWNER)
            put(Calendars.OWNER_ACCOUNT, ACCOUNT_NAME)
            put(Calendars.SYNC_EVENTS, 1)
            put(Calendars.CALENDAR_TIME_ZONE, TimeZone.getDefault().id)
        }
        // The provider lets only a sync adapter insert calendars, so the URI carries
        // CALLER_IS_SYNCADAPTER plus the account name and type the new row belongs to.
        val uri: Uri = Calendars.CONTENT_URI.buildUpon()
            .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
            .appendQueryParameter(Calendars.ACCOUNT_NAME, ACCOUNT_NAME)
            .appendQueryParameter(Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
            .build()
        // If the provider refuses the insert, this returns -1 and insertEvent reports failure.
        return context.contentResolver.insert(uri, values)?.let { ContentUris.parseId(it) } ?: -1L
    }
}
