/*
 * Maps string SMS type codes to constants; typeOf returns the first match, or LOGIN for an
 * unmatched code such as "6".
 */
package com.zalreren.pethelper.op

enum class SmsTypeOp(val type: String) {

    LOGIN("1"),

    MODIFY_PHONE_FIND_PASSWORD("2"),

    MODIFY_PASSWORD("3"),

    MODIFY_PHONE("4"),

    THIRD_LOGIN("5"),

    WITH_DRAWAL("7");

    companion object {
        fun typeOf(typeId: String): SmsTypeOp {
            val res = values().filter { it.type == typeId }
            return res.ifEmpty {
                return LOGIN
            }[0]
        }
    }
}
