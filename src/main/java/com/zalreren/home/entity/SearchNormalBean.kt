/*
 * Holds one search result with an image list. Every field has a default; imgList and isAttention
 * can be replaced.
 */
package com.zalreren.home.entity

data class SearchNormalBean(
    val avatar: String = "",
    val name: String = "",
    val time: String = "",
    val content: String = "",
    var imgList: MutableList<String> = mutableListOf(),
    var isAttention: Boolean = false
)
