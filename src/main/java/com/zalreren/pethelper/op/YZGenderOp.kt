/*
 * Maps user gender IDs to a second gender scheme whose GG and MM reuse UserGenderOp's names and
 * IDs.
 */
package com.zalreren.pethelper.op

enum class YZGenderOp(
    val genderId: String,
    val genderName: String,
    val userGenderId: String
) {
    UNKNOW("0", "未知", ""),
    GG("1", UserGenderOp.GG.genderName, UserGenderOp.GG.genderId),
    MM("2", UserGenderOp.MM.genderName, UserGenderOp.MM.genderId),
    ;

    companion object {
        fun typeOf(id: String): YZGenderOp {
            val result = values().filter {
                // "0" gives GG and "1" gives MM; unmatched IDs give UNKNOW.
                id == it.userGenderId
            }
            return if (result.isNotEmpty()) {
                result[0]
            } else {
                UNKNOW
            }
        }
    }
}
