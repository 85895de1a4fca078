/*
 * Native methods that a WebView page calls through @JavascriptInterface. actSyn forwards string
 * messages to the route mapper. getToken saves the token, fetches the current user's profile,
 * caches its fields in shared preferences and then posts a "login" event. goLogin opens the
 * one-key login route.
 */
package com.zalreren.common.util

import android.webkit.JavascriptInterface
import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalreren.common.vm.isTimeoutError
import com.zalreren.pethelper.entity.MineInfoBean
import com.zalreren.pethelper.util.RouteMapperUtil
import com.zalreren.pethelper.util.SPHelper
import kotlinx.coroutines.runBlocking
import rxhttp.retry
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class JsApi {

    // =================================== js调用原生 开始 ===========================================
    @JavascriptInterface
    fun actSyn(msg: Any) {
        // Messages that are not strings are ignored.
        if (msg is String) {
            RouteMapperUtil.routeMapper(msg)
        }
    }

    @JavascriptInterface
    fun getToken(token: Any) {
        // The token is saved before the profile request, even if that request later fails.
        SPHelper.putSp("token", token.toString())

        // runBlocking holds the calling bridge thread until the request and all the preference
        // writes finish. A failure that is not retried is thrown out of the JavaScript call.
        runBlocking {
            val parser = RxHttp.postJson("v1/current").toParser(MineInfoParser())
            // The request is retried at most twice, with 1000 ms between tries, and only when
            // isTimeoutError accepts the error. Any other error fails at once.
            val info: MineInfoBean =
                parser.retry(
                    2,
                    1000
                ) { isTimeoutError(it) }.await()
            SPHelper.putSp("hasPassword", info.isSettingPassword)
            SPHelper.putSp("publishPost", info.userPostStatus)
            SPHelper.putSp("userAvatar", info.userAvatar)
            SPHelper.setUserRankinglevel(info.rankingLevel)
            SPHelper.putSp("creator", info.isCreator)
            SPHelper.putSp("creatorType", info.subjectInformationCategoryType)
            SPHelper.putSp("userFosterStatus", info.userFosterStatus)
            // Stored as a boolean that is true only when isReward equals 1; values such as 0 or 2
            // become false.
            SPHelper.putSp("isReward", info.isReward == 1)
            SPHelper.putSp(
                "userInviteUrl",
                if (info.invitationUrl.isEmpty()) "" else info.invitationUrl
            )
            SPHelper.putSp("userId", info.userId)
            SPHelper.putSp("userGender", info.userGender)
            SPHelper.putSp("userNickname", info.userNickname)
            SPHelper.putSp("userPhone", info.userPhoneNumber)
            SPHelper.putSp("userGrowthValue", info.growthValue)
            SPHelper.putSp("userProfile", info.userProfile)
            SPHelper.putSp("userQq", info.userQq)
            SPHelper.putSp("userQqNickName", info.userQqNickname)
            SPHelper.putSp("userWeibo", info.userWeibo)
            SPHelper.putSp("userWeiboNickName", info.userWeiboNickname)
            SPHelper.putSp("userWeixin", info.userWechat)
            SPHelper.putSp("userWeixinNickName", info.userWechatNickname)
            // diffDate is stored in text form rather than as a number.
            SPHelper.putSp("userDays", info.diffDate.toString())
            //已经登录过了，就发送通知
            LiveEventBus.get("login", String::class.java).post("")
        }
    }

    @JavascriptInterface
    fun goLogin(msg: Any) {
        // Navigates to the login route whatever argument the page passes.
        ARouter.getInstance().build("/common/oneKeyLogin").navigation()
    }
    // =================================== js调用原生 结束 ===========================================
}
