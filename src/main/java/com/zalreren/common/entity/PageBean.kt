/*
 * Holds one page of a paged result: the page number, page count, page size, total count and that
 * page's records.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class PageBean<T>(
    var current: Int = 0,
    var pages: Int = 0,
    var records: MutableList<T> = mutableListOf(),
    var size: Int = 0,
    var total: Int = 0,
    ) : Serializable
