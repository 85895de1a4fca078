package com.zalreren.pethelper.constant

/**
 *  健康预警
 *
 */
object HealthItemTypeConstants {

    //图片数量 3张
    const val PIC_3 = 0

    //图片数量 5张
    const val PIC_5 = 1

    //图片数量 7张
    const val PIC_7 = 2

}
