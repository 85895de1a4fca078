/*
 * Lists reminder lead times, with alertTime in minutes (1440 per day), and resolves a stored
 * alertId to an entry, defaulting to NONE for unknown ids.
 */
package com.zalreren.pethelper.op

enum class AlertOp(val alertId: String, val alertName: String, val alertTime: Int) {
    NONE("0", "不提醒", 0),
    ONE_DAY("1", "提前一天", 1440),
    TWO_DAY("2", "提前两天", 2880),
    THREE_DAY("3", "提前三天", 4320);

    companion object {
        fun typeOf(alertId: String): AlertOp {
            return values().filter {
                it.alertId == alertId
            }.let {
                if (it.isEmpty()) {
                    NONE
                } else {
                    it[0]
                }
            }
        }
    }
}
