/*
 * Tag with a mutable selection state kept as a string, defaulting to "0".
 */
package com.zalreren.serve.entity

data class SettleTagEntity constructor(
    val tagName : String,
    var isSelected : String = "0"
)
