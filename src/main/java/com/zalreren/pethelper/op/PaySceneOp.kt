/*
 * Lists the business scenes a payment can belong to, keyed by an int.
 */
package com.zalreren.pethelper.op


enum class PaySceneOp(val sceneType: Int, val sceneName: String) {

    ADOPT(1, "领养"),
    FOSTER(2, "寄养"),
    LOST_CARD(3, "防丢牌"),
    WALLET(4, "提现"),
    VIP(5, "会员"),
    SWEET_SHOP(6, "积分商城");

    companion object {

        /**
         * An unknown scene type, including 0, falls back to ADOPT.
         */
        fun typeOf(type: Int): PaySceneOp {
            val find = values().filter { it.sceneType == type }
            return if (find.isNotEmpty()) {
                find[0]
            } else {
                ADOPT
            }
        }
    }
}
