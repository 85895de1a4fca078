/*
 * Pairs an id and name with an Int img, which must always be passed.
 */
package com.zalreren.serve.entity

data class ServeTypeBean(
    val id:String = "",
    val img:Int,
    val name: String = ""
)
