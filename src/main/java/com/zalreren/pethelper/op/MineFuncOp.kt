/*
 * Lists functions, each pairing a string type and display name with a route path, and typeOf maps
 * a type string back to its constant.
 */
package com.zalreren.pethelper.op

enum class MineFuncOp constructor(val funcType: String, val funcName: String, val path: String) {
    COLLECT("0", "收藏", "/information/collect"),
    GROUP("1", "小组", "/information/group"),
    PRAISE("2", "点赞", "/information/praise"),
    COMMENT("3", "评论", "/information/Comment"),
    TOPIC("4", "话题", "/information/mineTopic"),
    ATT("5", "关注", "/information/att");

    companion object {
        /**
         * Returns the first constant whose funcType matches, or COLLECT when none does.
         */
        fun typeOf(type: String): MineFuncOp {
            return values().filter { it.funcType == type }.run {
                if (isEmpty()) COLLECT else get(0)
            }
        }
    }

}
