/*
 * Holds one page of address results, with page counters and sort orders around a list of address
 * records; only the nested Record type is Serializable, not the page itself.
 */
package com.zalreren.common.entity

import java.io.Serializable

data class AddressEntity(
    val countId: String,
    val current: Int,
    val hitCount: Boolean,
    val maxLimit: Int,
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
     * Defaults let a Record be built from just its id, user, name, phone and delivery text, and
     * the var fields can be edited in place.
     */
    data class Record(
        val addressId: String,
        val addressUserId: String,
        var addressUsername: String,
        var addressUserPhone: String,
        var addressDelivery: String,
        var addressDefault: Int = 0,
        val createTime: String = "",
        val isDeleted: Int = 0,
        val updateTime: String = ""
    ):Serializable
}
