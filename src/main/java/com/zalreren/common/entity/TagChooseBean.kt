/*
 * Holds one page of tag results: paging counters, sort orders and tag records, where each record
 * can be passed through a Parcel and carries a mutable selection flag.
 */
package com.zalreren.common.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

data class TagChooseBean(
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
     * Only Record is Parcelable; isSelected defaults to false, so records start unselected unless
     * it is set.
     */
    @Parcelize
    data class Record(
        val createTime: String,
        val isDeleted: Int,
        val tagCategoryId: String,
        val tagId: String,
        val tagKindId: String,
        val tagName: String,
        val updateTime: String,
        var isSelected: Boolean = false
    ) : Parcelable
}
