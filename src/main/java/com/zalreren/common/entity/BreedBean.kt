/*
 * Holds one page of breed results: the paging counters, the sort orders applied and the breed
 * records, of which only the records can be parcelled.
 */
package com.zalreren.common.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 宠物品种
 */
data class BreedBean(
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

    @Parcelize
    data class Record(
        val breedAvatar: String,
        val breedId: String,
        val breedKindId: String,
        val breedName: String,
        val breedDesc: String,
        val createTime: String,
        val updateTime: String,
        var firstChar: String = ""
    ) : Parcelable
}
