/*
 * Group id, number and name; Moshi generates its JSON adapter from the annotation.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NoteGoodsTypeBean(
    val yzGoodsGroupId: String = "",
    val yzGoodsGroupNo: String = "",
    val yzGoodsGroupName: String = "",
)
