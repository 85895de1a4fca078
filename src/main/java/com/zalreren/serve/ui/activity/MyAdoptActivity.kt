/*
 * Screen for the adoption area. On each resume it asks the view model for the user's order
 * progress and shows a flag when the merchant adoption order count is above zero. Taps on four
 * layouts either open a web page or, wrapped in loginOperate, route to other screens. The adopt
 * tap shows a loading dialog and requests user authentication. The result or error comes back
 * through LiveData observed in startObserve, which closes the dialog, so the request and the
 * observers must stay paired.
 */
package com.zalreren.serve.ui.activity

import com.zalreren.common.vm.requestUserAuthentication
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zalreren.common.entity.ProgressOrderBean
import com.zalreren.common.entity.UserAuthenticationBean
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.constant.TipsConstants
import com.zalreren.pethelper.op.ServeOp
import com.zalreren.pethelper.util.DialogUtil
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.ext.adoptOperate
import com.zalreren.pethelper.util.ext.changeLong
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.loginOperate
import com.zalreren.pethelper.util.ext.obtainText
import com.zalreren.pethelper.util.ext.setVisible
import com.zalreren.pethelper.util.ext.toast
import com.zalreren.serve.R
import com.zalreren.serve.databinding.ActivityMyAdoptBinding
import com.zalreren.serve.vm.ServeViewModel

/**
 * ARouter path other modules use to open this screen.
 */
@Route(path = "/serve/myAdopt")
class MyAdoptActivity : BaseActivity<ActivityMyAdoptBinding, ServeViewModel>() {

    override fun providerVMClass(): Class<ServeViewModel> = ServeViewModel::class.java

    override fun initView() {

    }

    override fun onResume() {
        super.onResume()
        // Fetched in onResume rather than once, so the flag is refreshed whenever the user comes
        // back from the screens opened below.
        mViewModel.getUserOrderProgress()
    }

    override fun onClick() {
        binding.run {
            strategyLayout.invoke {
                // The web page reuses the visible label as its title and loads the URL stored as
                // the ADOPT_STRATEGY tip.
                val title = adoptStrategyTv.obtainText()
                ARouter.getInstance().build("/common/web")
                    .withString("title", title)
                    .withString("protocolUrl", SPHelper.getTip(TipsConstants.ADOPT_STRATEGY))
                    .navigation()
            }
            adoptLayout.invoke {
                loginOperate {
                    // This loading dialog is closed only by onAuthResult or onToastMessage, so
                    // both authentication observers must stay registered.
                    showLoadingDialog()
                    mViewModel.requestUserAuthentication()
                }
            }
            settleLayout.invoke {
                loginOperate {
                    ARouter.getInstance().build("/serve/adoptBusinessOrder")
                        .navigation()
                }
            }
            shopLayout.invoke {
                loginOperate {
                    ARouter.getInstance().build("/serve/adoptShop")
                        .withString("userId", SPHelper.getUserId())
                        .navigation()
                }
            }
        }
    }

    override fun startObserve() {
        super.startObserve()
        mViewModel.run {
            progressLiveData.observe(this@MyAdoptActivity) {
                showMerchantFlag(it)
            }
            errorMsgLiveData.observe(this@MyAdoptActivity) {
                onMessage(it)
            }
            userAuthentication.observe(this@MyAdoptActivity) {
                onAuthResult(it)
            }
            userAuthenticationError.observe(this@MyAdoptActivity) {
                onToastMessage(it)
            }
        }
    }

    /** 展示商家： 写领养人管理的标识 */
    private fun showMerchantFlag(bean: ProgressOrderBean) {
        // The order value goes through changeLong first; for example 3 shows the flag and 0 hides
        // it.
        binding.topicFlagTv.setVisible(bean.merchantAdoptOrder.changeLong() > 0)
    }

    /**
     * Messages from errorMsgLiveData reach here but nothing is shown to the user.
     */
    private fun onMessage(string: String) {

    }

    private fun onAuthResult(bean: UserAuthenticationBean) {
        dismissLoadingDialog()
        // Only "0" and "2" go straight to settling; any other value, including an unknown code,
        // falls to the dialog.
        when (bean.userAuthenticationIdResult) {
            "0", "2" -> adoptOperate {
                ARouter.getInstance().build("/serve/adoptSettleFirst")
                    .withBoolean("settleIsEdit", false) //settleIsEdit: 是录入
                    .withBoolean("settleHideReason", false)
                    .navigation()
            }
            else -> {
                val msg = getString(R.string.send_adopt)
                // The positive button opens the authentication screen tagged with the adopt serve
                // type; the negative button does nothing more.
                DialogUtil.showMessageDialog(this, title = msg, owner = this, posBlock = {
                    ARouter.getInstance().build("/serve/authMessage")
                        .withBoolean("authenticationFrom", false)
                        .withString("authenticationServeType", ServeOp.ADOPT.serveType)
                        .navigation()
                }, negBlock = {})
            }
        }
    }

    /**
     * Handles authentication errors: it closes the loading dialog opened by the adopt tap before
     * showing the toast.
     */
    private fun onToastMessage(string: String) {
        dismissLoadingDialog()
        toast(string)
    }


}
