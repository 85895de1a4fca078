/*
 * Time ranges for the creator data charts; typeId is the day count.
 */
package com.zalreren.pethelper.op

/**
 * 创作数据分析图表的时间范围（天数）
 */
enum class ChartDayOp(val typeId: Int, val content: String) {
    WEEK(7, "近7天"),
    HALF_MOUTH(15, "近15天"),
    MOUTH(30, "近30天")
}
