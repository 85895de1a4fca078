/*
 * Data classes for the latest-version response: a code and message wrapper holding an optional
 * VersionEntity, both with Moshi-generated adapters.
 */
package com.zalreren.common.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 最新版本数据实体类
 */

@JsonClass(generateAdapter = true)
data class VersionResponse(
    val code: Int, val message: String, val data: VersionEntity?
) {

    /**
     * Every field has a default, so keys missing from the JSON fall back to zero, false or empty
     * strings; buildHaveNewVersion is read into haveNewVersion.
     */
    @JsonClass(generateAdapter = true)
    data class VersionEntity(
        val buildBuildVersion: Int = 0,
        val forceUpdateVersion: String = "",
        val forceUpdateVersionNo: String = "",
        val needForceUpdate: Boolean = false,
        val downloadURL: String = "",
        @Json(name = "buildHaveNewVersion") val haveNewVersion: Boolean = false,
        val buildVersion: String = "",
        val buildVersionNo: String = "",
        val buildShortcutUrl: String = "",
        val buildUpdateDescription: String = ""
    )

}
