/*
 * Maps ranking period codes to constants.
 */
package com.zalreren.pethelper.op

/**
 * 排行榜搜索类型
 */
enum class SearchTypeOp(val type: String) {
    DAY("0"),
    WEEK("1"),
    MONTH("2"),
    ALL("")
    ;


    companion object{
        /**
         * An unmatched code such as "5" falls back to DAY.
         */
        fun typeOf(typeId: String): SearchTypeOp {
            return values().filter {
                it.type == typeId
            }.run {
                if (this.isEmpty()) DAY else this[0]
            }
        }
    }
}
