/*
 * Group type ids and labels, where RECOMMEND uses an empty id.
 */
package com.zalreren.pethelper.op

enum class UnionGroupTypeOp(val typeId: String, val typeName: String) {
    RECOMMEND("", "推荐"),

    CAT("1", "猫猫"),

    DOG("2", "狗狗"),

    LINK("3", "转链");
}
