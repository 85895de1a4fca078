/*
 * Pairs a fixed target id with a like status that can be changed.
 */
package com.zalreren.common.entity

data class LikeRefreshEntity(val targetId: String, var likeStatus : Int)
