/*
 * Enumerates message types by string id and display name, with typeOf resolving an id to its
 * constant.
 */
package com.zalreren.pethelper.op

/**
 * @des 消息类型
 **/
enum class MessageTypeOp constructor( val typeId: String, val typeName: String) {
    ARTICLE("0","文章"),
    NOTE("1", "笔记"),
    DYNAMIC("2","说说"),
    QUESTION("3","问答"),
    NEWS("4","新闻"),
    COMMENT("5","评论"),
    REPLY("6","回复"),
    LIKE("10","赞"),
    COLLECT("11","收藏"),
    ADOPT("15", "领养"),
    INVITE("21", "邀请"),
    GOODS("22", "点评"),
    SKU("23", "好用");


    companion object {
        /**
         * Unmatched ids such as "7" fall back to ARTICLE, since the ids skip numbers.
         */
        fun typeOf(id: String): MessageTypeOp {
            return  values().filter { it.typeId == id }.run {
                if (isEmpty()) ARTICLE else get(0)
            }
        }
    }
}
