/*
 * Handles Meizu push callbacks: a notification click passes the message content to
 * MessageDispatcher, and a registration result stores the push ID as the third-party token and
 * then calls setPushTokenToTIM. The arrival, alias, tag, switch-status and unregister callbacks do
 * nothing.
 */
package com.zalreren.pethelper.thirdpush

import android.content.Context
import com.meizu.cloud.pushsdk.MzPushMessageReceiver
import com.meizu.cloud.pushsdk.handler.MzPushMessage
import com.meizu.cloud.pushsdk.platform.message.PushSwitchStatus
import com.meizu.cloud.pushsdk.platform.message.RegisterStatus
import com.meizu.cloud.pushsdk.platform.message.SubAliasStatus
import com.meizu.cloud.pushsdk.platform.message.SubTagsStatus
import com.meizu.cloud.pushsdk.platform.message.UnRegisterStatus

/**
 * @Description: 魅族消息接收器
 */
class MzMyPushMsgReceiver: MzPushMessageReceiver() {
    /**
     *  检测通知栏消息
     */
    override fun onNotificationArrived(context: Context?, mzPushMessage: MzPushMessage?) {
    }

    /**
     * 魅族推送接收机制 通知点击时触发
     */
    override fun onNotificationClicked(context: Context, mzPushMessage: MzPushMessage) {
        // Both parameters are declared non-null, so Kotlin's parameter check throws if the SDK
        // passes null.
        MessageDispatcher.dispatch(context, mzPushMessage.content)
    }

    /**
     * 设置/删除别名时触发调用
     */
    override fun onSubAliasStatus(context: Context?, subAliasStatus: SubAliasStatus?) {
    }

    /** 调用PushManager.register接口时触发调用该方法 */
    override fun onRegisterStatus(context: Context?, registerStatus: RegisterStatus?) {
        // registerStatus!! throws NullPointerException when the SDK passes null; the ID is stored
        // before setPushTokenToTIM runs, the same order the Xiaomi receiver uses.
        ThirdPushTokenMgr.instance.setThirdPushToken(registerStatus!!.pushId)
        ThirdPushTokenMgr.instance.setPushTokenToTIM()
    }

    /** 调用PushManager.unregister之后触发该方法   */
    override fun onUnRegisterStatus(context: Context?, unRegisterStatus: UnRegisterStatus?) {
    }

    /** 调用PushManager.checkPush接口会触发该方法  */
    override fun onPushStatus(context: Context?, pushSwitchStatus: PushSwitchStatus?) {
    }

    /** 调用PushManager.subTags接口时触发调用该方法 */
    override fun onSubTagsStatus(context: Context?, subTagsStatus: SubTagsStatus?) {
    }
}
