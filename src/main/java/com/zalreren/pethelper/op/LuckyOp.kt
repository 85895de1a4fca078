/*
 * Lists lucky-draw activity types by string code. typeOf returns the first match and defaults to
 * PAN for an unknown code.
 */
package com.zalreren.pethelper.op

enum class LuckyOp(val type: String, val luckyName: String) {

    PAN("1", "幸运大转盘"),
    BOX("2", "惊喜盲盒"),
    SIGN("3", "连续签到送好礼");

    companion object {
        fun typeOf(typeId: String): LuckyOp {
            val ops = LuckyOp.values().filter { it.type == typeId }
            if (ops.isEmpty()) {
                return PAN
            }

            return ops[0]
        }
    }

}
