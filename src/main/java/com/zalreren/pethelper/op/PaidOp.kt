/*
 * Maps the paid flag id to its label.
 */
package com.zalreren.pethelper.op

/**
 * @Description:是否有偿
 */

enum class PaidOp(val paidId: String, val pairName: String) {
    FREE("0", "无偿"),
    PAID("1", "有偿");

    companion object {

        /**
         * Checks every constant and keeps the last match. Any id other than "1" gives FREE's
         * label.
         */
        fun nameOf(id:String):String {
            var name = FREE.pairName
            values().forEach {
                if (id == it.paidId) {
                    name = it.pairName
                }
            }
            return name
        }
    }
}
