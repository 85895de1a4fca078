/*
 * Displays the user's rebate amounts and routes to the withdrawal, rebate order, balance and
 * order-binding screens. Each onResume asks the view model for the money figures, and the observer
 * binds them into three text views, enabling the withdraw button only when a cash amount exists.
 * Tapping withdraw requests the user's authentication record. Its result is copied into the six
 * authentication fields and then decides between opening withdrawal, showing a plain dialog, or
 * showing a dialog that leads to the authentication screen with those fields. Errors from that
 * request arrive as strings and are shown as toasts.
 */
package com.zalreren.common.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zalreren.common.R
import com.zalreren.common.databinding.ActivityShoppingRebateBinding
import com.zalreren.common.entity.MoneyEntity
import com.zalreren.common.entity.UserAuthenticationBean
import com.zalreren.common.vm.UnionGoodsViewModel
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.op.PaySceneOp
import com.zalreren.pethelper.util.DialogUtil
import com.zalreren.pethelper.util.ext.changeMoney
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.obtainText
import com.zalreren.pethelper.util.ext.toast
import com.zalreren.pethelper.util.ext.transform
import com.zalreren.common.vm.requestUserAuthentication
import com.zalreren.common.vm.getCategoryList

@Route(path = "/common/unionRebate")
class ShoppingRebateActivity : BaseActivity<ActivityShoppingRebateBinding, UnionGoodsViewModel>() {
    /**
     * These six fields are filled from the latest authentication result and forwarded by
     * navigateToAuthentication. They stay empty until the first result arrives.
     */
    private var authenticationId: String = ""
    private var authenticationResult: String = ""
    private var authenticationFailReason: String = ""
    private var authenticationIdCardImage: String = ""
    private var authenticationRealName: String = ""
    private var authenticationIdCardNo: String = ""

    override fun providerVMClass(): Class<UnionGoodsViewModel> = UnionGoodsViewModel::class.java

    /**
     * Requesting on every resume refreshes the amounts when the user comes back from the screens
     * this one opens.
     */
    override fun onResume() {
        super.onResume()
        mViewModel.getMoney()
    }

    override fun initView() {
    }

    override fun onClick() {
        binding.bookingCsl.invoke {
            DialogUtil.showTip(this, getString(R.string.booked_help_tip))
        }
        binding.withDrawCsl.invoke {
            DialogUtil.showTip(this, getString(R.string.withdraw_help_tip))
        }
        binding.toWithDrawTv.invoke {
            mViewModel.requestUserAuthentication()
        }
        binding.rebateRl.invoke {
            ARouter.getInstance().build("/common/unionRebateOrders").navigation()
        }
        binding.balanceRl.invoke {
            ARouter.getInstance().build("/common/balance").navigation()
        }
        binding.bindOrderRl.invoke {
            ARouter.getInstance().build("/common/unionBindOrder").navigation()
        }
    }

    override fun startObserve() {
        mViewModel.moneyEntity.observe(this){
            bindMoney(it)
        }
        mViewModel.userAuthentication.observe(this){
            handleAuthentication(it)
        }
        mViewModel.userAuthenticationError.observe(this){
            showToast(it)
        }
    }

    /**
     * Sends the stored fields under fixed keys. The serve type is always empty and
     * authenticationFrom is always false when launched from here.
     */
    private fun navigateToAuthentication() = ARouter.getInstance()
        .build("/serve/auth")
        .withString("authenticationId", authenticationId)
        .withString("authenticationStatus", authenticationResult)
        .withString("authenticationFailTip", authenticationFailReason)
        .withString("authenticationPic", authenticationIdCardImage)
        .withString("authenticationName", authenticationRealName)
        .withString("authenticationCardID", authenticationIdCardNo)
        .withString("authenticationServeType", "")
        .withBoolean("authenticationFrom", false)
        .navigation()

    /**
     * A blank string means no value, and the amount then shows a dash. Only cashMoney controls the
     * withdraw button, so a blank cash amount blocks withdrawal even when the other two amounts
     * are set.
     */
    private fun bindMoney(rebateEntity: MoneyEntity) {
        if (rebateEntity.cashMoney.isNotBlank()) {
            binding.rebateMoneyTv.text = rebateEntity.cashMoney.changeMoney()
            binding.toWithDrawTv.isEnabled = true
        } else {
            binding.rebateMoneyTv.text = "-"
            binding.toWithDrawTv.isEnabled = false
        }
        if (rebateEntity.futureMoney.isNotBlank()) {
            // The future and pending amounts get a ¥ prefix through transform, while the cash
            // amount is shown without one.
            binding.bookingTv.text =
                transform("¥", rebateEntity.futureMoney.changeMoney(), 12, 18)
        } else {
            binding.bookingTv.text = "-"
        }
        if (rebateEntity.pendingMoney.isNotBlank()) {
            binding.withDrawTv.text =
                transform("¥", rebateEntity.pendingMoney.changeMoney(), 12, 18)
        } else {
            binding.withDrawTv.text = "-"
        }
    }

    /**
     * The fields are stored before branching so that the authentication dialog's callback can pass
     * them on later.
     */
    private fun handleAuthentication(bean: UserAuthenticationBean) {
        authenticationId = bean.userAuthenticationId
        authenticationResult = bean.userAuthenticationIdResult
        authenticationIdCardImage = bean.userAuthenticationIdCardImage
        authenticationRealName = bean.userAuthenticationRealname
        authenticationIdCardNo = bean.userAuthenticationIdCardNo
        authenticationFailReason = bean.userAuthenticationFailReason

        // Result "2" opens withdrawal and "0" shows a dialog with no action. Every other value,
        // including an empty one, shows a dialog whose button leads to authentication.
        when (bean.userAuthenticationIdResult) {
            "2" -> {
               // The amount sent is whatever rebateMoneyTv currently displays, meaning the
               // changeMoney-formatted cash value, together with the wallet pay scene type.
               ARouter.getInstance().build("/common/withdrawal")
                   .withString("rebateMoney", binding.rebateMoneyTv.obtainText())
                   .withInt("payScene", PaySceneOp.WALLET.sceneType)
                   .navigation()
            }
            "0" -> {
                //审核中
                DialogUtil.showWithdrawalDialog(
                    this,
                    "审核中",
                    "你提交的信息正在审核中\n请稍后再试",
                    "知道了",
                    R.mipmap.bg_auth_2
                )
            }
            else -> {
                // This is the only dialog here with a callback, and it runs
                // navigateToAuthentication with the fields stored above.
                DialogUtil.showWithdrawalDialog(
                    this,
                    "实名认证",
                    "为确保您的账户安全\n提现前需要实名认证哦",
                    "去认证",
                    R.mipmap.bg_auth_1
                ) { navigateToAuthentication() }
            }
        }
    }

    /**
     * Used for the error strings posted by the view model's authentication request.
     */
    private fun showToast(s: String) {
        toast(s)
    }
}
