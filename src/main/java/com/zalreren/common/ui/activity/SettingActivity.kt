/*
 * Builds the settings screen: it shows the cache size, picks which rows to show from the login
 * state, reports the app version and sends each row tap to another screen by route path. initView
 * fills in the views and listens for a "logout" event. initData starts the version check, and
 * startObserve handles the LiveData results from the view model. onClick wires every row. Logging
 * out runs in this order: a confirmation dialog, a loading dialog, the IM logout, then the view
 * model logout. Whether that succeeds or fails, the observers clear the stored login, post
 * "unLogin", open one-key login and close this screen.
 */
package com.zalreren.common.ui.activity

import android.annotation.SuppressLint
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.imsdk.TIMCallBack
import com.tencent.imsdk.TIMManager
import com.tencent.qcloud.tim.uikit.TUIKit
import com.zalreren.common.R
import com.zalreren.common.databinding.ActivitySettingBinding
import com.zalreren.common.vm.SettingViewModel
import com.zalreren.common.vm.checkVersion
import com.zalreren.common.vm.checkQuestionSurvey
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.constant.TipsConstants
import com.zalreren.pethelper.util.ARouterUtil
import com.zalreren.pethelper.util.DialogUtil
import com.zalreren.pethelper.util.FileDataManager
import com.zalreren.pethelper.util.GoStoreUtil
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.ShareUtil
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.isLogin
import com.zalreren.pethelper.util.ext.setVisible
import com.zalreren.pethelper.util.ext.toast

/**
 * description: 设置界面
 **/
@Suppress("NAME_SHADOWING", "UNNECESSARY_SAFE_CALL", "USELESS_CAST")
@Route(path = "/common/setting")
class SettingActivity : BaseActivity<ActivitySettingBinding, SettingViewModel>() {
    /**
     * 清除缓存提示
     */
    private fun showCleanDialog() {
        // On confirm, the cache is cleared and its size is measured again, so the label shows what
        // is left rather than assuming zero. The negative block is empty, so cancelling does
        // nothing more.
        DialogUtil.showMessageDialog(this, "确定清除缓存吗", owner = this, posBlock = {
            FileDataManager.cleanAppCacheData(applicationContext)
            binding.settingCacheSize.text =
                "(包括图片等缓存共${FileDataManager.getFormatSize(FileDataManager.getCacheDirSize(applicationContext).toDouble())})"
            toast("清理成功")
        }, negBlock = {})
    }

    @SuppressLint("CheckResult")
    override fun initView() {
        //收到退出事件时关闭界面
        LiveEventBus
            .get("logout", String::class.java)
            .observe(this) {
                // A "logout" event posted from anywhere closes this screen, because it is observed
                // with this activity as lifecycle owner.
                finish()
            }

        // The cache size comes back as a Long and is turned into a Double, because getFormatSize
        // takes a Double.
        binding.settingCacheSize.text = "(包括图片等缓存共${
            FileDataManager.getFormatSize(
                FileDataManager.getCacheDirSize(
                    applicationContext
                ).toDouble()
            )
        })"

        // The logged-in rows are shown or hidden only once, here, so a login change while this
        // screen is open is not reflected.
        binding.settingQuit.setVisible(isLogin())
        binding.settingSafeLl.setVisible(isLogin())
        // Feedback and the lab row are hidden no matter the login state, but onClick still
        // registers their handlers.
        binding.settingFeedback.gone()
        binding.settingFeedbackLine.gone()

        binding.settingAddr.setVisible(isLogin())
        binding.settingAddrLine.setVisible(isLogin())
        binding.settingLab.setVisible(false)
    }

    override fun initData() {
        // The result comes back through version on success or checkVersionError on failure.
        mViewModel.checkVersion()
    }

    @SuppressLint("SetTextI18n")
    override fun startObserve() {
        // Success and error are handled the same way, so the local session is always cleared, even
        // if the server logout fails.
        mViewModel.logoutSuccess.observe(this, {
            dismissLoadingDialog()

            SPHelper.loginOut()
            // The empty payload carries no meaning; listeners react only to the "unLogin" event
            // itself.
            LiveEventBus.get("unLogin", String::class.java).post("")
            ARouterUtil.startActivity("/common/oneKeyLogin")
            finish()
        })
        mViewModel.logoutError.observe(this, {
            dismissLoadingDialog()

            SPHelper.loginOut()
            LiveEventBus.get("unLogin", String::class.java).post("")
            ARouterUtil.startActivity("/common/oneKeyLogin")

            finish()
        })

        // The emitted Boolean says whether the survey is already completed, and it is passed as
        // queSurveyCompleted. Preview is always off here.
        mViewModel.surveyAnswered.observe(this, {
            dismissLoadingDialog()

            ARouter
                .getInstance()
                .build("/common/questionSurvey")
                .withString("userId", SPHelper.getUserId())
                .withBoolean("queSurveyCompleted", it)
                .withBoolean("queSurveyPreview", false)
                .navigation(this)
        })

        // This only closes the loading dialog opened for the survey check; no message is shown.
        mViewModel.settingError.observe(this) {
            dismissLoadingDialog()
        }
        mViewModel.version.observe(this) {
            // The version label shows "new version" only when data is non-null and haveNewVersion
            // is true. Otherwise it shows the installed versionName.
            if (it.data != null && it.data!!.haveNewVersion) {
                binding.settingAboutUsVersion.setTextColor(getCol(R.color.colorPrimary))
                binding.settingAboutUsVersion.text = "新版本 v${it.data!!.buildVersion}"
            } else {
                binding.settingAboutUsVersion.setTextColor(getCol(R.color.hint_text))
                // If the package lookup throws, this fallback is what gets shown.
                var versionName = "1.0.0"
                try {
                    val packageInfo = application.packageManager
                        .getPackageInfo(application.packageName, 0)
                    versionName = packageInfo.versionName

                } catch (e: Exception) {
                    e.printStackTrace()
                }
                binding.settingAboutUsVersion.text = "版本 v${versionName}"
            }
        }

        // A failed check falls back to the installed version, using the same "1.0.0" default as
        // the no-new-version branch.
        mViewModel.checkVersionError.observe(this) {
            binding.settingAboutUsVersion.setTextColor(getCol(R.color.hint_text))
            var versionName = "1.0.0"
            try {
                val packageInfo = application.packageManager
                    .getPackageInfo(application.packageName, 0)
                versionName = packageInfo.versionName

            } catch (e: Exception) {
                e.printStackTrace()
            }
            binding.settingAboutUsVersion.text = "版本 v${versionName}"
        }
    }

    override fun onClick() {

        //清理缓存
        binding.settingCache.invoke {
            // The click is ignored when the cache size is 0, so the dialog appears only when there
            // is something to clear.
            if (FileDataManager.getCacheDirSize(applicationContext) != 0L) {
                showCleanDialog()
            }
        }

        //意见反馈
        binding.settingFeedback.invoke {
            ARouterUtil.startActivity("/common/feedback")
        }

        //退出登陆
        binding.settingQuit.invoke {
            //提示
            DialogUtil.showMessageDialog(
                this,
                "确定退出吗",
                owner = this,
                posBlock = {
                    showLoadingDialog()
                    TIMManager.getInstance().logout(object : TIMCallBack {
                        // An IM logout error still logs out of the app account, so the app logout
                        // is not blocked by the IM failure. TUIKit is uninitialised only on
                        // success.
                        override fun onError(code: Int, desc: String?) {
                            mViewModel.logout()
                        }

                        override fun onSuccess() {
                            TUIKit.unInit()
                            mViewModel.logout()
                        }
                    })
                },
                negBlock = {})
        }

        //帐号与安全
        binding.settingSafe.invoke {
            ARouter.getInstance().build("/common/settingAccount").navigation()
        }

        //评价我们
        binding.settingEvaluate.invoke {
            GoStoreUtil.goToMarket(this, applicationContext.packageName)
        }

        //联系客服
        binding.settingConnectRl.invoke {
            ShareUtil.contactCustomerService(this@SettingActivity)
        }

        // 问券调查
        binding.surveyRl.invoke {
            // This loading dialog is closed by the surveyAnswered or settingError observer,
            // whichever fires.
            showLoadingDialog()
            mViewModel.checkQuestionSurvey()
        }

        //公告
        binding.noticeRl.invoke {
            ARouterUtil.startActivity("/common/settingNotice")
        }

        //隐私
        binding.privacyRl.invoke {
            ARouterUtil.startActivity("/common/settingPrivacy")
        }

        //关于我们
        binding.settingAboutUs.invoke {
            ARouterUtil.startActivity("/common/settingAboutUs")
        }

        //邀请好友
        binding.settingRecommend.invoke {
            ARouterUtil.startActivity("/common/inviteFriend")
        }

        //帮助中心
        binding.settingHelpCenter.invoke {
            // The help-centre URL is read from the stored tips under HELP_CENTER, and the fixed
            // title is passed along to the web screen.
            ARouter
                .getInstance()
                .build("/common/web")
                .withString("title", "帮助中心")
                .withString(
                    "protocolUrl",
                    SPHelper.getTip(TipsConstants.HELP_CENTER)
                )
                .navigation()
        }

        //地址管理
        binding.settingAddr.invoke {
            ARouterUtil.startActivity("/common/settingAddressList")
        }

        //实验功能
        binding.settingLab.invoke {
            ARouterUtil.startActivity("/common/settingLab")
        }
    }

    /**
     * Returns the class of SettingViewModel, the type behind mViewModel.
     */
    override fun providerVMClass(): Class<SettingViewModel> {
        return SettingViewModel::class.java
    }
}
