/*
 * Pairs one name with a count and content text for each of two sides.
 */
package com.zalreren.common.entity

data class CompareMaterialEntity(
    var name: String = "",
    var lCount: Int = 0,
    var lContent: String = "",
    var rCount: Int = 0,
    var rContent: String = ""
)
