/*
 * Resolves string codes to ADOPT or FOSTER through typeOf.
 */
package com.zalreren.pethelper.op

/**
 * 类别操作
 */
enum class BlackTypeOp(val type: String) {
    ADOPT("0"),
    FOSTER("1");

    companion object {
        /**
         * 获取op
         */
        fun typeOf(typeId: String): BlackTypeOp {
            val result = values().filter { it.type == typeId }
            return if (result.isEmpty()) {
                // Only "1" yields FOSTER; "0" and any other code yield ADOPT.
                ADOPT
            } else {
                result[0]
            }
        }
    }
}
