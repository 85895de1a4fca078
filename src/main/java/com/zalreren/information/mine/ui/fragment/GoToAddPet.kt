package com.zalreren.information.mine.ui.fragment

import com.zalreren.pethelper.util.ARouterUtil

/**
 * 跳转添加宠物界面
 */
internal val goToAddPet : () -> Unit = {
    ARouterUtil.startActivity("/information/petAdd")
}
