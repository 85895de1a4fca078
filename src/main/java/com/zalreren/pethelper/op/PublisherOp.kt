/*
 * Publisher types SELF and OTHER keyed by string id; typeOf returns OTHER for every id except "1".
 */
package com.zalreren.pethelper.op

/**
 * 发布者类型
 */
enum class PublisherOp(val type: String) {
    OTHER("0"),
    SELF("1"),
    ;

    companion object {
        fun typeOf(typeId: String): PublisherOp {
            return PublisherOp.values().filter { it.type == typeId }.run {
                if (isEmpty()) return OTHER
                return this[0]
            }
        }
    }
}
