/*
 * Immutable value holding temporary access credentials with their expiration, plus separate
 * bucket, endpoint and image-path settings for avatars and other images.
 */
package com.zalreren.common.entity

data class AppToken(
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
