package com.zalreren.information.mine.ui.fragment

import com.zalreren.pethelper.util.ARouterUtil
import com.zalreren.pethelper.util.SPHelper

/**
 * 前往个人主页
 */
internal val goToPerson : () -> Unit = {
    ARouterUtil.goToPerson(SPHelper.getUserId(), SPHelper.getUserNickname())
}
