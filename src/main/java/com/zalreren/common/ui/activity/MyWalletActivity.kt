/*
 * Shows the user's points and cash balances. Every onResume asks the view model for points and
 * money again, and startObserve passes each result to the private binding extensions in the
 * companion, which write it into the text views. The three rows open other screens by route path.
 */
package com.zalreren.common.ui.activity

import android.annotation.SuppressLint
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zalreren.common.databinding.ActivityMyWalletBinding
import com.zalreren.common.entity.MoneyEntity
import com.zalreren.common.vm.UnionGoodsViewModel
import com.zalreren.common.vm.getMinePoints
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.util.ext.changeMoney
import com.zalreren.pethelper.util.ext.invoke

/**
 * 描述 我的钱包页面
 *
 */
@Route(path = "/common/myWallet")
class MyWalletActivity :
    BaseActivity<ActivityMyWalletBinding, UnionGoodsViewModel>() {
    override fun onClick() {
        // Each row opens its screen by ARouter path, so each string must equal the @Route path
        // declared on the target activity.
        binding.run {
            //联盟返利详情
            rebateLl.invoke {
                ARouter.getInstance().build("/common/unionRebate").navigation()
            }
            //积分详情
            sweetLl.invoke {
                ARouter.getInstance().build("/common/IntegralDetail").navigation()
            }
            //签到
            sweetCsl.invoke {
                ARouter.getInstance().build("/common/sign").navigation()
            }
        }
    }

    companion object {
        //改变积分
        private fun ActivityMyWalletBinding.showIntegral(availablePoint: Long?) {
            sweetTv.text = "$availablePoint"
        }

        /**
         * Runs when loading points fails. The error value passed in is not read, and the shown
         * count falls back to 0.
         */
        private fun ActivityMyWalletBinding.resetIntegral(totalIncrementPoint: String) {
            sweetTv.text = "0"
        }

        @SuppressLint("SetTextI18n")
        private fun ActivityMyWalletBinding.showMoneyInfo(money: MoneyEntity) {
            if (money.cashMoney.isNotBlank()) {
                moneyTv.text = money.cashMoney.changeMoney()
            } else {
                moneyTv.text = "-"
            }
            if (money.futureMoney.isNotBlank()) {
                leftTv.text = "待入账：¥${money.futureMoney.changeMoney()}"
            } else {
                leftTv.text = "待入账：-"
            }
            if (money.pendingMoney.isNotBlank()) {
                rightTv.text = "提现中：¥${money.pendingMoney.changeMoney()}"
            } else {
                rightTv.text = "提现中：-"
            }
        }
    }

    override fun initView() {
    }

    /**
     * Both requests run on every resume, not only at creation, so the values are reloaded each
     * time the screen returns to the foreground, for example after signing in from sweetCsl.
     */
    override fun onResume() {
        super.onResume()
        mViewModel.getMinePoints()
        mViewModel.getMoney()
    }

    override fun startObserve() {
        mViewModel.run {
            binding.run {
                // These observers are tied to this activity's lifecycle, so results are delivered
                // only while it is started.
                minePoints.observe(this@MyWalletActivity) {
                    showIntegral(it)
                }
                minePointsError.observe(this@MyWalletActivity) {
                    resetIntegral(it)
                }

                moneyEntity.observe(this@MyWalletActivity) {
                    showMoneyInfo(it)
                }
            }
        }
    }

    override fun providerVMClass(): Class<UnionGoodsViewModel> = UnionGoodsViewModel::class.java
}
