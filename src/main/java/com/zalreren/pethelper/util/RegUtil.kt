/*
 * Validates http(s) URLs and 18-digit resident ID numbers locally, with no lookup.
 */
package com.zalreren.pethelper.util

import android.util.Patterns

/**
 * 正则校验
 */
object RegUtil {

    /** http(s) 网址 */
    fun isURL(url: String): Boolean = Patterns.WEB_URL.matcher(url).matches() &&
        (url.startsWith("http://", true) || url.startsWith("https://", true))

    /**
     * 18 位居民身份证号：前 17 位数字按 GB 11643 加权求和，模 11 得校验码（末位 0-9 或 X）。
     */
    fun isIDCard(idCard: String): Boolean {
        if (!Regex("^\\d{17}[\\dXx]$").matches(idCard)) return false
        val weights = intArrayOf(7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2)
        val checkCodes = "10X98765432"
        // For example, seventeen 1s weigh to 100, and 100 % 11 = 1, so the check character is
        // checkCodes[1] = '0' and "111111111111111110" passes.
        val sum = (0 until 17).sumOf { (idCard[it] - '0') * weights[it] }
        // A lowercase x passes because it is uppercased before the comparison.
        return checkCodes[sum % 11] == idCard[17].uppercaseChar()
    }
}
