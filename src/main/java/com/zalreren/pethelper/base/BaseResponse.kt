/*
 * Response envelope with status code, message and typed payload, parsed by Moshi.
 */
package com.zalreren.pethelper.base

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BaseResponse<T> (
    val code: Int,
    val msg: String,
    val data: T
)
