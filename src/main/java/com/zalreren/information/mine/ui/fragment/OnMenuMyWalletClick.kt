package com.zalreren.information.mine.ui.fragment

import com.alibaba.android.arouter.launcher.ARouter

/**
 * 点击我的钱包
 */
internal val onMenuMyWalletClick : () -> Unit = {
    ARouter.getInstance().build("/common/myWallet")
        .navigation()
}
