/*
 * Opens the attention page given by MineFuncOp.ATT with mineAttType set to 0 on each received
 * click, using a single shared instance.
 */
package com.zalreren.home.ui.fragment

import com.alibaba.android.arouter.launcher.ARouter
import com.zalreren.pethelper.op.MineFuncOp
import io.reactivex.rxjava3.functions.Consumer

class OpenMyAttentionConsumer : Consumer<Unit> {

    companion object {
        val instance = OpenMyAttentionConsumer()
    }

    override fun accept(t: Unit) {
        ARouter.getInstance().build(MineFuncOp.ATT.path).withInt("mineAttType", 0).navigation()
    }
}
