/*
 * Immutable Moshi-parsed pair of a disease type ID and name, both defaulting to empty.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)  //  解析Json
data class DiseaseListEntryBean(
    val entryId: String = "",     // 疾病类型ID
    val entryName: String = "",   // 疾病类型名字
)
