/*
 * Cleans loosely formatted money strings and does BigDecimal arithmetic on them, returning text
 * shaped by a DecimalFormat. Every arithmetic method first passes both operands through
 * formatMoney, which keeps only digits, minus signs and dots, and then builds a BigDecimal from
 * the result. The two-argument overloads format with the shared "0.00" formatter, and the others
 * take a caller-supplied DecimalFormat. addComma works on its own and groups the integer digits of
 * a string in threes.
 */
package com.zalreren.pethelper.util

import java.math.BigDecimal
import java.text.DecimalFormat
import java.util.regex.Pattern

/**
 * @Desc : 价格计算工具类
 */


object MoneyUtil {
    private fun createDecimalFormat(pattern: String = "0.00"): DecimalFormat {
        return DecimalFormat(pattern)
    }

    /**
     * Shared by the overloads without a format argument; DecimalFormat rounds HALF_EVEN by
     * default, so 2.345 becomes "2.34".
     */
    private val funm = createDecimalFormat()
    fun addComma(price: String): String {
        var price = price
        try {
            var up: String? = ""
            var dec: String? = ""
            val d = "."
            val dotA = price.split(Regex("\\.")).toTypedArray()
            // The string is split into integer and fraction parts only when there is exactly one
            // dot.
            if (price.contains(d)) {
                if (dotA.size == 2) {
                    price = dotA[0]
                    dec = d + dotA[1]
                }
            }
            val sign = if (price.startsWith("-")) "-" else ""
            // Reversing lets the grouping start from the ones digit; the sign is taken off first
            // so it is not counted as a digit.
            up = StringBuilder(price.removePrefix(sign)).reverse().toString()
            val rst = StringBuilder()
            // 倒序后每三位插入一个逗号
            for (i in 0 until up.length) {
                // Stops once fewer than three digits remain and appends those last digits, which
                // may be none.
                if (i * 3 + 3 > up.length) {
                    rst.append(up.substring(i * 3, up.length))
                    break
                }
                rst.append(up.substring(i * 3, i * 3 + 3)).append(",")
            }
            up = rst.toString()
            // When the digit count is a multiple of three, the loop leaves a trailing comma:
            // "123456" reversed gives "654,321,".
            if (up.endsWith(",")) {
                up = up.substring(0, up.length - 1)
            }
            // Example: "-1234567.89" gives digits "7654321", grouped as "765,432,1", reversed to
            // "1,234,567", result "-1,234,567.89".
            price = sign + StringBuilder(up).reverse().toString() + dec
        } catch (e: java.lang.Exception) {
        }
        return price
    }


    fun formatMoney(value: String?): String {
        if (value == null || value == "") {
            return "0.00"
        }
        // Example: "¥1,234.50 " becomes "1234.50".
        var str: String = pattern.matcher(value).replaceAll("").trim()
        // Input made only of other characters, such as "abc", strips to empty and is treated as
        // zero.
        if (str == "") {
            str = "0.00"
        }
        return str
    }

    /**
     * Initialised with the object, so it is ready before any call to formatMoney.
     */
    private val pattern: Pattern = Pattern.compile("[^-0-9.]")

    /**
     * 金额转换格式
     */
    fun decimalFormatMoney(value: String, pattern: String = "0.00"): String {
        val decimalFormat = DecimalFormat(pattern)
        // formatMoney here uses the object's regex, not the pattern parameter.
        val format = decimalFormat.format(BigDecimal(formatMoney(value)))
        return format
    }

    /**
     * 两个金额比较大小
     */
    fun moneyCompare(originPrice: String, salePrice: String): Int {
        // compareTo ignores scale, so "1.0" and "1.00" give 0; otherwise the result is -1 or 1.
        return BigDecimal(formatMoney(originPrice)).compareTo(BigDecimal(formatMoney(salePrice)))
    }

    /**
     * 金额相减
     */

    fun moneySub(valueStr: String, minusStr: String): String {
        val value = BigDecimal(formatMoney(valueStr))
        val minusValue = BigDecimal(formatMoney(minusStr))
        return funm.format(value.subtract(minusValue))
    }

    /**
     * 金额相加
     */
    fun moneyAdd(valueStr: String, addStr: String): String {
        val value = BigDecimal(formatMoney(valueStr))
        val addValue: BigDecimal = BigDecimal(formatMoney(addStr))
        return funm.format(value.add(addValue))
    }

    /**
     * 金额相乘
     */

    fun moneyMul(valueStr: String, mulStr: String): String {
        val value = BigDecimal(formatMoney(valueStr))
        val mulValue = BigDecimal(formatMoney(mulStr))
        return funm.format(value.multiply(mulValue))
    }

    /**
     * 金额相除
     */

    fun moneyDiv(
        valueStr: String,
        divideStr: String,
        scale: Int = 2,
        roundingMode: Int = BigDecimal.ROUND_HALF_UP
    ): String {
        val value = BigDecimal(formatMoney(valueStr))
        val divideValue = BigDecimal(formatMoney(divideStr))
        // The quotient is rounded to scale first and then formatted: "10" / "3" gives 3.33, then
        // "3.33". A zero divisor throws ArithmeticException.
        return funm.format(value.divide(divideValue, scale, roundingMode))
    }

    /**
     * 金额相加，使用指定格式
     */
    fun moneyAdd(valueStr: String, addStr: String, funm: DecimalFormat): String {
        val value = BigDecimal(formatMoney(valueStr))
        val addValue: BigDecimal = BigDecimal(formatMoney(addStr))
        // Same as the shared-format overload, but the output shape, such as "#,##0.00", comes from
        // the caller.
        return funm.format(value.add(addValue))
    }

    /**
     * 金额相减，使用指定格式
     */

    fun moneySub(valueStr: String, minusStr: String, funm: DecimalFormat): String {
        val value = BigDecimal(formatMoney(valueStr))
        val minusValue = BigDecimal(formatMoney(minusStr))
        return funm.format(value.subtract(minusValue))
    }

    /**
     * 金额相乘，使用指定格式
     */

    fun moneyMul(valueStr: String, mulStr: String, funm: DecimalFormat): String {
        val value = BigDecimal(formatMoney(valueStr))
        val mulValue = BigDecimal(formatMoney(mulStr))
        return funm.format(value.multiply(mulValue))
    }

    /**
     * 金额相除，使用指定格式
     */
    fun moneyDiv(
        valueStr: String,
        divideStr: String,
        scale: Int = 2,
        roundingMode: Int = BigDecimal.ROUND_HALF_UP,
        funm: DecimalFormat
    ): String {
        val value = BigDecimal(formatMoney(valueStr))
        val divideValue = BigDecimal(formatMoney(divideStr))
        return funm.format(value.divide(divideValue, scale, roundingMode))
    }

}
