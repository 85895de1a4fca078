/*
 * Describes how a gift is paid: des holds a currency sign or unit text, and typeName holds the
 * label. typeOf treats any unknown type number as SCORE.
 */
package com.zalreren.pethelper.op

/**
 * Describe: 礼品支付类型
 */
enum class GoodsPayTypeOp(
    val type: Int,
    val des: String,
    val typeName: String
) {
    RMB(0, "¥", ""),
    SCORE(1, "甜豆", "甜豆"),
    YUAN(2, "元", "现金+甜豆");

    companion object {
        fun typeOf(typeId: Int): GoodsPayTypeOp {
            return values().filter {
                it.type == typeId
            }.let {
                if (it.isNullOrEmpty()) SCORE else it[0]
            }
        }
    }
}
