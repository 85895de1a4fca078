/*
 * Holds one group search result. Every field has a default, and only isAttention can change.
 */
package com.zalreren.home.entity

data class SearchGroupBean(
    val img: String = "",
    val name: String = "",
    val description: String = "",
    var isAttention: Boolean = false,

)
