/*
 * Tells whether a review belongs to fostering or pairing by its type code.
 */
package com.zalreren.pethelper.op

import org.jetbrains.annotations.NotNull

/**
 * 功能介绍：评论类型
 */
enum class EvaluationOp(@NotNull val type : String) {
    FOSTER("0"), PAIR("1");

    companion object{
        fun typeOf(typeId : String): EvaluationOp {
            // Unknown codes return FOSTER.
            values().filter { it.type == typeId }.forEach { return it }
            return FOSTER
        }
    }
}
