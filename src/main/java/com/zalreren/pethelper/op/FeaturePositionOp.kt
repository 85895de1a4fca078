/*
 * Holds the single known position code, "1" for CREATE_CENTER.
 */
package com.zalreren.pethelper.op

/**
 * Describe: 位置
 */
enum class FeaturePositionOp(
    val type: String
) {

    CREATE_CENTER("1");

    companion object {
        /**
         * With one constant that is also the fallback, this always returns CREATE_CENTER, whatever
         * the argument.
         */
        fun typeOf(typeId: String): FeaturePositionOp {
            return values().filter {
                it.type == typeId
            }.let {
                if (it.isNullOrEmpty()) CREATE_CENTER else it[0]
            }
        }
    }
}
