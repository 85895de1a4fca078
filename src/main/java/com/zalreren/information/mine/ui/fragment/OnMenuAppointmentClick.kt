package com.zalreren.information.mine.ui.fragment

import com.alibaba.android.arouter.launcher.ARouter

/**
 * 点击预约记录
 */
internal val onMenuAppointmentClick : () -> Unit = {
    ARouter.getInstance().build("/common/subscribeList").navigation()
}
