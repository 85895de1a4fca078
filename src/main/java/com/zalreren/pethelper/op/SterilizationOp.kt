/*
 * Maps string sterilization ids to names, and both lookups fall back to UN_KNOW's name.
 */
package com.zalreren.pethelper.op

enum class SterilizationOp(val sterilizationId: String, val sterilizationName: String) {
    STERILIZATION_ED("1", "已绝育"),

    UN_STERILIZATION("0", "未绝育"),

    UN_KNOW("2", "不清楚");

    companion object {
        fun nameOf(id: String): String {
            var res = UN_KNOW.sterilizationName
            values().forEach {
                if (id == it.sterilizationId) res = it.sterilizationName
            }
            return res
        }

        /**
         * Works like nameOf, except that a match on id "2" returns the separate label "绝育未知"
         * instead of UN_KNOW's name. An unknown id such as "5" still gets UN_KNOW's name.
         */
        fun tagOf(id: String): String {
            var res = UN_KNOW.sterilizationName
            values().forEach {
                if (id == it.sterilizationId) res =
                    if (id == UN_KNOW.sterilizationId) "绝育未知" else it.sterilizationName
            }
            return res
        }
    }
}
