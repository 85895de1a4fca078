package com.zalreren.pethelper.op

/**
 * 渠道配置：各第三方平台的 key。
 * The tree holds none of the keys: each platform's is a YOUR_… placeholder to fill in; the keys of
 * the served Umeng analytics and the update check stay empty (0 for the IM app id), so neither
 * reaches its server; the two agreements are pages shipped in assets; appId is the application id
 * of the manifest.
 */
enum class ChannelOp(
    val type: Int,
    val appId: String = "cn.petshub.pethelper",
    val umKey: String = "",
    val timKey: Int = 0,
    val weixinKey: String = "YOUR_WEIXIN_APP_ID",
    val weixinSec: String = "YOUR_WEIXIN_APP_SECRET",
    val qqKey: String = "YOUR_QQ_APP_ID",
    val qqSec: String = "YOUR_QQ_APP_KEY",
    val sinaKey: String = "YOUR_SINA_APP_KEY",
    val sinaSec: String = "YOUR_SINA_APP_SECRET",
    val pgyApiKey: String = "",
    val pgyAppKey: String = "",
    val AL_ONE_KEY_LOGIN: String = "YOUR_ALIYUN_NUMBER_AUTH_SECRET",
    val USER_PROTOCOL: String = "file:///android_asset/user_protocol.html",
    val PRIVACY_PROTOCOL: String = "file:///android_asset/privacy_protocol.html",
    val XM_PUSH_APPID: String = "YOUR_XIAOMI_PUSH_APP_ID",
    val XM_PUSH_APPKEY: String = "YOUR_XIAOMI_PUSH_APP_KEY",
    val MZ_PUSH_APPID: String = "YOUR_MEIZU_PUSH_APP_ID",
    val MZ_PUSH_APPKEY: String = "YOUR_MEIZU_PUSH_APP_KEY",
    val OPPO_PUSH_APPKEY: String = "YOUR_OPPO_PUSH_APP_KEY",
    val OPPO_PUSH_APPSECRET: String = "YOUR_OPPO_PUSH_APP_SECRET",
    val VIVO_PUSH_APPID: String = "YOUR_VIVO_PUSH_APP_ID",
    val VIVO_PUSH_APPKEY: String = "YOUR_VIVO_PUSH_APP_KEY",
    val VIVO_PUSH_APPSECRET: String = "YOUR_VIVO_PUSH_APP_SECRET",
    val GOOGLE_SEND_ID: String = "YOUR_GOOGLE_SENDER_ID",
    val GOOGLE_APPLICATION_ID: String = "YOUR_GOOGLE_APPLICATION_ID"
) {
    DEBUG(1),
    RELEASE(3);

    companion object {
        /**
         * An unknown type reads as RELEASE.
         */
        fun typeOf(type: Int): ChannelOp {
            val result = values().filter { it.type == type }
            return if (result.isNotEmpty()) {
                result[0]
            } else {
                RELEASE
            }
        }
    }
}
