/*
 * Maps day IDs "1" (Sunday) through "7" (Saturday) to a display name and a two-letter calendar
 * rule code; both lookups scan every entry and default to SUN when the ID is unknown.
 */
package com.zalreren.pethelper.op

enum class WeekOp(
    val weekId: String,
    val weekName: String,
    val calendarRule: String
) {
    SUN("1", "星期日", "SU"),
    MON("2", "星期一", "MO"),
    TUE("3", "星期二", "TU"),
    WED("4", "星期三", "WE"),
    THU("5", "星期四", "TH"),
    FRI("6", "星期五", "FR"),
    SAT("7", "星期六", "SA"),
    ;

    companion object {
        fun nameOf(id: String): String {
            var name = SUN.weekName
            for (op in values()) {
                if (id == op.weekId) {
                    name = op.weekName
                }
            }
            return name
        }

        fun ruleOf(id: String): String {
            // ruleOf("2") returns "MO"; ruleOf("0") returns "SU".
            var rule = SUN.calendarRule
            for (op in values()) {
                if (id == op.weekId) {
                    rule = op.calendarRule
                }
            }
            return rule
        }
    }
}
