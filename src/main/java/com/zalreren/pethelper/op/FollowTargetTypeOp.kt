/*
 * Maps follow-target code strings to constants; typeOf returns GROUP for any code it does not
 * know, such as "10".
 */
package com.zalreren.pethelper.op

/**
 * Describe:关注对象类型
 */
enum class FollowTargetTypeOp(
    val type: String
) {
    USER("7"),
    TOPIC("8"),
    GROUP("9"),
    SUBSCRIBE("20");

    companion object {
        fun typeOf(typeId: String): FollowTargetTypeOp {
            return values().filter {
                it.type == typeId
            }.let {
                if (it.isNullOrEmpty()) GROUP else it[0]
            }
        }
    }
}
