/*
 * Pairs each user-info change type code with an error message string; typeOf resolves an integer
 * code to its entry.
 */
package com.zalreren.pethelper.op

/**
 * 用户信息修改类型
 */
enum class ChangeUserInfoOp(val changeType: Int, val errMsg: String) {
    CHANGE_USER_AVATAR(1, "头像修改失败"),
    CHANGE_USER_NICKNAME(2, "昵称修改失败"),
    CHANGE_USER_USERNAME(3, "甜宠号修改失败"),
    CHANGE_USER_GENDER(4, "性别修改失败"),
    CHANGE_USER_AGE(5, "年龄修改失败"),
    CHANGE_USER_CITY(6, "城市修改失败"),
    CHANGE_USER_ADDRESS(7, "住址修改失败"),
    CHANGE_USER_FAVORITE_PET(8, "喜欢的宠物修改失败"),
    CHANGE_USER_PET_TIME(9, "养宠时间修改失败"),
    CHANGE_USER_INTRO(10, "简介修改失败"),
    CHANGE_USER_BANNER(11, "背景图修改失败");

    companion object {
        /**
         * 获取op
         */
        fun typeOf(type: Int): ChangeUserInfoOp {
            // Codes 1 to 11 each match exactly one entry.
            val result = values().filter { it.changeType == type }
            return if (result.isEmpty()) {
                // Any other code, such as 0 or 12, falls back to CHANGE_USER_AVATAR, so it carries
                // that entry's message.
                CHANGE_USER_AVATAR
            } else {
                result[0]
            }
        }
    }
}
