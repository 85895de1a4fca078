/*
 * Holds a food category's sort, id and name; the @Transient selection flag stays out of JSON.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FoodCategoryBean(
    val foodCategorySort: String = "",
    val foodCategoryId: String = "",
    val foodCategoryName: String = "",
    @Transient
    var isSelected: Boolean = false
)
