/*
 * Opens the post list screen filtered to question-type posts with the title 问答, with no login or
 * publish check.
 */
package com.zalreren.home.ui.fragment

import com.alibaba.android.arouter.launcher.ARouter
import com.zalreren.pethelper.op.PublishOp
import io.reactivex.rxjava3.functions.Consumer

object PublishPostClick : Consumer<Unit> {
    override fun accept(t: Unit) {
        ARouter.getInstance().build("/discover/post").withString("publishType", PublishOp.QUESTION.publishType).withString("title", "问答").navigation()
    }
}
