package com.zalreren.information.mine.ui.fragment

import com.zalreren.pethelper.util.ARouterUtil

/**
 * 赚现金
 */
internal val onMenuMakeMoneyClick : () -> Unit = {
    ARouterUtil.startActivity("/common/earnMoney")
}
