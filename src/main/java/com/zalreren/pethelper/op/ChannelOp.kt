package com.zalreren.pethelper.op

/**
 * 渠道配置：各第三方平台的 key。
 * The tree holds none of the keys, so each stays empty (0 for the IM app id) until it is filled in;
 * appId is the application id of the manifest.
 */
enum class ChannelOp(
    val type: Int,
    val appId: String = "cn.petshub.pethelper",
    val umKey: String = "",
    val timKey: Int = 0,
    val weixinKey: String = "",
    val weixinSec: String = "",
    val qqKey: String = "",
    val qqSec: String = "",
    val sinaKey: String = "",
    val sinaSec: String = "",
    val pgyApiKey: String = "",
    val pgyAppKey: String = "",
    val AL_ONE_KEY_LOGIN: String = "",
    val USER_PROTOCOL: String = "",
    val PRIVACY_PROTOCOL: String = "",
    val XM_PUSH_APPID: String = "",
    val XM_PUSH_APPKEY: String = "",
    val MZ_PUSH_APPID: String = "",
    val MZ_PUSH_APPKEY: String = "",
    val OPPO_PUSH_APPKEY: String = "",
    val OPPO_PUSH_APPSECRET: String = "",
    val VIVO_PUSH_APPID: String = "",
    val VIVO_PUSH_APPKEY: String = "",
    val VIVO_PUSH_APPSECRET: String = "",
    val GOOGLE_SEND_ID: String = "",
    val GOOGLE_APPLICATION_ID: String = ""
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
