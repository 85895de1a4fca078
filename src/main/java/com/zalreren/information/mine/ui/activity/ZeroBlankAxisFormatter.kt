package com.zalreren.information.mine.ui.activity

import n0.c_2

/**
 * 数值为0时不显示
 */
class ZeroBlankAxisFormatter : c_2(0) {

    /**
     * An exact zero gives an empty label. Any other value uses the inherited formatting.
     */
    override fun getFormattedValue(value: Float): String =
        if (value == 0f) "" else super.getFormattedValue(value)
}
