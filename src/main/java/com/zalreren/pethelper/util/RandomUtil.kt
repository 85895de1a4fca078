/*
 * Builds random strings from the 62 ASCII letters and digits.
 */
package com.zalreren.pethelper.util

import kotlin.random.Random

object RandomUtil {

    fun getRandomString(length: Int) =
        StringBuilder().apply {
            val str =
                "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"
            val random = Random.Default
            // A zero or negative length skips the loop and yields an empty string, and each
            // character is an independent uniform pick from the 62.
            if (length > 0) {
                repeat(length) {
                    append(str[random.nextInt(str.length)])
                }
            }
        }.toString()

}
