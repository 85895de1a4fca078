/*
 * Holds four required housing condition strings for fostering.
 */
package com.zalreren.serve.ui.serveMenu

/**
 *  desc   : 领养条件
 */
data class FosterCondition(
    var airConditioning: String,//空调
    var balcony: String,//阳台
    var heating: String,//供热
    var window: String//窗
) {
    /**
     * Output starts with FosterSX, not with the class name.
     */
    override fun toString(): String =
        "FosterSX(airConditioning=$airConditioning, balcony=$balcony, heating=$heating, window=$window)"
}
