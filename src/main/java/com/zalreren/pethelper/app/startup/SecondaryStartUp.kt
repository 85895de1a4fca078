/*
 * Runs the app's second startup task on the main thread, setting up push, notification channels,
 * instant messaging, analytics and sharing. create calls, in order: cloud push registration,
 * channel creation, TUIKit setup, Umeng and share-platform setup, and last the brand-specific
 * offline push channels. Umeng and share-platform setup run only when SPHelper.isAgreeAgreement()
 * is true. Keys and ids come from ChannelOp.typeOf(3), which is called again at each use. The
 * helpers share no fields and work only on the Application they are given.
 */
package com.zalreren.pethelper.app.startup

import android.app.Application
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.Color
import android.os.Build

import androidx.annotation.RequiresApi

import com.alibaba.sdk.android.push.CommonCallback
import com.alibaba.sdk.android.push.impl.HuaweiMsgParseImpl
import com.alibaba.sdk.android.push.impl.MeizuMsgParseImpl
import com.alibaba.sdk.android.push.impl.OppoMsgParseImpl
import com.alibaba.sdk.android.push.impl.VivoMsgParseImpl
import com.alibaba.sdk.android.push.impl.XiaoMiMsgParseImpl
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory
import com.alibaba.sdk.android.push.register.GcmRegister
import com.alibaba.sdk.android.push.register.ThirdPushManager
import com.huawei.hms.push.HmsMessaging
import com.meizu.cloud.pushsdk.PushManager
import com.rousetime.android_startup.AndroidStartup
import com.tencent.imsdk.session.SessionWrapper
import com.tencent.imsdk.utils.IMFunc
import com.tencent.imsdk.v2.V2TIMSDKConfig
import com.tencent.qcloud.tim.uikit.TUIKit
import com.tencent.qcloud.tim.uikit.config.CustomFaceConfig
import com.tencent.qcloud.tim.uikit.config.GeneralConfig
import com.tencent.vasdolly.helper.ChannelReaderUtil
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.umeng.socialize.PlatformConfig
import com.zalreren.pethelper.op.ChannelOp
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.ext.log
import com.xiaomi.mipush.sdk.MiPushClient

class SecondaryStartUp(val application: Application) : AndroidStartup<Void>() {

    /**
     * 推送渠道等配置
     */
    private fun initCloudChannel(app: Application) {
        // 初始化推送服务
        PushServiceFactory.init(app)
        // The cloud push service is taken from PushServiceFactory, so the init call above has to
        // run before this registration.
        PushServiceFactory.getCloudPushService()
            .register(app, object : CommonCallback {
                override fun onSuccess(response: String) {
                }

                override fun onFailed(errorCode: String, errorMessage: String) {
                }
            })
    }

    private fun initQQTS(application: Application) {
        // Only the main process registers offline channels; every other process skips the whole
        // chain. Exactly one branch runs. Brands are tested in the order Xiaomi, OPPO, vivo,
        // Meizu, Huawei, and any other brand falls through to the Google registration.
        if (SessionWrapper.isMainProcess(application)) {
            // 判断是否是MIUI
            if (IMFunc.isBrandXiaoMi()) {
                // 小米推送
                val xiaoMiMsgParseImpl = XiaoMiMsgParseImpl()
                // Each branch registers the matching message parser with ThirdPushManager. Xiaomi
                // and Meizu also register with their own push client, using app id and key from
                // ChannelOp.
                ThirdPushManager.registerImpl(xiaoMiMsgParseImpl)
                // 注册小米推送
                MiPushClient.registerPush(application, ChannelOp.typeOf(3).XM_PUSH_APPID, ChannelOp.typeOf(3).XM_PUSH_APPKEY)
            } else if (IMFunc.isBrandOppo()) {
                // OPPO推送
                val oppoMessageParse = OppoMsgParseImpl()
                // The OPPO and vivo branches make no separate client registration call here; they
                // only register a parser.
                ThirdPushManager.registerImpl(oppoMessageParse)
            } else if (IMFunc.isBrandVivo()) {
                // vivo 推送
                val vivoMsgParse = VivoMsgParseImpl()
                ThirdPushManager.registerImpl(vivoMsgParse)
            } else if (IMFunc.isBrandMeizu()) {
                // 魅族推送
                val meizuMessageParser = MeizuMsgParseImpl()
                ThirdPushManager.registerImpl(meizuMessageParser)
                PushManager.register(
                    application,
                    ChannelOp.typeOf(3).MZ_PUSH_APPID,
                    ChannelOp.typeOf(3).MZ_PUSH_APPKEY
                )
            } else if (IMFunc.isBrandHuawei()) {
                // 华为离线推送
                val hwMessageParser = HuaweiMsgParseImpl()
                // turnOnPush completes asynchronously, and its outcome is only logged, so create
                // does not wait for it.
                ThirdPushManager.registerImpl(hwMessageParser)
                // 调用统一接口开启通道
                HmsMessaging.getInstance(application).turnOnPush()
                    .addOnCompleteListener { task ->
                        if (task.isSuccessful) {
                            log("huawei turnOnPush Complete")
                        } else {
                            log("huawei turnOnPush failed: ret=" + task.exception.message)
                        }
                    }
            } else {
                // 其它 Google 离线
                GcmRegister.register(
                    application,
                    ChannelOp.typeOf(3).GOOGLE_SEND_ID,
                    ChannelOp.typeOf(3).GOOGLE_APPLICATION_ID
                )
            }
        }
    }

    /**
     * 增加通知渠道注册
     */
    private fun createNotificationChannels(app: Application) {
        // NotificationChannel exists only from Android O (API 26); on older versions no channels
        // are created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = app.getSystemService(
                Context.NOTIFICATION_SERVICE
            ) as NotificationManager
            manager.createNotificationChannel(
                createChannel(
                    "pet_message_notification",
                    "消息通知"
                )
            )
            // On Xiaomi devices the method returns after the message channel, so
            // pet_tim_notification is never created there.
            if (IMFunc.isBrandXiaoMi()) {
                return
            }
            manager.createNotificationChannel(
                createChannel(
                    "pet_tim_notification",
                    "私信通知"
                )
            )
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private fun createChannel(id: String, name: String): NotificationChannel {
        // Both channels are built here with high importance, a badge, public lock-screen
        // visibility, red lights and vibration.
        val channel = NotificationChannel(id, name, NotificationManager.IMPORTANCE_HIGH)
        channel.setBypassDnd(true)
        channel.canBypassDnd()
        channel.setShowBadge(true)
        channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        channel.description = ""
        channel.enableLights(true)
        channel.lightColor = Color.RED
        channel.enableVibration(true)
        // Android reads the pattern as alternating off/on milliseconds, starting with a wait. Here
        // that is 100 off, 200 on, 300 off, 400 on, 500 off, 400 on, 300 off, 200 on and 400 off.
        channel.vibrationPattern = longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400)
        return channel
    }

    /**
     * 实时通信配置
     */
    private fun initTim(app: Application) {
        // The SDK, face and general configs are each replaced with new objects before TUIKit.init
        // reads them. Only showRead is changed from the defaults.
        val configs = TUIKit.getConfigs()
        configs.sdkConfig = V2TIMSDKConfig()
        configs.customFaceConfig = CustomFaceConfig()
        configs.generalConfig = GeneralConfig()
        configs.generalConfig.showRead = true
        TUIKit.init(
            app,
            ChannelOp.typeOf(3).timKey,
            configs
        )
    }

    /**
     * 友盟以及各个平台统计配置
     */
    private fun initUm(app: Application) {
        //日志开关
        UMConfigure.setLogEnabled(false)
        //友盟初始化
        UMConfigure.init(
            app, ChannelOp.typeOf(3).umKey, ChannelReaderUtil.getChannel(app),
            UMConfigure.DEVICE_TYPE_PHONE, ""
        )
        // Switches page statistics to automatic collection, so pages are tracked without manual
        // start/end calls.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
        UMConfigure.setProcessEvent(true);//支持多进程打点
        // MobclickAgent does not record uncaught exceptions. The crash screen from
        // ImportantStartUp is configured separately.
        MobclickAgent.setCatchUncaughtExceptions(false)
        //微信
        PlatformConfig.setWeixin(
            ChannelOp.typeOf(3).weixinKey,
            ChannelOp.typeOf(3).weixinSec
        )
        // WeChat, Sina Weibo and QQ all get the same FileProvider authority: the ChannelOp appId
        // followed by .FileProvider.
        PlatformConfig.setWXFileProvider("${ChannelOp.typeOf(3).appId}.FileProvider")
        //新浪微博(第三个参数为回调地址)
        PlatformConfig.setSinaWeibo(
            ChannelOp.typeOf(3).sinaKey,
            ChannelOp.typeOf(3).sinaSec,
            "https://sns.whalecloud.com/sina2/callback"
        )
        PlatformConfig.setSinaFileProvider("${ChannelOp.typeOf(3).appId}.FileProvider")
        //qq
        PlatformConfig.setQQZone(
            ChannelOp.typeOf(3).qqKey,
            ChannelOp.typeOf(3).qqSec
        )
        PlatformConfig.setQQFileProvider("${ChannelOp.typeOf(3).appId}.FileProvider")
    }

    /**
     * initQQTS runs last, after PushServiceFactory.init in initCloudChannel has already run.
     */
    override fun create(context: Context): Void? {
        initCloudChannel(application)
        createNotificationChannels(application)
        initTim(application)
        // When the check is false, analytics and share setup are skipped for this launch; nothing
        // in this class retries them later.
        if (SPHelper.isAgreeAgreement()) {
            initUm(application)
        }
        initQQTS(application)
        return null
    }

    /**
     * true makes the startup framework call create on the main thread.
     */
    override fun callCreateOnMainThread(): Boolean {
        return true
    }

    /**
     * false means the main thread is not made to await this task's completion.
     */
    override fun waitOnMainThread(): Boolean {
        return false
    }
}
