/*
 * Parses the map returned by the Alipay auth task into fields, then splits its result string on &
 * and = to pull out result_code and auth_code.
 */
package com.zalreren.pethelper.pay.alipay

import android.text.TextUtils

/**
 * 支付宝授权结果：resultStatus / result / memo，以及 result 里的 result_code 与 auth_code。
 */
class AuthResult(rawResult: Map<String, String>) {

    var resultStatus: String = ""

    var result: String = ""

    var memo: String = ""

    /** "200" when the authorisation succeeded */
    var resultCode: String = ""

    var authCode: String = ""

    /**
     * Keys other than these three are ignored, and a missing key leaves its field empty.
     */
    init {
        for (key in rawResult.keys) {
            when {
                TextUtils.equals(key, "resultStatus") -> resultStatus = rawResult[key] ?: ""
                TextUtils.equals(key, "result") -> result = rawResult[key] ?: ""
                TextUtils.equals(key, "memo") -> memo = rawResult[key] ?: ""
            }
        }
        // result looks like "success=true&result_code=200&auth_code=xxx&user_id=xxx".
        for (pair in result.split("&")) {
            // A pair without = yields an empty value, and surrounding quotes are stripped, so
            // result_code="200" reads as 200.
            val value = pair.substringAfter("=", "").removeSurrounding("\"")
            when (pair.substringBefore("=")) {
                "result_code" -> resultCode = value
                "auth_code" -> authCode = value
            }
        }
    }
}
