/*
 * A status code and button text, each with a default when missing from JSON.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CertStatusBean(val status: Int = 0, val btnText: String = "")
