/*
 * Click handler that opens the one-key login route through ARouter and ignores the clicked view.
 */
package com.zalreren.common.ui.fragment

import android.view.View

import com.alibaba.android.arouter.launcher.ARouter

// Opens the one-key login screen.
object OneKeyLoginClick : (View) -> Unit {
    override fun invoke(it: View) {
        ARouter.getInstance().build("/common/oneKeyLogin").navigation()
    }
}
