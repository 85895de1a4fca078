/*
 * Praise id, avatar and nickname default to empty; only isMore is mutable.
 */
package com.zalreren.discover.entity

data class ArticlePraiseBean(

    val praiseId: String = "",

    val praiseAvatar: String = "",

    val praiseNickName: String = "",

    var isMore: Boolean = false
)
