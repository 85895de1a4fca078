/*
 * Lets the user cancel their account. The positive button of the confirmation dialog shows loading
 * and calls addAccountCancellation. The view model's success LiveData then opens
 * /common/logoutSuc, posts on the "logout" LiveEventBus channel and finishes this screen, while
 * the error LiveData shows a toast.
 */
package com.zalreren.common.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalreren.common.databinding.ActivityLogoutBinding
import com.zalreren.common.vm.SettingViewModel
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.util.DialogUtil
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.toast

/**
 * 注销账户
 */
@Route(path = "/common/logout")
class LogoutActivity : BaseActivity<ActivityLogoutBinding, SettingViewModel>() {
    override fun providerVMClass() = SettingViewModel::class.java

    override fun initView() {
        binding.logoutTv.invoke {
            DialogUtil.showMessageDialog(
                this@LogoutActivity,
                "确定要注销账号吗",
                "确定",
                "取消",
                this@LogoutActivity,
                posBlock = {
                    showLoadingDialog()
                    mViewModel.addAccountCancellation()
                })
        }
    }

    override fun startObserve() {
        mViewModel.apply {
            addAccountCancellationSuccess.observe(this@LogoutActivity) {
                // The loading dialog from posBlock is dismissed on both outcomes, so a failed
                // request leaves the screen usable for a retry.
                dismissLoadingDialog()
                ARouter.getInstance().build("/common/logoutSuc")
                    .navigation()

                // Any observer of the String channel "logout" gets the message.
                LiveEventBus.get("logout", String::class.java)
                    .post("注销成功")

                // Finishing after navigation leaves the success screen in place of this one.
                finish()
            }
            addAccountCancellationError.observe(this@LogoutActivity) {
                dismissLoadingDialog()
                toast(it)
            }
        }
    }

}
