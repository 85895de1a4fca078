/*
 * Immutable data holder whose four fields all have default values.
 */
package com.zalreren.serve.entity

data class ServeSubEntity constructor(
    val res: Int = 0,
    val url: String = "",
    val des: String = "", //描述
    val isGray: Boolean = false
)
