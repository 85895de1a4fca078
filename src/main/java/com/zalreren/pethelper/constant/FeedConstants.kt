/*
 * Assigns each feed kind a distinct Int code from 0 to 15, with no gaps.
 */
package com.zalreren.pethelper.constant

object FeedConstants {
    const val articleType = 0
    const val noteType = 1
    const val tweetType = 2
    const val qaType = 3
    const val videoType = 4
    const val systemType = 5
    /**
     * Codes 6 to 10 follow 0 to 4 in the same order, each 6 higher: noteType 1 pairs with
     * repostNoteType 7.
     */
    const val repostArticleType = 6
    const val repostNoteType = 7
    const val repostTweetType = 8
    const val repostQaType = 9
    const val repostVideoType = 10
    const val repostDeleteType = 11
    const val servePublishType = 12
    //活动或优惠券
    const val serveUseType = 13
    const val attentionType = 14
    //功能
    const val functionType = 15
}
