package com.zalreren.pethelper.constant

/**
 * The codes are 1, 3 and 4 with a gap at 2, so they are not positions.
 */
object OrderConstants {

    //领养订单 押金
    const val ORDER_ADOPT = 1
    //会员订单
    const val ORDER_VIP = 3
    //甜点商城
    const val SWEET_SHOP = 4
}
