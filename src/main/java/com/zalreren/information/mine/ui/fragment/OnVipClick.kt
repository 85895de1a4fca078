package com.zalreren.information.mine.ui.fragment

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 点击VIP
 */
internal val onVipClick : (View) -> Unit = {
    ARouter.getInstance().build("/information/personVip").navigation()
}
