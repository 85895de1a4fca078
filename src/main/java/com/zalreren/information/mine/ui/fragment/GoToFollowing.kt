/*
 * Starts the activity routed at MineFuncOp.ATT's path through ARouterUtil.
 */
package com.zalreren.information.mine.ui.fragment

import com.zalreren.pethelper.op.MineFuncOp
import com.zalreren.pethelper.util.ARouterUtil

internal object GoToFollowing : () -> Unit {
    override fun invoke() {
        ARouterUtil.startActivity(MineFuncOp.ATT.path)
    }
}
