package com.zalreren.information.mine.ui.fragment

import com.zalreren.pethelper.op.ActOp
import com.zalreren.pethelper.util.manager.ActFloatManager

/**
 * 关闭我的页面banner
 */
internal val closeMineBanner : (ActOp) -> Unit = {
    ActFloatManager.getInstance().mineBannerOpen = false
}
