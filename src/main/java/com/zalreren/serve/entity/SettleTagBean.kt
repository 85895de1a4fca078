/*
 * Holds a tag name and a mutable string selection flag that defaults to "0".
 */
package com.zalreren.serve.entity

data class SettleTagBean(
    val tagName:String,
    var isSelected:String = "0"
)
