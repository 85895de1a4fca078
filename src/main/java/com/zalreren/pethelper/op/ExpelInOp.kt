/*
 * Converts an internal deworming status code string to display text.
 */
package com.zalreren.pethelper.op

/**
 * describe:内驱虫状态
 */
enum class ExpelInOp(
    val expelInId: String,
    val expelInName: String
) {
    EXPEL_IN_ED("1", "已内驱虫"),
    UN_EXPEL_IN("0", "未内驱虫"),
    UN_KNOW("2", "不清楚");

    companion object {
        /**
         * Returns the name whose id equals the argument; an unknown id falls back to "不清楚".
         */
        fun nameOf(id: String): String {
            var expelInName = UN_KNOW.expelInName
            values().forEach {
                if (id == it.expelInId) {
                    expelInName = it.expelInName
                }
            }
            return expelInName
        }

        /**
         * Same lookup, but code "2" gives "内驱虫未知" instead of "不清楚"; ids other than "0", "1" and
         * "2" still get "不清楚".
         */
        fun tagOf(id: String): String {
            var expelInName = UN_KNOW.expelInName
            values().forEach {
                if (id == it.expelInId) {
                    expelInName = if (id == UN_KNOW.expelInId) "内驱虫未知" else it.expelInName
                }
            }
            return expelInName
        }
    }
}
