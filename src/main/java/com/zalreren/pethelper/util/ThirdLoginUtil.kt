/*
 * Wraps Umeng's getPlatformInfo so callers pass four plain lambdas instead of a UMAuthListener.
 * Each listener callback forwards to the matching lambda. A completed profile map becomes a
 * ThirdLoginEntity, with the platform turned into the app's own type string. quit reports start
 * and completion at once without contacting Umeng.
 */
package com.zalreren.pethelper.util

import android.app.Activity
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.zalreren.pethelper.entity.ThirdLoginEntity

/**
 * 第三方登录（QQ / 微信 / 微博）: asks the platform for the user's profile through Umeng and hands it
 * back as a ThirdLoginEntity.
 */
object ThirdLoginUtil {

    /**
     * Any platform other than QQ, WeChat and Sina maps to an empty type string.
     */
    private fun thirdTypeOf(media: SHARE_MEDIA) = when (media) {
        SHARE_MEDIA.QQ -> "qq"
        SHARE_MEDIA.WEIXIN -> "wechat"
        SHARE_MEDIA.SINA -> "weibo"
        else -> ""
    }

    fun login(
        activity: Activity, media: SHARE_MEDIA,
        onStart: () -> Unit, onComplete: (ThirdLoginEntity) -> Unit,
        onError: (String) -> Unit, onCancel: () -> Unit
    ) {
        UMShareAPI.get(activity).getPlatformInfo(activity, media, object : UMAuthListener {
            override fun onStart(platform: SHARE_MEDIA) = onStart()

            // A key missing from the platform's map becomes an empty string, so the entity never
            // holds null. For example, a profile without "gender" gives gender = "".
            override fun onComplete(platform: SHARE_MEDIA, action: Int, data: Map<String, String>) {
                onComplete(
                    ThirdLoginEntity(
                        thirdType = thirdTypeOf(platform),
                        uid = data["uid"] ?: "",
                        openId = data["openid"] ?: "",
                        token = data["accessToken"] ?: "",
                        nickname = data["name"] ?: "",
                        avatar = data["iconurl"] ?: "",
                        gender = data["gender"] ?: ""
                    )
                )
            }

            // A Throwable without a message is reported as 授权失败.
            override fun onError(platform: SHARE_MEDIA, action: Int, t: Throwable) =
                onError(t.message ?: "授权失败")

            override fun onCancel(platform: SHARE_MEDIA, action: Int) = onCancel()
        })
    }

    /**
     * 解除第三方授权: the app keeps no platform session of its own, so nothing is left to end here.
     */
    fun quit(
        activity: Activity, media: SHARE_MEDIA,
        onStart: () -> Unit, onComplete: () -> Unit,
        onError: (String) -> Unit, onCancel: () -> Unit
    ) {
        // Neither onError nor onCancel is ever called here.
        onStart()
        onComplete()
    }
}
