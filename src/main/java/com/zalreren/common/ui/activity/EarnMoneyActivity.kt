/*
 * Shows the invite-earnings page. initData asks InviteViewModel for the invite award record, and
 * startObserve sends the result to bindInviteInfo, which fills in the friend count and the award
 * and stores the share URL. Errors go to handleError, which shows either a no-network state or an
 * API-error state. Tapping the invite button runs loginOperate and then opens the share page with
 * the stored URL.
 */
package com.zalreren.common.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zalreren.common.databinding.ActivityEarnMoneyBinding
import com.zalreren.common.entity.EarnMoneyBean
import com.zalreren.common.vm.InviteViewModel
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.util.ext.dealNum
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.util.ext.loginOperate
import com.zalreren.pethelper.util.ext.transformInvite

/**
 *功能:赚钱界面
 **/
@Route(path = "/common/earnMoney")
class EarnMoneyActivity : BaseActivity<ActivityEarnMoneyBinding, InviteViewModel>() {
    override fun getFlag(): String = "82"
    override fun providerVMClass(): Class<InviteViewModel> = InviteViewModel::class.java

    /**
     * Stays empty until bindInviteInfo runs. While it is blank, the invite tap opens nothing.
     */
    private var webUrl: String = ""

    override fun initView() {
        initLoadSir(binding.earnMoneyScroll)
    }

    override fun initData() {
        mViewModel.getInviteAwardRecord()
    }

    override fun onClick() {
        // The navigation runs inside loginOperate's block, so the login requirement is checked
        // before the share page is built.
        binding.inviteEarnMoney.invoke {
            loginOperate {
                if (webUrl.isNotBlank())
                    ARouter.getInstance().build("/common/earnMoneyShare")
                            .withString("webUrl", webUrl)
                            .navigation()
            }
        }
    }

    override fun startObserve() {
        mViewModel.apply {
            getEarnMoneyData().observe(this@EarnMoneyActivity) { bindInviteInfo(it) }
            getEarnMoneyError().observe(this@EarnMoneyActivity) { handleError(it) }
        }
    }

    private fun handleError(message: String) {
        // isNoNetwork classifies the error message. Any message it rejects is treated as an API
        // failure.
        if (isNoNetwork(message)) showNoNetwork() else showApiError()
    }

    private fun bindInviteInfo(t: EarnMoneyBean) = binding.run {
        webUrl = t.webUrl
        // The count goes through dealNum before formatting, while the award is passed as it
        // arrives. Both get a unit suffix from transformInvite.
        inviteFriendNum.text = transformInvite(t.count.dealNum(), "人")
        inviteFriendAward.text = transformInvite(t.award, "元")
        // Switches the page out of its loading state only after every field is bound.
        showApiSuccess()
    }
}
