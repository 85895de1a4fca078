/*
 * Holds one emoji's image, flag, file path, sort index and selection state.
 */
package com.zalreren.pethelper.entity

import com.zalreren.base.R

data class EmojiBean constructor(
    val res: Int = R.mipmap.ic_emoji,
    var flag: String = "",
    var filePath: String = "",
    var sortIndex: Int = 0,
    var isSel: Boolean = false
)
