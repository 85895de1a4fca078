/*
 * Builds signed request parameter maps. dealParams sets the app id, sign type, timestamp and
 * nonce, lays the caller's entries over them, then calls getSign. getSign sorts the keys, joins
 * the non-blank trimmed values as key=value&, appends the secret key and hashes the text with the
 * algorithm named by SIGN_TYPE. The digest is returned in upper case. request_time is added after
 * signing, so it is not part of the signature.
 */
package com.zalreren.pethelper.util

import com.zalreren.pethelper.util.ext.md5
import com.zalreren.pethelper.util.ext.sha256
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.HashMap
import java.util.Locale

object NetParamsUtil {
    enum class SignType {
        MD5, SHA256;

        companion object {
            /**
             * Lets callers write "MD5" in SignType; the match is exact and case-sensitive.
             */
            operator fun contains(type: String): Boolean {
                for (c in values()) {
                    if (c.name == type) return true
                }
                return false
            }
        }
    }

    private const val APP_ID: String = "YOUR_APP_ID"
    private const val APP_KEY: String = "YOUR_APP_KEY"
    private const val APP_SECRET_KEY: String = "YOUR_APP_SECRET_KEY"
    private val dateFormat = SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA)
    private fun getSign(paramMap: Map<String, String>): String {
        val keys = paramMap.keys.toTypedArray()
        Arrays.sort(keys)
        val sb = StringBuilder()
        // valueOf throws IllegalArgumentException when SIGN_TYPE is not a constant name; a missing
        // entry becomes the text "null".
        val type = NetParamsUtil.SignType.valueOf(paramMap["SIGN_TYPE"].toString())
        for (key in keys) {
            if ("SIGN" == key || "SIGN" == key) continue
            // Keys whose values are blank after trimming are left out of the signed text.
            if (checkNotNull(paramMap[key]) { "" }.trim { it <= ' ' }.isNotEmpty()) {
                sb.append(key).append("=").append(
                    checkNotNull(paramMap[key]) { "" }.trim { it <= ' ' }).append("&")
            }
        }
        sb.append("SECRET_KEY=").append(APP_SECRET_KEY)

        return when (type) {
            NetParamsUtil.SignType.MD5 -> sb.toString().md5().uppercase()
            NetParamsUtil.SignType.SHA256 -> sb.toString().sha256().uppercase()
        }
    }

    fun dealParams(map: Map<String, String>): Map<String, String> {
        val paramMap: MutableMap<String, String> = HashMap()
        paramMap["APP_ID"] = APP_ID
        paramMap["SIGN_TYPE"] = NetParamsUtil.SignType.SHA256.name
        paramMap["TIMESTAMP"] = TimeUtil.getCurTimeString(dateFormat)
        paramMap["NONCE"] = RandomUtil.getRandomString(10)
        // Caller entries replace the seeded ones with the same key, including SIGN_TYPE.
        for ((key, value) in map) {
            paramMap[key] = value
        }

        paramMap["SIGN"] = getSign(paramMap)
        paramMap["request_time"] = System.currentTimeMillis().toString()

        return paramMap
    }
}
