/*
 * Lists what can be inserted into a post (topic, group or tag), with NORMAL as the plain default
 * whose name and tip are empty.
 */
package com.zalreren.pethelper.op

enum class PostInsertOp(val insertType: Int, val insertName: String, val insertTip: String) {
    //默认格式
    NORMAL(0, "", ""),

    // 话题
    TOPIC(1, "话题", "位宠友正在讨论此话题"),

    // 小组
    GROUP(2, "小组", "位宠友已加入小组"),

    // 标签
    TAG(3, "标签", "位宠友已订阅标签");

    companion object {
        /**
         * Unknown types map to NORMAL, while nameOf and tipOf return an empty string for them. For
         * type 0 both give the same text, because NORMAL's fields are empty.
         */
        fun typeOf(insertType: Int): PostInsertOp {
            return values().filter {
                it.insertType == insertType
            }.run {
                if (isNullOrEmpty()) NORMAL
                else this[0]
            }
        }

        fun nameOf(insertType: Int): String {
            var name = ""
            values().forEach {
                if (it.insertType == insertType) {
                    name = it.insertName
                }
            }
            return name
        }

        fun tipOf(insertType: Int): String {
            var tip = ""
            values().forEach {
                if (it.insertType == insertType) {
                    tip = it.insertTip
                }
            }
            return tip
        }
    }
}
