/*
 * Holds one calendar event as a mutable record whose fields all have defaults, so an empty
 * instance can be built and then filled field by field.
 */
package com.zalreren.pethelper.util.calendar

/**
 * Flags such as allDay and hasAlarm are Int, not Boolean; each instance gets its own empty
 * reminders list, and equality compares every field, reminders included.
 */
data class CalendarEvent(
    var id: Long = 0,
    var calID: Long = 0,
    var title: String = "",
    var description: String = "",
    var eventLocation: String = "",
    var displayColor: Int = 0,
    var status: Int = 0,
    var start: Long = 0,
    var end: Long = 0,
    var duration: String? = null,
    var eventTimeZone: String? = null,
    var eventEndTimeZone: String? = null,
    var allDay: Int = 0,
    var accessLevel: Int = 0,
    var availability: Int = 0,
    var hasAlarm: Int = 0,
    var rRule: String? = null,
    var rDate: String? = null,
    var hasAttendeeData: Int = 0,
    var lastDate: Int = 0,

    var organizer: String? = null,
    var hasOrganizer: String? = null,
    var remindTime: Int = 0,
    var reminders: MutableList<EventReminders> = mutableListOf()
)
