package com.zalreren.information.mine.ui.fragment

import android.view.View
import com.zalreren.pethelper.util.ext.loginOperate

/**
 * 登录后前往个人主页
 */
internal val onPersonClick : (View) -> Unit = {
    loginOperate(goToPerson)
}
