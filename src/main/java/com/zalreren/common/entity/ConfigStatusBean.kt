/*
 * Moshi-parsed config data: an untyped list and two strings, each defaulting to empty.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConfigStatusBean(
        val configMoney: List<Any> = emptyList(),
        val rewardConfigDescription: String = "",
        val rewardConfigMoney: String = "",
)
