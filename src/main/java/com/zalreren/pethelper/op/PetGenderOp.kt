/*
 * Gender choices with string ids and display labels. Both lookups fall back to UNKNOWN when no id
 * matches, so callers never get null.
 */
package com.zalreren.pethelper.op

enum class PetGenderOp(val genderId: String, val genderName: String) {
    GG("0", "弟弟"),
    MM("1", "妹妹"),
    /**
     * UNKNOWN's id is "3", so "2" resolves to UNKNOWN only through the fallback.
     */
    UNKNOWN("3", "未知");

    companion object {
        fun nameOf(id: String): String {
            var genderName = UNKNOWN.genderName
            values().forEach {
                if (id == it.genderId) {
                    genderName = it.genderName
                }
            }
            return genderName
        }

        fun typeOf(id: String): PetGenderOp {
            val list = values().filter { it.genderId == id }
            return if (list.isEmpty()) {
                UNKNOWN
            } else {
                list[0]
            }
        }
    }
}
