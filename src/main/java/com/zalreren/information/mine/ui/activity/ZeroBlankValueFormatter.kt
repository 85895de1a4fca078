/*
 * Chart value labels with no decimals that print nothing for zero, so empty days show no number.
 */
package com.zalreren.information.mine.ui.activity

import com.github.mikephil.charting.formatter.DefaultValueFormatter

/**
 * 图表数值处理，0 显示为空
 */
class ZeroBlankValueFormatter: DefaultValueFormatter(0) {
	override fun getFormattedValue(value: Float): String {
		return when (value){
			0f -> ""
			else -> super.getFormattedValue(value)
		}
	}
}
