/*
 * Tip entry read by Moshi. The @Json names map the copywritingConfiguration* keys onto tipId,
 * tipType and tipUrl, and missing keys fall back to the defaults.
 */
package com.zalreren.pethelper.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TipsBean(
    @Json(name = "copywritingConfigurationId")
    val tipId: String = "",
    @Json(name = "copywritingConfigurationType")
    val tipType: Int = 0,
    @Json(name = "copywritingConfigurationUrl")
    val tipUrl: String = "", // 提示
)
