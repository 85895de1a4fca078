/*
 * Mutable holder for a reminder's id, event id, minute and method, all defaulting to zero.
 */
package com.zalreren.pethelper.util.calendar

data class EventReminders(var reminderId: Long = 0L,
                          var reminderEventID: Long = 0L,
                          var reminderMinute: Int = 0,
                          var reminderMethod: Int = 0)
