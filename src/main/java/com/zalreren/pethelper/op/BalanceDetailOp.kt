/*
 * Labels balance ledger entries by their string type id. typeOf returns NONE, which has an empty
 * id and label, for any unmatched id. Ids "1" and "8" share the same label but remain separate
 * entries.
 */
package com.zalreren.pethelper.op

enum class BalanceDetailOp(
    val typeId: String,
    val typeName: String
) {
    REBATE_ADD("1", "返现奖励"),
    WITHDRAWAL("2", "提现"),
    REBATE_REDUCE("3", "返现扣除"),
    MANUAL_ADD("4", "人工加款"),
    MANUAL_REDUCE("5", "人工扣款"),
    WITHDRAWAL_FAIL("6", "提现失败"),
    RECOMMEND_REWARD("7", "推荐奖励"),
    REBATE_REWARD("8", "返现奖励"),
    NONE("", "");

    companion object {
        fun typeOf(typeId: String): BalanceDetailOp {
            return BalanceDetailOp.values().filter {
                it.typeId == typeId
            }.let {
                if (it.isEmpty()) {
                    NONE
                } else {
                    it[0]
                }
            }

        }
    }
}
