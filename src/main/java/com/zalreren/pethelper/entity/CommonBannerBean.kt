/*
 * Holds one banner record read from JSON; every property defaults to zero or an empty string, and
 * only bannerUrl can be reassigned.
 */
package com.zalreren.pethelper.entity

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class CommonBannerBean(
    val bannerType: Int = 0,
    val bannerDescription: String = "",
    val bannerCopywritingUrl: String = "",
    val bannerId: String = "",
    val bannerPosition: String = "",
    var bannerUrl: String = "",
    val createTime: String = ""
):Serializable
