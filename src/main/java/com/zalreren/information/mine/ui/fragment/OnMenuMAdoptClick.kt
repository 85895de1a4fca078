package com.zalreren.information.mine.ui.fragment

import com.alibaba.android.arouter.launcher.ARouter

/**
 * 点击我的领养
 */
internal val onMenuMAdoptClick : () -> Unit = {
    ARouter.getInstance().build("/serve/myAdopt")
        .navigation()
}
