/*
 * Pairs a target id with a follow status that can be changed.
 */
package com.zalreren.common.entity

data class AttentionRefreshEntity(
    val targetId: String,
    var followStatus: Int
)
