/*
 * Holds one menu entry's key, drawable resource id, display name and count text.
 */
package com.zalreren.information.mine.entity

import androidx.annotation.DrawableRes

data class MineMenuEntity(
    var menuKey: String = "",
    @DrawableRes
    val menuRes: Int = 0,
    var menuName: String = "",
    var menuCount: String = ""
)
