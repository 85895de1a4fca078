/*
 * Pet origin choices with string ids and display labels. For any unmatched id, nameOf returns
 * UNKNOWN's label and typeOf returns UNKNOWN, so neither returns null.
 */
package com.zalreren.pethelper.op

enum class PetOriginOp(val originId: String, val originName: String) {
    HOME("0", "家养"),
    STRAY("1", "流浪"),
    UNKNOWN("2", "其他");

    companion object {
        fun nameOf(id: String): String {
            var originName = UNKNOWN.originName
            values().forEach {
                if (id == it.originId) {
                    originName = it.originName
                }
            }
            return originName
        }

        fun typeOf(id: String): PetOriginOp {
            val list = values().filter { it.originId == id }
            return if (list.isEmpty()) {
                UNKNOWN
            } else {
                list[0]
            }
        }
    }
}
