package com.zalreren.information.mine.ui.fragment

import com.alibaba.android.arouter.launcher.ARouter

/**
 * 积分明细
 */
internal val onIntegralClick : () -> Unit = {
    ARouter.getInstance().build("/common/IntegralDetail")
        .navigation()
}
