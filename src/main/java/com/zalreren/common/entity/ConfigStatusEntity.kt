package com.zalreren.common.entity

import com.squareup.moshi.JsonClass

/**
 * Both statuses start as the string "2" until assigned.
 */
@JsonClass(generateAdapter = true)
class ConfigStatusEntity {
    var commentTopStatus: String = "2"

    var commentDelStatus: String = "2"
}
