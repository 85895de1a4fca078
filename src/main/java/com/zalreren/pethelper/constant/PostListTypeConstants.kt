/*
 * Assigns Int codes 0 to 12, without gaps, to kinds of post-list entries. Codes 7 to 11 repeat 0
 * to 4 offset by 7, e.g. noteType 1 and repostNoteType 8.
 */
package com.zalreren.pethelper.constant

/**
 * 动态列表类型相关
 */
object PostListTypeConstants {
    const val articleType = 0
    const val noteType = 1
    const val tweetType = 2
    const val qaType = 3
    const val videoType = 4
    const val systemType = 5
    const val insertType = 6
    const val repostArticleType = 7
    const val repostNoteType = 8
    const val repostTweetType = 9
    const val repostQaType = 10
    const val repostVideoType = 11
    const val repostDeleteType = 12
}
