/*
 * Click handler sending logged-out users to one-key login.
 */
package com.zalreren.information.mine.ui.fragment

import android.view.View
import com.zalreren.pethelper.util.ARouterUtil
import com.zalreren.pethelper.util.ext.isLogin

/**
 * 点击登录
 */
internal val onLoginClick : (View) -> Unit = {
    if (!isLogin()) {
        // Logged-in users get no action; the View is ignored.
        ARouterUtil.startActivity("/common/oneKeyLogin")
    }
}
