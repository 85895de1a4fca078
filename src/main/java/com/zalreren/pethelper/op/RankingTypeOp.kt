/*
 * Ranking mechanisms keyed by string id; typeOf returns INTEGRAL both for "0" and for any id it
 * does not recognise.
 */
package com.zalreren.pethelper.op

/**
 * 排名机制
 * 0 积分机制
 * 1 点赞机制
 *
 */
enum class RankingTypeOp(val type:String) {
    INTEGRAL("0"), PRAISE("1"),
    ;


    companion object {
        fun typeOf(typeId: String): RankingTypeOp {
            return values().filter { it.type == typeId }.run {
                if (isEmpty()) return INTEGRAL
                return this[0]
            }
        }
    }
}
