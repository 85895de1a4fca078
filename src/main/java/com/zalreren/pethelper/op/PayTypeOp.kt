/*
 * Tells recharge records (type 1) apart from withdraw records (type 2).
 */
package com.zalreren.pethelper.op


enum class PayTypeOp(val type: Int, val des: String) {
    RECHARGE(1, "充值"),
    WITHDRAW(2, "提现");

    companion object {

        /**
         * Every type other than 2 resolves to RECHARGE.
         */
        fun typeOf(type: Int): PayTypeOp {
            val find = values().filter { it.type == type }
            return if (find.isNotEmpty()) {
                find[0]
            } else {
                RECHARGE
            }
        }
    }
}
