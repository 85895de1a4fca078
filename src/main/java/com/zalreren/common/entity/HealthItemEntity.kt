/*
 * Titled item with an id, layout type, isMultiple flag and child items, all defaulted.
 */
package com.zalreren.common.entity

data class HealthItemEntity(
    var id: String = "",
    var title: String = "",
    var layoutType: Int = 1,
    var isMultiple: Boolean = false,
    var items: List<HealthTestItemEntity> = emptyList()
)
