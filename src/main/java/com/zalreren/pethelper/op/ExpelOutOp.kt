/*
 * Converts an external deworming status code string to display text, mirroring the internal
 * deworming mapping.
 */
package com.zalreren.pethelper.op

/**
 * Describe: 外驱虫状态
 */
enum class ExpelOutOp(
    val expelOutId: String,
    val expelOutName: String
) {
    EXPEL_OUT_ED("1", "已外驱虫"),
    UN_EXPEL_OUT("0", "未外驱虫"),
    UN_KNOW("2", "不清楚"),;

    companion object {
        /**
         * Returns the name whose id equals the argument; any unknown id falls back to "不清楚".
         */
        fun nameOf(id: String): String {
            var expelOutName = UN_KNOW.expelOutName
            values().forEach {
                if (id == it.expelOutId) {
                    expelOutName = it.expelOutName
                }
            }
            return expelOutName
        }

        /**
         * Same lookup, but code "2" gives "外驱虫未知"; ids other than "0", "1" and "2" still get
         * "不清楚".
         */
        fun tagOf(id: String): String {
            var expelOutName = UN_KNOW.expelOutName
            values().forEach {
                if (id == it.expelOutId) {
                    expelOutName =
                        if (id == UN_KNOW.expelOutId) "外驱虫未知" else it.expelOutName
                }
            }
            return expelOutName
        }
    }
}
