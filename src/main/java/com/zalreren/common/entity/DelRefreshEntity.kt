/*
 * Carries a post id and type; both must be given because neither has a default.
 */
package com.zalreren.common.entity

data class DelRefreshEntity (
    val postId: String,
    var postType: String
)
