package com.zalreren.common.entity

/**
 * Not a Moshi type; both statuses start as the string "2" until assigned.
 */
class ConfigStatusEntity {
    var commentTopStatus: String = "2"

    var commentDelStatus: String = "2"
}
