/*
 * Opens the screen for an experience task through ARouter, using the route path from
 * ExpTaskOp.typeOf(taskId).
 */
package com.zalreren.pethelper.util

import com.alibaba.android.arouter.launcher.ARouter
import com.zalreren.pethelper.constant.PublishSourceConstants
import com.zalreren.pethelper.op.ExpTaskOp
import com.zalreren.pethelper.op.PublishOp

object ExpRouteUtil {

    fun route(taskId: Int) {
        val op = ExpTaskOp.typeOf(taskId)
        // A blank routerPath means the task has no screen, and nothing happens.
        if (op.routerPath.isNotBlank()) {
            // Only IDs 29, 32 and 35 carry extras on the navigation; every other ID opens the path
            // through ARouterUtil.startActivity with no arguments.
            when (taskId) {
                29 ->
                    ARouter.getInstance().build(op.routerPath).withBoolean("isPetRank", true).navigation()
                32 ->
                    ARouter.getInstance().build(op.routerPath).withString("publishType", PublishOp.QUESTION.publishType).withString("title", "问答").navigation()
                35 ->
                    ARouter.getInstance().build(op.routerPath).withInt("publishSource", PublishSourceConstants.NORMAL_PUBLISH).navigation()
                else ->
                    ARouterUtil.startActivity(op.routerPath)
            }
        }
    }
}
