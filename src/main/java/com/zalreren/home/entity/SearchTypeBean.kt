/*
 * Holds one search type. isSelect is the only mutable field, so the selection can be toggled in
 * place.
 */
package com.zalreren.home.entity

data class SearchTypeBean(
    val id: String = "",
    val name: String = "",
    var isSelect: Boolean = false
)
