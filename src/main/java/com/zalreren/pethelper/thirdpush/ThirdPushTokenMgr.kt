package com.zalreren.pethelper.thirdpush

import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMOfflinePushConfig
import com.zalreren.pethelper.util.ext.log

/**
 * 厂商推送 token：收到后交给 IM（腾讯云 TIM）做离线推送。
 */
class ThirdPushTokenMgr private constructor() {

    private var thirdPushToken: String? = null

    fun setThirdPushToken(token: String?) {
        thirdPushToken = token
    }

    /**
     * Hands the last vendor token to TIM; nothing is sent before a token arrived. The IM
     * console's certificate id for the vendor is not in the tree, so it stays 0.
     */
    fun setPushTokenToTIM() {
        val token = thirdPushToken
        if (token.isNullOrEmpty()) {
            return
        }
        V2TIMManager.getOfflinePushManager().setOfflinePushConfig(V2TIMOfflinePushConfig(0L, token), object : V2TIMCallback {
            override fun onSuccess() {
                log("setOfflinePushToken success")
            }

            override fun onError(code: Int, desc: String?) {
                log("setOfflinePushToken failed: $code $desc")
            }
        })
    }

    companion object {
        private val sInstance = ThirdPushTokenMgr()

        val instance: ThirdPushTokenMgr
            @JvmName("instanceProp") get() = sInstance

        fun getInstance(): ThirdPushTokenMgr = sInstance
    }
}
