package com.zalreren.information.mine.ui.fragment

import com.alibaba.android.arouter.launcher.ARouter
import com.zalreren.pethelper.op.MinePromiseOp

/**
 * 点击寄养承诺
 */
internal val onMenuFosterPromiseClick : () -> Unit = {
    ARouter.getInstance().build(MinePromiseOp.FOSTER.path)
        .navigation()
}
