/*
 * Handles the publish tap by opening the question publisher, with publishSource 0, from inside the
 * publishOperate block.
 */
package com.zalreren.home.ui.fragment

import com.alibaba.android.arouter.launcher.ARouter
import com.zalreren.pethelper.util.ext.publishOperate
import io.reactivex.rxjava3.functions.Consumer

object PublishOperateClick : Consumer<Unit> {
    override fun accept(t: Unit) {
        publishOperate {
            ARouter.getInstance().build("/publish/question").withInt("publishSource", 0).navigation()
        }
    }
}
