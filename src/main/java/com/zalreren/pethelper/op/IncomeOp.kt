/*
 * Maps income bracket ids to display ranges. nameOf returns the lowest bracket's label, ZERO's,
 * for any id that matches no entry.
 */
package com.zalreren.pethelper.op

enum class IncomeOp(val incomeId: String, val incomeName: String) {

    ZERO("0", "5000以下"),
    ONE("1", "5000-10000"),
    TWO("2", "10000以上");

    companion object {
        fun nameOf(id: String): String {
            var name = ZERO.incomeName
            IncomeOp.values().forEach {
                if (id == it.incomeId) {
                    name = it.incomeName
                }
            }

            return name
        }
    }

}
