/*
 * Moshi generates an adapter for this data class; every field is a String defaulting to empty, so
 * JSON that omits a name still deserializes.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IntegralDetailBean(
  val pointsRecordConfigId: String = "",
  val pointsRecordId: String = "",
  val pointsRecordUserId: String = "",
  val pointsRecordValue: String = "",
  val pointsValueSource: String = "",
  val userName: String = "",
  val userNickname: String = "",
  val updateTime: String = "",
  val createTime: String = ""
)
