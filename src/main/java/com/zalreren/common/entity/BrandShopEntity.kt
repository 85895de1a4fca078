/*
 * Holds a shop's source, name and URL, each defaulting to an empty string.
 */
package com.zalreren.common.entity

data class BrandShopEntity(
    val shopSource: String = "",
    val shopName: String = "",
    val shopUrl: String = ""
)
