/*
 * Decides where the app goes at launch, and sets up the SDKs only after the user agrees to the
 * protocols. initData shows the protocol dialog when SPHelper reports a first install or a
 * protocol update. Accepting runs completeAgreement, which sets up the analytics and share SDKs,
 * runs the startup tasks, routes onward, records the agreement in preferences and finishes.
 * Declining opens a second dialog that either accepts the same way or resets one flag and
 * finishes. When no dialog is needed, init routes straight on and the activity finishes.
 */
package com.zalreren.common.ui.activity

import android.annotation.SuppressLint
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.ktx.hideStatusBar
import com.rousetime.android_startup.StartupManager
import com.rousetime.android_startup.model.LoggerLevel
import com.rousetime.android_startup.model.StartupConfig
import com.tencent.vasdolly.helper.ChannelReaderUtil
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.umeng.socialize.PlatformConfig
import com.zalreren.common.databinding.ActivitySplashBinding
import com.zalreren.pethelper.app.PetApplication
import com.zalreren.pethelper.app.startup.ImportantStartUp
import com.zalreren.pethelper.app.startup.SecondaryStartUp
import com.zalreren.pethelper.app.startup.ThirdLibStartUp
import com.zalreren.pethelper.base.BaseNormalActivity
import com.zalreren.pethelper.op.ChannelOp
import com.zalreren.pethelper.util.ARouterUtil
import com.zalreren.pethelper.util.DialogUtil
import com.zalreren.pethelper.util.SPHelper
import java.io.File

/**
 *
 * @Description:    闪屏页
 */
@Route(path = "/common/splash")
class SplashActivity : BaseNormalActivity<ActivitySplashBinding>() {

    /**
     * Shown after the protocol dialog is declined, as a last chance to accept. isFirstInstall
     * chooses which preference the leave button resets.
     */
    private fun showRejectDialog(isFirstInstall: Boolean) {
        DialogUtil.showMessageDialog(
            context = this,
            title = "您需要同意《甜宠用户协议》和《甜宠隐私协议》，才能继续使用我们的服务",
            positiveText = "同意授权",
            negativeText = "狠心离开",
            owner = this,
            posBlock = {
                completeAgreement()
            },
            negBlock = {
                if (isFirstInstall) {
                    // Writes an empty value where completeAgreement would store a non-empty one.
                    SPHelper.putSp("firstInstallApp", "")
                } else {
                    SPHelper.putSp("protocolUpdate", "0")
                }
                finish()
            }
        )
    }

    /**
     * Picks exactly one route. The intro screen comes first when a first install or intro protocol
     * is reported, then the ad screen if a file exists at the saved ad path, and otherwise the
     * main screen. Because of this order, a stored ad never takes the place of the intro.
     */
    private fun init() {
        when {
            SPHelper.isFirstInstall() || SPHelper.isIntroProtocol() -> {
                SPHelper.putSp("introUpdate", "2")
                ARouterUtil.startActivity("/common/intro")
            }
            File(SPHelper.getAdPath()).exists() -> ARouterUtil.startActivity("/common/ad")
            else -> ARouterUtil.startActivity("/app/main")
        }
    }

    /**
     * SDK and startup setup run before init, so they have completed by the time navigation starts.
     * The preference writes then record the acceptance, and finish closes the splash behind the
     * new screen.
     */
    private fun completeAgreement() {
        initThirdPartySdk()
        initStartupTasks()
        init()
        SPHelper.putSp("firstInstallApp", "firstInstallApp")
        SPHelper.putSp("protocolUpdate", "1")
        SPHelper.putSp("AgreeAgreement", true)
        finish()
    }

    /**
     * Runs the three startup tasks. await blocks the calling thread until they finish or the
     * timeout of 12 * 1000 = 12000 ms passes.
     */
    private fun initStartupTasks() {
        val config = StartupConfig.Builder()
            .setLoggerLevel(LoggerLevel.NONE)
            .setAwaitTimeout(12 * 1000L)
            .build()
        StartupManager.Builder().setConfig(config)
            .addStartup(ImportantStartUp(application))
            .addStartup(SecondaryStartUp(application))
            .addStartup(ThirdLibStartUp(application))
            .build(this)
            .start()
            .await()
    }

    private fun initThirdPartySdk() {
        //友盟
        UMConfigure.setLogEnabled(false)
        // Every channel-specific key in this method comes from ChannelOp.typeOf(3), while the
        // channel string comes from ChannelReaderUtil.
        UMConfigure.init(
            PetApplication.mContext,
            ChannelOp.typeOf(3).umKey,
            ChannelReaderUtil.getChannel(PetApplication.mContext),
            UMConfigure.DEVICE_TYPE_PHONE,
            ""
        )
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
        //支持在子进程中统计自定义事件
        UMConfigure.setProcessEvent(true)
        //友盟异常崩溃日志
        MobclickAgent.setCatchUncaughtExceptions(false)
        // Each share platform gets its key pair and a file provider authority made of appId plus
        // ".FileProvider". That authority has to match the one the app declares for its
        // FileProvider.
        PlatformConfig.setWeixin(ChannelOp.typeOf(3).weixinKey, ChannelOp.typeOf(3).weixinSec)
        PlatformConfig.setWXFileProvider(ChannelOp.typeOf(3).appId + ".FileProvider")
        PlatformConfig.setSinaWeibo(ChannelOp.typeOf(3).sinaKey, ChannelOp.typeOf(3).sinaSec, "https://sns.whalecloud.com/sina2/callback")
        PlatformConfig.setSinaFileProvider(ChannelOp.typeOf(3).appId + ".FileProvider")
        PlatformConfig.setQQZone(ChannelOp.typeOf(3).qqKey, ChannelOp.typeOf(3).qqSec)
        PlatformConfig.setQQFileProvider(ChannelOp.typeOf(3).appId + ".FileProvider")
    }

    @SuppressLint("CheckResult")
    override fun initData() {
        // The reject path reads isFirstInstall again at tap time, not when the dialog opens.
        if (SPHelper.isFirstInstall() || SPHelper.isUpdateProtocol()) {
            DialogUtil.showProtocolDialog(
                context = this,
                isFirstInstall = SPHelper.isFirstInstall(),
                posBlock = {
                    completeAgreement()
                },
                negBlock = {
                    showRejectDialog(SPHelper.isFirstInstall())
                }
            )
        } else {
            init()
            finish()
        }
    }

    override fun initView() {
        // Hides the status bar on the splash screen before routing.
        ImmersionBar.with(this, false).run {
            this@SplashActivity.hideStatusBar()
            init()
        }
    }

    override fun useImmersionBar(): Boolean = false

}
