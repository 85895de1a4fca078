/*
 * Formats chart values with no decimals and returns an empty string for exactly zero.
 */
package com.zalreren.information.mine.ui.activity

import com.github.mikephil.charting.formatter.DefaultValueFormatter

/**
 * 数值为0时不显示
 */
class ZeroBlankAxisFormatter : DefaultValueFormatter(0) {

    override fun getFormattedValue(value: Float): String =
        if (value == 0f) "" else super.getFormattedValue(value)
}
