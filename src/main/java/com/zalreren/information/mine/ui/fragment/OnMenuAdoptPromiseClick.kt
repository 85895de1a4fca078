package com.zalreren.information.mine.ui.fragment

import com.alibaba.android.arouter.launcher.ARouter
import com.zalreren.pethelper.op.MinePromiseOp

/**
 * 点击领养承诺
 */
internal val onMenuAdoptPromiseClick : () -> Unit = {
    ARouter.getInstance().build(MinePromiseOp.ADOPT.path)
        .navigation()
}
