/*
 * Channel id and status pair, read and written by TabSettingBeanJsonAdapter.
 */
package com.zalreren.pethelper.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TabSettingBean (
        val channelId: String = "",
        val channelStatus: Int = 0)
