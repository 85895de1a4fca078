/*
 * Maps a screen or content type id to the text shown in an empty-state layout, looked up through
 * hintOf.
 */
package com.zalreren.pethelper.op

import org.jetbrains.annotations.NotNull

/**
 * 功能介绍：缺省布局提示
 */
enum class EmptyHintOp(val typeId: String, @NotNull val hintStr: String) {
    DEFAULT("-1", "啥都没有~"),
    REPLY("6", "暂无回复"),
    ATTENTION_NO_LOGIN("10", "请先登录"),
    ATTENTION_EMPTY("11", "快去发现更多有趣的人吧"),
    NO_COMMENT_EMPTY("12", "快去发表你的评论吧"),
    MINE_COLLECT_EMPTY("13", "快去收藏喜欢的文章吧"),
    MINE_GET_LIKE("14", "快去写一篇精彩的文章吧"),
    MINE_GET_COMMENT("15", "快去和好友互动吧"),
    POST_DETAIL_DELTE("16", "该内容已被发布者删除"),
    FOSTER_DETAIL_DELTE("17", "店铺已关闭，换一个看看吧"),
    PAIR_DETAIL_DELTE("19", "店铺已关闭，换一个看看吧"),
    VIP_RECODE("20", "暂无会员记录"),
    NO_DATA("7", "暂无数据"),
    DRAFT("5", "暂无草稿"),
    /**
     * Ids 0 to 3 reuse the content type codes of ContentAnalysisOp.
     */
    DYNAMIC("2", "说说"),
    QUESTION("3", "问答"),
    NOTE("1", "笔记"),
    ARTICLE("0", "文章");

    companion object {
        /**
         * Checks every constant and keeps the last match, so ids must stay unique; an unknown id
         * such as "8" returns DEFAULT's text.
         */
        fun hintOf(id: String): String{
            var hint = DEFAULT.hintStr
            values().forEach {
                if(id == it.typeId) hint = it.hintStr
            }
            return hint
        }
    }
}
