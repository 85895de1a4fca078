/*
 * Maps pedigree grade ids to display names, with OTHER as the fallback for unknown ids.
 */
package com.zalreren.pethelper.op

import org.jetbrains.annotations.NotNull

/**
 * 功能介绍：血统等级
 */
enum class DescentOp(@NotNull val descentId: String, @NotNull val descentName: String) {
    OTHER("5", "其他血统"),
    PURE_BLOOD("0", "纯血级(P)"),
    COMP("1", "伴侣级(C)"),
    MATCH("2", "赛级(S)"),
    PURE_BRED("3", "纯种级(E)"),
    CHAMPION("4", "冠军级(SS)");

    companion object {
        /**
         * Loops over all constants without stopping, so the last match wins; "7" or "" yields
         * OTHER's name.
         */
        fun nameOf(@NotNull id: String) : String {
            var descentName = OTHER.descentName
            values().forEach {
                if(id == it.descentId) descentName = it.descentName
            }
            return descentName
        }
    }
}
