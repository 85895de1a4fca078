/*
 * Text fields and counts are read-only and default to empty or zero, while isAttention and imgList
 * can change.
 */
package com.zalreren.discover.entity

/**
 * Each instance that omits imgList gets its own new list.
 */
data class DynamicBean(
    val avatar: String="",
    val name: String="",
    val time: String="",
    val content: String="",
    val likes: Int=0,
    val comments: Int=0,
    val shares: Int=0,

    var isAttention: Boolean=false,
    var imgList : MutableList<String> = mutableListOf()
)
