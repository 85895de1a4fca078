/*
 * When the mine page's activity float is closed, clears ActFloatManager's mineBannerOpen flag; the
 * ActOp it receives is ignored.
 */
package com.zalreren.information.mine.ui.fragment

import com.zalreren.pethelper.op.ActOp
import com.zalreren.pethelper.util.manager.ActFloatManager

internal object OnMineFloatClose : (ActOp) -> Unit {
    override fun invoke(it: ActOp) {
        ActFloatManager.getInstance().mineBannerOpen = false
    }
}
