package com.zalreren.information.mine.ui.fragment

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 点击更多宠物
 */
internal val onMorePetClick : (View) -> Unit = {
    ARouter.getInstance()
        .build("/information/allPet")
        .navigation()
}
