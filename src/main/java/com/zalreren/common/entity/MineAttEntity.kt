/*
 * Immutable item data with a count; only isAtt can change later.
 */
package com.zalreren.common.entity

data class MineAttEntity(
    val attId: String = "",
    val title: String = "",
    val intro: String = "",
    val img: String = "",
    val persons: Long = 0,
    var isAtt:Boolean = false,
)
