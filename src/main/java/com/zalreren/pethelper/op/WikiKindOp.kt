/*
 * Pairs each pet kind id with its display name.
 */
package com.zalreren.pethelper.op

/**
 * 种类选项
 */
enum class WikiKindOp(val kindId: String, val kindName: String) {
    CAT("1", "猫猫"),
    DOG("2", "狗狗");

    companion object {
        fun nameOf(id: String): String {
            // Any id that matches no kindId falls back to CAT's name.
            var name = CAT.kindName
            values().forEach {
                if (id == it.kindId) {
                    name = it.kindName
                }
            }
            return name
        }
    }
}
