/*
 * Sends each push event to the private-letter page through ARouterUtil; both overloads start the
 * same route, so every vendor receiver ends on one screen.
 */
package com.zalreren.pethelper.thirdpush

import android.content.Context
import com.zalreren.pethelper.util.ARouterUtil

/**
 * @Description: 消息分发器
 */
object MessageDispatcher {

    /**
     * 打开私信页面
     */
    fun dispatch() {
        ARouterUtil.startActivity("/common/messageLetter")
    }

    fun dispatch(ctx: Context, content: String) {
        ARouterUtil.startActivity("/common/messageLetter")
    }
}
