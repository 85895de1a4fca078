/*
 * Immutable holder for one page of records plus its paging counters.
 */
package com.zalreren.pethelper.base

data class PageList<T>(
    val current: Int,
    val pages: Int,
    val total: Int,
    val records: List<T>
)
