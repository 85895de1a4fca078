/*
 * Three Int codes for the direction of a trend: 0 is flat, 1 is up and 2 is down.
 */
package com.zalreren.pethelper.constant

object TrendConstants {

    /**
     * 持平
     */
    const val FLAT = 0

    /**
     * 上升
     */
    const val UP = 1

    /**
     * 下降
     */
    const val DOWN = 2

}
