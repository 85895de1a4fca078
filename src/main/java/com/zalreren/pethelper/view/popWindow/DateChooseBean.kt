/*
 * Carries a chosen start and end date, each as month, day, weekday and text, plus a day count.
 */
package com.zalreren.pethelper.view.popWindow

import java.io.Serializable

data class DateChooseBean(
    var startMonth: Int = 1,
    var startDay: Int = 1,
    var startWeek: String = "周一",
    var startDate: String = "",
    var endMonth: Int = 1,
    var endDay: Int = 1,
    var endWeek: String = "周一",
    var endDate: String = "",
    var days: Int  = 0
): Serializable
