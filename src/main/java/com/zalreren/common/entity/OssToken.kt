/*
 * Carries temporary access credentials with their expiry and status, plus bucket, endpoint and
 * path settings for avatar images and other images.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonClass

/**
 * Moshi's generated adapter matches JSON keys to these property names exactly, capital letters
 * included, since no property is renamed.
 */
@JsonClass(generateAdapter = true)
data class OssToken(
    val AccessKeyId: String,
    val AccessKeySecret: String,
    val Expiration: String,
    val SecurityToken: String,
    val StatusCode: String,
    val bucketNameAvatar: String,
    val endPointAvatar: String,
    val bucketName: String,
    val endpoint: String,
    val imagePathAvatar: String,
    val imagePath: String
)
