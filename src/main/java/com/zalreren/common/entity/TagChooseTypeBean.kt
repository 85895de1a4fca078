/*
 * Holds one page of tag categories: the paging counters (current, pages, size, total) alongside
 * the sort orders and the category records on that page.
 */
package com.zalreren.common.entity

data class TagChooseTypeBean(
    val current: Int,
    val hitCount: Boolean,
    val orders: List<Order>,
    val pages: Int,
    val records: List<Record>,
    val searchCount: Boolean,
    val size: Int,
    val total: Int
) {
    data class Order(
        val asc: Boolean,
        val column: String
    )

    /**
     * Only isSelected is a var, defaulting to false, so a record's selection can be toggled in
     * place without copying it.
     */
    data class Record(
        val createTime: String,
        val isDeleted: Int,
        val tagCategoryId: String,
        val tagCategoryName: String,
        val tagCategoryType: Int,
        val updateTime: String,
        var isSelected: Boolean = false,
    )
}
