/*
 * Opens the followed-topics screen when a throttled click reaches the shared singleton instance,
 * building the route with the integer extra mineAttType set to 1.
 */
package com.zalreren.home.ui.fragment

import com.alibaba.android.arouter.launcher.ARouter
import com.zalreren.pethelper.op.MineFuncOp

import io.reactivex.rxjava3.functions.Consumer

import kotlin.Unit

class AttTopicClickConsumer<T> : Consumer<Unit?> {
    companion object {
        val instance: AttTopicClickConsumer<*> = AttTopicClickConsumer<Any?>()
    }

    override fun accept(unit: Unit?) {
        ARouter.getInstance()
            .build(MineFuncOp.ATT.path)
            .withInt("mineAttType", 1)
            .navigation()
    }


}
