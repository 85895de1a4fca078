/*
 * Holds one nested enum listing five time units, from MSEC to DAY.
 */
package com.zalreren.pethelper.constant

/**
 * 杂项常量
 */
object SomeConstants {

    /**
     * 时间单位，TimeUtil（com.core DateUtils）换算用
     */
    enum class TimeUnit {
        MSEC,
        SEC,
        MIN,
        HOUR,
        DAY
    }
}
