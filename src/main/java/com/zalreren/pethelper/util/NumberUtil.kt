/*
 * Exact decimal arithmetic and display formatting for numbers passed as strings, built on
 * BigDecimal and DecimalFormat. A non-numeric argument makes the BigDecimal string constructor
 * throw NumberFormatException. format and formatNumberToNormal both run the one-argument
 * formatNumber, which cuts the fraction to four digits and passes the original fraction length to
 * the two-argument formatNumber to pick a pattern. subZeroAndDot then strips the trailing zeros.
 */
package com.zalreren.pethelper.util

import android.text.TextUtils
import com.zalreren.pethelper.util.ext.isNullOrBlank
import java.math.BigDecimal
import java.text.DecimalFormat

/**
 *  描述: 数字处理转换
 */
object NumberUtil {
    private const val DEF_DIV_SCALE = 10

    /**
     * Only acts when a dot sits after the first character: "12.500" gives "12.5" and "12.000"
     * gives "12", while "100" and ".50" come back unchanged.
     */
    private fun subZeroAndDot(s: String): String {
        var oriS = s
        if (oriS.indexOf(".") > 0) {
            oriS = oriS.replace("0+?$".toRegex(), "") //去掉多余的0
            oriS = oriS.replace("[.]$".toRegex(), "") //如最后一位是.则去掉
        }
        return oriS
    }

    fun add(vararg str: String): BigDecimal {
        var sum = BigDecimal.ZERO
        for (v in str) {
            sum = sum.add(BigDecimal(v))
        }
        return sum
    }

    fun addComma(string: String): String {
        var copyString = string
        copyString = StringBuilder(string)
                .reverse()
                .toString()
        if (copyString == "0") {
            return copyString
        }
        var s = ""
        for (i in copyString.indices) {
            if (i * 3 + 3 > copyString.length) {
                s += copyString.substring(i * 3, copyString.length)
                break
            }
            s += copyString.substring(i * 3, i * 3 + 3) + ","
        }
        if (s.endsWith(",")) {
            s = s.substring(0, s.length - 1)
        }
        var reverse = StringBuilder(s).reverse().toString()
        // The grouping also counts the dot and the fraction, so with two fraction digits a comma
        // lands before the dot and is cut here: "1234.56" reversed is "65.4321", chunks "65.",
        // "432", "1" give "1,234,.56", which becomes "1,234.56".
        val cut = reverse.lastIndexOf(",.")
        if (cut >= 0) {
            val head = reverse.substring(0, cut)
            val foot = reverse.substring(cut + 1, reverse.length)
            reverse = head + foot
        }
        return reverse
    }

    /*
      * 比较大小
      * @param v1 被比较数
      * @param v2 比较数
          =0 两值相等
          =-1 v1小
          =1 v1大
*/
    fun compareTo(v1: String, v2: String): Int {
        val b1 = BigDecimal(v1)
        val b2 = BigDecimal(v2)
        // BigDecimal.compareTo ignores scale, so "2.0" and "2.00" give 0.
        return b1.compareTo(b2)
    }

    /**
     * Truncates the fraction without rounding: "3.14159" with 2 has index 5 and keeps substring(0,
     * 4) = "3.14"; with 0 it keeps "3.".
     */
    fun cutTwo(number: String, mantissa: Int): String {
        var string = number
        var index = 0
        if (string.indexOf(".") > 0) {
            index = string.length - string.indexOf(".") - 1
        }
        if (index > mantissa) {
            string = string.substring(0, string.length - index + mantissa)
        }
        return string
    }

    @JvmOverloads
    fun div(scale: Int = DEF_DIV_SCALE, vararg str: String): BigDecimal {
        require(scale >= 0) { "The scale must be a positive integer or zero" }
        var res = BigDecimal.ONE
        // The array is reversed in place, then each value divides the running result: "10","4"
        // sets res to 4, then 10/4 = 2.5000000000 at the default scale, half up.
        str.reverse()
        for (v in str) {
            val v1 = BigDecimal(v)
            // BigDecimal equality also compares scale, so only a zero of scale 0, such as "0",
            // returns early.
            if (v1 == BigDecimal.ZERO) {
                return BigDecimal.ZERO
            }
            res = v1.divide(res, scale, BigDecimal.ROUND_HALF_UP)
        }
        return res
    }

    fun format(num: String): String {
        return formatNumber(num)
    }

    fun formatNumberToNormal(value: Double): String {
        // toPlainString keeps exponent notation out: 1.0E-5 becomes "0.000010", is cut to "0.0000"
        // and ends as "0". "NaN" and "Infinity" have no dot and return unchanged through position
        // 0.
        return formatNumber(if (value.isFinite()) BigDecimal.valueOf(value).toPlainString() else value.toString())
    }

    fun mul(vararg str: String): BigDecimal {
        var sum = BigDecimal.ONE
        for (v in str) {
            sum = sum.multiply(BigDecimal(v))
        }
        return sum
    }

    /**
     * 提供精确的小数位四舍五入处理。
     *
     * @param v     需要四舍五入的数字
     * @param scale 小数点后保留几位
     * @return 四舍五入后的结果
     */
    fun round(v: String, scale: Int): BigDecimal {
        require(scale >= 0) { "The scale must be a positive integer or zero" }
        val b = BigDecimal("1")
        val b1 = BigDecimal(v)
        // Dividing by one at the given scale does the rounding: "2.345" with 2 gives 2.35.
        return b1.divide(b, scale, BigDecimal.ROUND_HALF_UP)
    }

    fun sub(vararg str: String): BigDecimal {
        // The first value is subtracted from zero as well: sub("5", "2") returns -7.
        var sum = BigDecimal.ZERO
        for (v in str) {
            sum = sum.subtract(BigDecimal(v))
        }
        return sum
    }

    private fun formatNumber(num: String): String {
        if (TextUtils.isEmpty(num)) {
            return "0"
        }
        var index = 0
        // "3.1415926" gives index 7 and is cut, not rounded, to "3.1415"; the original 7 still
        // goes on and selects the four-decimal pattern.
        if (num.indexOf(".") > 0) {
            index = num.length - num.indexOf(".") - 1
        }
        var copyNum = num
        if (index > 4) {
            copyNum = copyNum.substring(0, copyNum.length - index + 4)
        }
        return formatNumber(copyNum, index)
    }

    private fun formatNumber(num: String, mPosition: Int): String {
        val newNumber = subZeroAndDot(num)
        //判断是否为空串
        val s = newNumber.subSequence(0, newNumber.length)
        var start = 0
        var end = s.length - 1
        var status = 0
        // Skips characters at or below a space at both ends: status 0 moves start forward, status
        // 1 moves end back.
        while (start <= end) {
            val c = s[if (status == 0) start else end]
            val isEmpty = c.code <= 0x20
            if (status == 0) {
                if (!isEmpty) {
                    status = 1
                } else {
                    start++
                }
            } else {
                if (!isEmpty) {
                    break
                }
                end--
            }
        }
        if (s.subSequence(start, end + 1).toString() == "0" || TextUtils.isEmpty(num)) {
            return "0"
        }
        val df: String
        // Position 0 returns the stripped input as is. Positions 1 and 2 format without grouping.
        // 3 and above add commas, so "1234567.891" gives "1,234,567.891".
        df = when (mPosition) {
            0 -> subZeroAndDot(num)
            1 -> {
                val df0 = DecimalFormat("#########0.0")
                val numb0 = df0.format(BigDecimal(num))
                subZeroAndDot(numb0)
            }
            2 -> {
                val df2 = DecimalFormat("#########0.00")
                val numb2 = df2.format(BigDecimal(num))
                subZeroAndDot(numb2)
            }
            3 -> {
                val df3 = DecimalFormat("#,###,###,##0.000")
                val numb3 = df3.format(BigDecimal(num))
                subZeroAndDot(numb3)
            }
            else -> {
                val df4 = DecimalFormat("#,###,###,##0.0000")
                val numb4 = df4.format(BigDecimal(num))
                subZeroAndDot(numb4)
            }
        }
        return df
    }

    /** 整数部分千分位，小数保留两位  */
    private val AMOUNT_FORMAT = DecimalFormat("###,###,###,##0.00")

    /**
     * 获取钱的显示，格式为“###,###,###,##0.00”
     * @param value 价格数量
     * @return 转换后的数量
     */
    @JvmStatic
    fun getAmountValue(value: Double): String {
        return AMOUNT_FORMAT.format(value)
    }

    /**
     * 获取钱的显示，格式为“###,###,###,##0.00”
     * @param value 价格数量
     * @return 转换后的数量
     */
    @JvmStatic
    fun getAmountValue(value: String): String {
        return if (value.isEmpty()) "0" else AMOUNT_FORMAT.format(value.toDouble())
    }

    /**
     * 按指定小数位数四舍五入
     */
    @JvmStatic
    fun getRoundUp(value: Double, digit: Int): String {
        // BigDecimal(double) takes the exact binary value, so 2.675, stored just below, gives
        // "2.67".
        return BigDecimal(value).setScale(digit, BigDecimal.ROUND_HALF_UP).toString()
    }

    /**
     * 按指定小数位数四舍五入，空串返回"0"
     */
    @JvmStatic
    fun getRoundUp(value: String, digit: Int): String {
        // The value is trimmed before parsing, so " 1.5 " with digit 0 gives "2".
        return if (value.isNullOrBlank()) {
            "0"
        } else BigDecimal(value.trim()).setScale(digit, BigDecimal.ROUND_HALF_UP).toString()
    }

    @JvmStatic
    fun getRoundUp(value: BigDecimal, digit: Int): String {
        return value.setScale(digit, BigDecimal.ROUND_HALF_UP).toString()
    }

}
