/*
 * Title and time are read-only, while imgList is mutable and swappable.
 */
package com.zalreren.discover.entity

/**
 * copy() is shallow, so a copy shares the same imgList object.
 */
data class NewsBean(

    val title: String="",

    val time: String = "",
    var imgList: MutableList<String> = mutableListOf()

)
