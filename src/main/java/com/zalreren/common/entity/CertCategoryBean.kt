/*
 * Category holding CertBean items, with defaults for every field.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CertCategoryBean(
  val categoryList: List<CertBean> = listOf(),
  val categoryType: String = "",
  val categoryName: String = ""
)
