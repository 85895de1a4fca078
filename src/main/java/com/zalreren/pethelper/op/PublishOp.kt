/*
 * Each publish type id links to a display name, a detail page route and a publishing page route.
 */
package com.zalreren.pethelper.op

enum class PublishOp(val publishType:String, val publishName:String, val detailPath:String, val publishPath:String) {

    /**
     * 发布类型
     * 0 文章
     * 1 笔记
     * 2 说说
     * 3 问答
     */
    TWEET("2", "说说", "/discover/tweetDetail", "/publish/tweet"),
    QUESTION("3", "问答", "/discover/questionDetail", "/publish/question"),
    NOTE("1", "笔记", "/discover/noteDetail", "/publish/note"),
    ARTICLE("0", "文章", "/discover/articleDetail", "/publish/article"),
    ;

    companion object {
        /**
         * Matches on publishType; an unknown or empty id gives NOTE, not the first declared
         * constant TWEET.
         */
        fun typeOf(id:String):PublishOp {
            return PublishOp.values().filter { it.publishType == id }.run {
                if(isEmpty()) return NOTE
                this[0]
            }
        }
    }
}
