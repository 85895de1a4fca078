/*
 * Holds a tag name and a tag type that defaults to 1.
 */
package com.zalreren.common.entity

data class GoodsDetailTagEntity(
    val tagName : String,
    val goodsTagType : Int = 1
)
