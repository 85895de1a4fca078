package com.zalreren.information.mine.ui.fragment

import com.alibaba.android.arouter.launcher.ARouter

/**
 * 点击商家订单
 */
internal val onMenuMServeClick : () -> Unit = {
    ARouter.getInstance().build("/serve/businessOrder")
        .navigation()
}
