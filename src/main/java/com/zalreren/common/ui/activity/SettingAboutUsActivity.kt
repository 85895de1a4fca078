/*
 * Shows the about-us settings screen: the installed version, a website row that depends on the
 * channel, and rows that open agreement pages or links or copy an account name. initData starts a
 * version check in SettingViewModel. The version observer fills versionInfo and hasNewVersion, and
 * a click on the version row reads those two fields to open the update dialog or to show a toast.
 */
package com.zalreren.common.ui.activity

import android.annotation.SuppressLint
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.azhon.appupdate.manager.DownloadManager
import com.tencent.vasdolly.helper.ChannelReaderUtil
import com.zalreren.common.R
import com.zalreren.common.databinding.ActivitySetAboutUsBinding
import com.zalreren.common.entity.VersionResponse
import com.zalreren.common.vm.SettingViewModel
import com.zalreren.common.vm.checkVersion
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.constant.TipsConstants
import com.zalreren.pethelper.op.ChannelOp
import com.zalreren.pethelper.util.ActivityUtil
import com.zalreren.pethelper.util.ClipboardUtil
import com.zalreren.pethelper.util.DialogUtil
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.setVisible
import com.zalreren.pethelper.util.ext.toast

@Route(path = "/common/settingAboutUs")
class SettingAboutUsActivity : BaseActivity<ActivitySetAboutUsBinding, SettingViewModel>() {
    /**
     * Assigned only when the check reports a new version; hasNewVersion guards every read, because
     * reading it unassigned throws UninitializedPropertyAccessException.
     */
    private lateinit var versionInfo: VersionResponse.VersionEntity
    /**
     * Set to true by the version observer; nothing here sets it back to false.
     */
    private  var hasNewVersion: Boolean =  false
    override fun providerVMClass(): Class<SettingViewModel> = SettingViewModel::class.java
    /**
     * The result arrives later through version or checkVersionError, which startObserve observes.
     */
    override fun initData() {
        mViewModel.checkVersion()
    }

    /**
     * Checks haveNewVersion again, so a call without an update does nothing; the dialog's positive
     * action downloads downloadURL.
     */
    private fun showVersionDialog(entity: VersionResponse.VersionEntity) {
        if (entity.haveNewVersion) {
            val versionDescription = entity.buildUpdateDescription
            val urlString = entity.downloadURL
            DialogUtil.showUpdateDialog(this, "检测到新版本，是否更新？", versionDescription,
                owner = this, posBlock = {
                val manager = DownloadManager
                        .Builder(this@SettingAboutUsActivity).run {
                            // build() is the result of the run block, so manager holds the builder
                            // after all these options are applied.
                            apkName("companionApp.apk")
                            apkUrl(urlString)
                            showNewerToast(false)
                            smallIcon(R.mipmap.ic_logo)
                            forcedUpgrade(true)
                            jumpInstallPage(true)
                            showDownloadDialog(false)
                            build()
                        }
                manager.download()
            })

        }
    }

    @SuppressLint("CheckResult")
    override fun initView() {
        // If the package lookup throws, the stack trace is printed and the label falls back to
        // v1.0.0.
        binding.versionOld.text = "当前版本 v" + try {
           application.packageManager.getPackageInfo(application.packageName, 0).versionName
        } catch (e: Exception) {
            e.printStackTrace()
            "1.0.0"
        }
        // The official website entry is hidden on the "hw" channel
        val channel = ChannelReaderUtil.getChannel(applicationContext)
        // A null channel also differs from "hw", so the row stays visible when no channel is
        // found.
        val showSelector = "hw" != channel
        binding.officialWebsiteCSL.setVisible(showSelector)
        binding.officialWebsiteLine.root.setVisible(showSelector)
    }

    /**
     * Each block is attached to its row through the invoke extension; the community norms URL
     * comes from stored tips, while the two agreement URLs come from ChannelOp.
     */
    override fun onClick() {
        binding.privacyPolicyCSL.invoke{
            ARouter.getInstance().build("/common/web")
                    .withString("title", "隐私协议")
                    .withString("protocolUrl", ChannelOp.typeOf(3).PRIVACY_PROTOCOL)
                    .navigation();
        }
        binding.communityNormsCSL.invoke {
            ARouter.getInstance().build("/common/web")
                    .withString("title", "社区规范")
                    .withString("protocolUrl", SPHelper.getTip(TipsConstants.COMMUNITY_SPEC))
                    .navigation();
        }
        binding.UserAgreementCSL.invoke {
            ARouter.getInstance().build("/common/web")
                    .withString("title", "用户协议")
                    .withString("protocolUrl", ChannelOp.typeOf(3).USER_PROTOCOL)
                    .navigation();
        }
        binding.wbCSL.invoke {
            ActivityUtil.run { goWebsite("https://weibo.com/companionapp") }
        }
        binding.wxCSL.invoke {
            ARouter.getInstance().build("/common/settingAboutUsWxcs").navigation();
        }
        binding.officialWebsiteCSL.invoke {
            ActivityUtil.run { goWebsite("https://www.companionapp.example/") }
        }
        binding.publicNoCSL.invoke {
            ClipboardUtil.copyText(this, "companionapp")
            toast("'官方号'已复制成功，请在微信公众号中搜索")
        }
        // Because hasNewVersion is tested first, versionInfo is never read unassigned; until an
        // update is reported, a tap only shows a toast.
        binding.versionRoot.invoke { if (hasNewVersion) showVersionDialog(versionInfo) else {toast("您所使用的已是最新版本")} }
    }

    override fun startObserve() {
        mViewModel.apply {
            version.observe(this@SettingAboutUsActivity, Observer {
                // Null data clears the new-version label; data without an update leaves the label
                // and the flags unchanged.
                if (it.data != null) {
                    if (it.data.haveNewVersion) {
                        hasNewVersion = true
                        versionInfo = it.data
                        binding.versionNew.text = "新版本 v${it.data.buildVersion}"
                    }
                } else {
                    binding.versionNew.text = ""
                }
            })
            checkVersionError.observe(this@SettingAboutUsActivity, Observer {
                toast(it)
            })
        }
    }
}
