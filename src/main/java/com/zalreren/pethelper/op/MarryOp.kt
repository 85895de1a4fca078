/*
 * Maps relationship-status ids to labels. nameOf returns the matching entry's name, or ZERO's
 * label when no id matches.
 */
package com.zalreren.pethelper.op

enum class MarryOp(val marryId: String, val marryName: String) {

    ZERO("0", "单身"),
    ONE("1", "恋爱中"),
    TWO("2", "已婚没有小孩"),
    THREE("3", "有小孩");

    companion object {
        fun nameOf(id: String): String {
            var name = ZERO.marryName
            MarryOp.values().forEach {
                if (id == it.marryId) {
                    name = it.marryName
                }
            }

            return name
        }
    }

}
