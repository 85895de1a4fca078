/*
 * Holds a user's identity-verification record for Moshi's generated adapter; every field defaults
 * to an empty string, so absent keys become empty strings.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserAuthenticationBean(
    val userAuthenticationId: String = "",
    val userAuthenticationIdCardImage: String = "",
    val userAuthenticationIdCardNo: String = "",
    val userAuthenticationFailReason: String = "",
    // 身份证验证结果
    val userAuthenticationIdResult: String = "",
    val userAuthenticationRealname: String = "",
    val userAuthenticationUserId: String = ""
)
