package com.zalreren.common.ui.fragment

import com.zalreren.pethelper.op.ActOp
import com.zalreren.pethelper.util.manager.ActFloatManager

// Marks the cultivation banner as closed.
object ResumeBannerReset : (ActOp) -> Unit {
    override fun invoke(it: ActOp) {
        // Ignores the ActOp argument and has the same effect as CulBannerCloseHandler.
        ActFloatManager.instance.culBannerOpen = false
    }
}
