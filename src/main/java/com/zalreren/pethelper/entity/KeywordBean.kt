package com.zalreren.pethelper.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

//医学词条
@JsonClass(generateAdapter = true)
data class KeywordBean(@Json(name = "glossaryId") val keywordId: String = "",//词汇Id
                       @Json(name = "glossaryName") val keywordName: String = "",//词汇名称
                       @Json(name = "glossaryDescription") val keywordDes: String = "")//词条描述
