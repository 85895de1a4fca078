/*
 * Holds eleven string fields that Moshi converts to and from JSON; each defaults to an empty
 * string, which a key absent from the input leaves in place.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OssTokenBean(
    val AccessKeyId: String = "",
    val AccessKeySecret: String = "",
    val Expiration: String = "",
    val SecurityToken: String = "",
    val StatusCode: String = "",
    val bucketNameAvatar: String = "",
    val endPointAvatar: String = "",
    val bucketName: String = "",
    val endpoint: String = "",
    val imagePathAvatar: String = "",
    val imagePath: String = ""
)
