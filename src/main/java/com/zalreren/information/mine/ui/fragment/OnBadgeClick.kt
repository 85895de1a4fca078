package com.zalreren.information.mine.ui.fragment

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.zalreren.pethelper.util.SPHelper

/**
 * 点击徽章
 */
internal val onBadgeClick : (View) -> Unit = {
    ARouter.getInstance()
        .build("/information/badgeList")
        .withString("userId", SPHelper.getUserId())
        .navigation()
}
