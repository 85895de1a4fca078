/*
 * Maps withdrawal status codes to labels, and codes 1 and 2 both read as in progress. typeOf falls
 * back to ING1, so an unknown code also shows as in progress.
 */
package com.zalreren.pethelper.op

enum class BalancePayStatusOp(
    val typeId: Int,
    val typeName: String
) {
    ING1(1, "处理中"),
    ING2(2, "处理中"),
    SUC(3, "提现成功"),
    FAIL(4, "提现失败");

    companion object {
        fun typeOf(typeId: Int): BalancePayStatusOp {
            return BalancePayStatusOp.values().filter {
                it.typeId == typeId
            }.let {
                if (it.isEmpty()) {
                    ING1
                } else {
                    it[0]
                }
            }

        }
    }
}
