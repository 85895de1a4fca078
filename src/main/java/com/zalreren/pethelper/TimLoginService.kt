/*
 * Fetches an IM signature from the server and logs the stored user into TUIKit with it, then loads
 * the conversation list if login succeeds. The whole sequence runs inside onHandleIntent, on the
 * IntentService worker thread, so each intent triggers one signature request followed by one login
 * attempt.
 */
package com.zalreren.pethelper

import android.app.IntentService
import android.content.Intent
import com.tencent.qcloud.tim.uikit.TUIKit
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit
import com.zalreren.common.vm.isTimeoutError
import com.zalreren.pethelper.util.ext.log
import com.zalreren.pethelper.net.ResponseParser
import com.zalreren.pethelper.util.SPHelper
import kotlinx.coroutines.runBlocking
import rxhttp.retry
import rxhttp.toParser
import rxhttp.wrapper.cahce.CacheMode
import rxhttp.wrapper.param.RxHttp

/**
 * 全局Tim登陆
 */
class TimLoginService : IntentService("TimLoginService") {

    override fun onHandleIntent(intent: Intent?) {
        // runBlocking keeps onHandleIntent from returning until the signature request has
        // finished, so the login below runs only after the signature is known.
        runBlocking {
            // 请求签名，按条件最多重试2次，间隔1000毫秒；失败时使用空签名
            val userSig = try {
                // ONLY_NETWORK skips the cache, so every run asks the server for a current
                // signature.
                RxHttp.postJson("v1/im/sign").setCacheMode(CacheMode.ONLY_NETWORK)
                    .toParser(object : ResponseParser<String>() {})
                    .retry(2, 1000L) { isTimeoutError(it) }
                    .await()
            } catch (e: Exception) {
                // Login is still attempted with the fallback signature rather than being skipped.
                log("tim签名请求失败: $e")
                ""
            }
            // The login outcome is only logged here, so callers get no result back from this
            // service.
            TUIKit.login(SPHelper.userId, userSig, object : IUIKitCallBack {
                override fun onError(module: String, code: Int, desc: String) {
                    log("tim即使通讯失败")
                }

                override fun onSuccess(data: Any?) {
                    log("tim即使通讯成功")
                    // Conversations are loaded only after a successful login.
                    ConversationManagerKit.getInstance().loadConversation(null)
                }
            })
        }
    }
}
