/*
 * Carries a chosen date range as start and end month, day, weekday label and date string, plus a
 * day count; every field is mutable and the count is not derived here.
 */
package com.zalreren.pethelper.view.popWindow.entity

import java.io.Serializable

data class DateChooseEntity(

    //开始日期的传值
    var startMonth: Int = 1,
    var startDay: Int = 1,
    var startWeek: String = "周一",
    var startDate: String = "",

    //结束日期的传值
    var endMonth: Int = 1,
    var endDay: Int = 1,
    var endWeek: String = "周一",
    var endDate: String = "",

    //时间间隔天数
    var days: Int = 0,
): Serializable
