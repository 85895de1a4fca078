/*
 * Disease category entry for Moshi; @Transient keeps isSelected out of JSON reading and writing.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DiseaseKindBean(
        val diseaseTypeCategory: String = "",
        val diseaseTypeId: String = "",
        val diseaseTypeName: String = "",
        @Transient // 不参与Json解析
        var isSelected: Boolean = false
)
