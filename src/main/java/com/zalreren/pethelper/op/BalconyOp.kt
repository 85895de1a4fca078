/*
 * Maps balcony string ids to display names through nameOf, with a no-balcony fallback.
 */
package com.zalreren.pethelper.op

/**
 * 阳台类型
 */
enum class BalconyOp(val balconyId: String, val balconyName: String) {
    CLOSED_BALCONY("2", "封闭阳台"),
    OPEN_BALCONY("1", "开放阳台"),
    NO_BALCONY("0", "无阳台");

    companion object {
        fun nameOf(id: String): String {
            // Starts from the default, so an unmatched id such as "5" returns the no-balcony name.
            var name = NO_BALCONY.balconyName
            values().forEach {
                if (id == it.balconyId) {
                    name = it.balconyName
                }
            }
            return name
        }
    }
}
