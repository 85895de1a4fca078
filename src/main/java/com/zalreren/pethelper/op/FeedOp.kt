/*
 * Maps a numeric feed item type to the action text shown for it and to the layout type used to
 * render it. Several types share a layout number: tweet and note videos both use 4, deleted
 * reposts all use 11, and follows and group joins use 14.
 */
package com.zalreren.pethelper.op

/**
 * Describe: 动态 反馈
 */
enum class FeedOp(
    val feedType: Int,
    val feedName: String,
    val layoutType:Int
) {
    ARTICLE(0, "发布了 文章",0),
    NOTE(1, "发布了 笔记",1),
    TWEET(2, "发布了 说说",2),
    QUESTION(3, "发布了 问题",3),
    TWEET_VIDEO(4, "发布了 说说",4),
    NOTE_VIDEO(5, "发布了 笔记",4),
    SYSTEM(6, "发布了 说说",5),
    REPOST_ARTICLE(7, "转发了 文章",6),
    REPOST_NOTE(8, "转发了 笔记",7),
    REPOST_TWEET(9, "转发了 说说",8),
    REPOST_QUESTION(10, "转发了 问题",9),

    REPOST_VIDEO_NOTE(11, "转发了 笔记",10),
    REPOST_VIDEO_TWEET(12, "转发了 说说",10),


    REPOST_DELETE_ARTICLE(13, "转发了 文章",11),
    REPOST_DELETE_NOTE(14, "转发了 笔记",11),
    REPOST_DELETE_TWEET(15, "转发了 说说",11),
    REPOST_DELETE_QUESTION(16, "转发了 问题",11),
    ATT_USER(17, "关注了",14),
    ATT_TOPIC(18, "关注了 话题",14),
    ATT_TAG(19, "订阅了 标签",14),
    ADD_GROUP(20, "加入了 小组",14),


    COLLECT(21, "收藏了",15),
    LIKE(22, "点赞了",15),
    COMMENT(23, "评论了",15),
    ANSWER(24, "回答了",15),
    /**
     * REVIEW's type is 34, out of sequence with its neighbours; lookups match on feedType, so its
     * position in the list has no effect.
     */
    REVIEW(34, "点评了",15),

    PUBLISH_ADOPT(25, "发布了 领养",12),
    PUBLISH_FOSTER(26, "发布了 寄养",12),
    PUBLISH_PAIR(27, "发布了 配对",12),
    USE_ADOPT(28, "领养了",13),
    USE_FOSTER(29, "预约了寄养服务",13),
    USE_PAIR(30, "预约了配对服务",13),
    EVA_ADOPT(31, "评论了 领养",13),
    EVA_FOSTER(32, "评价了 寄养",13),
    EVA_PAIR(33, "评价了 配对",13),
    ;

    companion object {
        /**
         * Scans all constants without stopping early; an unknown type returns ARTICLE's text.
         * Example: 5 gives "发布了 笔记".
         */
        fun nameOf(type: Int): String {
            var feedName = ARTICLE.feedName
            values().forEach {
                if (type == it.feedType) {
                    feedName = it.feedName
                }
            }
            return feedName
        }

        /**
         * Same scan for the layout type; for example, 5 gives 4, while an unknown type such as 99
         * gives ARTICLE's 0.
         */
        fun layoutTypeOf(type: Int): Int {
            var layoutType = ARTICLE.layoutType
            values().forEach {
                if (type == it.feedType) {
                    layoutType = it.layoutType
                }
            }
            return layoutType
        }
    }
}
