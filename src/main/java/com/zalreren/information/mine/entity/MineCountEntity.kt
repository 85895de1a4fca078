/*
 * Holds the counters shown on a user's own page: drafts, score, collections and follows, plus
 * adoption, fostering and pairing counts split between intermediary and individual, and VIP status
 * and end time.
 */
package com.zalreren.information.mine.entity

/**
 * Some counts are String and others Long, so callers must handle each type. Every property has a
 * default.
 */
data class MineCountEntity(

    /**
     * 我的草稿数量
     */
    var draftCount: Long = 0L,

    /**
     * 我的积分数量
     */
    var scoreCount: String = "0",

    var receiveScoreCount: Long = 0L,

    /**
     * 我的收藏数量
     */
    var collectCount: String = "0",

    /**
     * 我的关注数量
     */
    var attentionCount: String = "0",

    /**
     * 中介收养数量
     */
    var merchantAdoptCount: Long = 0L,

    /**
     * 个人收养数量
     */
    var userAdoptCount: Long = 0L,

    /**
     * 中介寄养数量
     */
    var merchantFosterCount: Long = 0L,

    /**
     * 个人寄养数量
     */
    var userFosterCount: Long = 0L,

    /**
     * 中介配种数量
     */
    var merchantPairCount: Long = 0L,

    /**
     * 个人配种数量
     */
    var userPairCount: Long = 0L,

    var vipStatus: Int = 0,

    var vipEndTime: String = ""

)
