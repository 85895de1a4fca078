package com.zalreren.information.mine.ui.fragment

import com.alibaba.android.arouter.launcher.ARouter
import com.zalreren.pethelper.op.LuckyOp

/**
 * 点击签到记录
 */
internal val onMenuSignInRecordClick : () -> Unit = {
    ARouter.getInstance().build("/common/luckyRecord")
        .withString("luckyType", LuckyOp.SIGN.type)
        .navigation()
}
