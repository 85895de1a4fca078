package com.zalreren.information.mine.ui.fragment

import com.alibaba.android.arouter.launcher.ARouter

/**
 * 我的兑换
 */
internal val onExchangeClick : () -> Unit = {
    ARouter.getInstance().build("/common/myConvert").navigation()
}
