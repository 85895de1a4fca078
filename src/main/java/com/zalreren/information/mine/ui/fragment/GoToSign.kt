/*
 * Navigates to the sign route through ARouter directly rather than through ARouterUtil.
 */
package com.zalreren.information.mine.ui.fragment

import com.alibaba.android.arouter.launcher.ARouter

internal object GoToSign : () -> Unit {
    override fun invoke() {
        ARouter.getInstance().build("/common/sign").navigation()
    }
}
