package com.zalreren.information.mine.ui.fragment

import com.alibaba.android.arouter.launcher.ARouter

/**
 * rebateOrders联盟返利订单
 */
internal val onMenuUnionRebatesClick : () -> Unit = {
    ARouter.getInstance().build("/common/unionRebateOrders")
        .navigation()
}
