/*
 * Pairs a tag id with a total count that can change after construction.
 */
package com.zalreren.common.entity

data class TagRefreshEntity(
    val tagId: String,
    var totalCount: Long
)
