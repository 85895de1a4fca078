/*
 * Pairs each content type code with a display name, and typeOf maps a code back to its constant.
 */
package com.zalreren.pethelper.op

import org.jetbrains.annotations.NotNull

/**
 * 功能介绍：主页内容分类区分

文章、笔记、问答、说说
 */
enum class ContentAnalysisOp(@NotNull val contentType: String, @NotNull val contentName: String) {
    TWEET("2", "说说"),
    NOTE("1", "笔记"),
    QUESTION("3", "回答"),
    ARTICLE("0", "文章");

    companion object {
        fun typeOf(@NotNull contentType: String): ContentAnalysisOp {
            values().filter { it.contentType == contentType }.forEach { return it }
            // An unmatched code such as "9" yields TWEET.
            return TWEET
        }
    }
}
