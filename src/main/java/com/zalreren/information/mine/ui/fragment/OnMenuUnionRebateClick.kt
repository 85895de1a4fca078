package com.zalreren.information.mine.ui.fragment

import com.alibaba.android.arouter.launcher.ARouter

/**
 * 联盟返利
 */
internal val onMenuUnionRebateClick : () -> Unit = {
    ARouter.getInstance().build("/common/unionRebate")
        .navigation()
}
