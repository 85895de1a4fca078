/*
 * Pairs a cover image URL with a mutable selected flag, which defaults to unselected.
 */
package com.zalreren.common.entity

data class ShareCoverBean(
    var imageUrl: String = "",
    var isSelected: Boolean = false
)
