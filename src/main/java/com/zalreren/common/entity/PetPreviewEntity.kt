/*
 * Holds one post preview as a Serializable value whose every field defaults to empty or false.
 */
package com.zalreren.common.entity

import java.io.Serializable

data class PetPreviewEntity(
    val imageUrl: String = "",
    val postTime: String = "",
    val postTitle: String = "",
    val postType: String = "",
    val postId: String = "",
    val isFromSystem: Boolean = false,
) : Serializable
