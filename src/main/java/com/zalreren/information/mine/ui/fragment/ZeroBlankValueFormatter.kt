/*
 * Chart value formatter that prints values with no decimal digits and returns an empty label for
 * zero.
 */
package com.zalreren.information.mine.ui.fragment

import com.github.mikephil.charting.formatter.DefaultValueFormatter

/**
 * Description 不显示零值格式化
 */
class ZeroBlankValueFormatter : DefaultValueFormatter(0) {

    override fun getFormattedValue(value: Float): String {
        if (value == 0f) {
            return ""
        }
        return super.getFormattedValue(value) + ""
    }
}
