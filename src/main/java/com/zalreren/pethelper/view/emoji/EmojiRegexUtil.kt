package com.zalreren.pethelper.view.emoji

/**
 * 系统表情判断
 */
object EmojiRegexUtil {

    /**
     * True when [source] is one emoji character written as a surrogate pair (e.g. "😀"), or a
     * single character from the symbol blocks emoji use.
     */
    fun checkEmoji(source: String): Boolean {
        if (source.isEmpty()) return false
        val codePoint = source.codePointAt(0)
        if (Character.charCount(codePoint) != source.length) return false
        return codePoint in 0x1F000..0x1FAFF || codePoint in 0x2600..0x27BF || codePoint in 0x2300..0x23FF
    }
}
