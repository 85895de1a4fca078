/*
 * Copies the resultStatus, result and memo entries out of a raw result map and ignores any other
 * key; a missing key leaves its field as an empty string.
 */
package com.zalreren.pethelper.pay.alipay

import android.text.TextUtils

@Suppress("unused", "MemberVisibilityCanBePrivate")
class AliPayResult(rawResult: Map<String, String>) {

    var resultStatus: String? = ""

    var result: String? = ""

    private var memo: String? = ""

    init {
        for (key in rawResult.keys) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = rawResult[key]
            } else if (TextUtils.equals(key, "result")) {
                result = rawResult[key]
            } else if (TextUtils.equals(key, "memo")) {
                memo = rawResult[key]
            }
        }
    }

    /**
     * Builds one line with each value wrapped in braces, with memo placed between the status and
     * the result.
     */
    override fun toString(): String {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}"
    }

}
