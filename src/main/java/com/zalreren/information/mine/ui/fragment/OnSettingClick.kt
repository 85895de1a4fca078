package com.zalreren.information.mine.ui.fragment

import android.view.View
import com.zalreren.pethelper.util.ARouterUtil

/**
 * 点击setting
 */
internal val onSettingClick : (View) -> Unit = {
    ARouterUtil.startActivity("/common/setting")
}
