/*
 * Maps integer stock-unit ids to their unit labels.
 */
package com.zalreren.pethelper.op

/**
 * 库存单位
 */
enum class StockUnitOp(val typeId: Int, val des: String) {

    SINGLETON(1, "个"),

    TANK(2, "罐"),

    BAG(3, "袋"),

    PACK(4, "包"),

    G(5, "g"),

    KG(6, "kg"),

    ML(7, "ml"),

    L(8, "L"),

    JIN(9, "斤"),

    BRANCH(10, "支"),

    BOTTLE(11, "瓶"),

    BOX(12, "盒"),

    POUNDS(13, "磅"),

    GRAIN(14, "粒"),

    STAR(15, "颗"),

    ITEM(16, "条"),

    /**
     * DEFAULT has id 0 and an empty label, and typeOf returns it for any unmatched id such as 17
     * through the non-local return in ifEmpty.
     */
    DEFAULT(0, "");

    companion object {
        fun typeOf(typeId: Int): StockUnitOp {
            val res = values().filter { it.typeId == typeId }
            return res.ifEmpty {
                return DEFAULT
            }[0]
        }
    }
}
