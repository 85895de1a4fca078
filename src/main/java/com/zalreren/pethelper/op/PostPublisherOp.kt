/*
 * Maps a publisher type string "0", "1" or "2" to a constant; typeOf falls back to PHONE_TYPE for
 * any other string.
 */
package com.zalreren.pethelper.op

enum class PostPublisherOp(val type: String) {
    PHONE_TYPE("0"),
    SYSTEM("1"),
    PLATFORM("2");

    companion object {
        fun typeOf(typeId: String): PostPublisherOp {
            return values().filter {
                it.type == typeId
            }.run {
                if (isNullOrEmpty()) PHONE_TYPE
                else this[0]
            }
        }
    }
}
