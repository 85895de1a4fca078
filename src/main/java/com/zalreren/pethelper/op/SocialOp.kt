/*
 * Maps string social-status ids to their display names.
 */
package com.zalreren.pethelper.op

enum class SocialOp(val socialId: String, val socialName: String) {

    ZERO("0", "在职人员"),

    ONE("1", "大学生"),

    TWO("2", "自由职业者"),

    THREE("3", "家庭主妇"),

    FOUR("4", "退休人员"),

    FIVE("5", "其他");

    companion object {
        fun nameOf(id: String): String {
            var res = FIVE.socialName
            // The scan always visits every constant, and an unknown id such as "9" keeps the FIVE
            // name it started with.
            values().forEach {
                if (id == it.socialId) res = it.socialName
            }
            return res
        }
    }
}
