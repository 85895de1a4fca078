/*
 * Holds one experience level's bounds, labels, progress, and colour and drawable resource ids.
 * Only currentExp and isCurrent can change, and every field defaults to zero or empty.
 */
package com.zalreren.pethelper.entity

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

data class ExpEntity(
    val min: Int = 0,
    val max: Int = 0,
    val lv: String = "",
    val nextLevel: String = "",
    val progress: Int = 0,
    @ColorRes val color: Int = 0,
    @DrawableRes val bg: Int = 0,
    @DrawableRes val nameRes: Int = 0,
    @DrawableRes val badge: Int = 0,
    @DrawableRes val progressBg: Int = 0,
    var currentExp: Int = 0,
    var isCurrent: Int = 0
)
