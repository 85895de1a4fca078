package com.zalreren.information.mine.ui.fragment

import com.alibaba.android.arouter.launcher.ARouter

/**
 * bindOrder联盟订单
 */
internal val onMenuUnionOrdersClick : () -> Unit = {
    ARouter.getInstance().build("/common/unionBindOrder")
        .navigation()
}
