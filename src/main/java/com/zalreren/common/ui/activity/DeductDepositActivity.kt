/*
 * Lets the user pick a payout channel and apply for a deposit deduction on the adoption order
 * passed in the intent. Channels come from loadPayList for the intent's pay scene and arrive
 * through the payTypes observer. On confirm, an unauthorized channel first goes through WeChat
 * login or Alipay authorization in doPay, and the result is stored with addPayAuth. The
 * payAuthSuccess observer then submits the application if payAfterAuth is set. selectedPosition
 * and payAfterAuth are shared across these asynchronous callbacks, so both must stay unchanged
 * while a flow is running.
 */
package com.zalreren.common.ui.activity

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.umeng.socialize.bean.SHARE_MEDIA
import com.zalreren.common.R
import com.zalreren.common.databinding.ActivityDeductDepositBinding
import com.zalreren.common.ui.adapter.WithDrawAdapter
import com.zalreren.common.vm.CommonViewModel
import com.zalreren.common.vm.loadPayList
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.entity.PayTypeBean
import com.zalreren.pethelper.op.PayOp
import com.zalreren.pethelper.op.PaySceneOp
import com.zalreren.pethelper.op.PayTypeOp
import com.zalreren.pethelper.pay.IAuthCallback
import com.zalreren.pethelper.pay.alipay.AliPay
import com.zalreren.pethelper.pay.alipay.AliPayInfo
import com.zalreren.pethelper.pay.alipay.AuthResult
import com.zalreren.pethelper.util.ThirdLoginUtil
import com.zalreren.pethelper.util.ext.addOnItemChildClickListener
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.bindVerticalItemNormalDecoration
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.linearLayoutVertical
import com.zalreren.pethelper.util.ext.toast
import com.zalreren.pethelper.view.CustomTextView
import com.zalreren.common.vm.addPayAuth
import com.zalreren.common.vm.getAliAuth
import com.zalreren.common.vm.depositApplicationRequest

@Route(path = "/common/deductDeposit")
class DeductDepositActivity : BaseActivity<ActivityDeductDepositBinding,CommonViewModel>() {
    /**
     *  是否授权后立刻支付
     */
    private var payAfterAuth = false

    /**
     * 订单号
     */
    private var adoptOrderId = ""

    /**
     * 提现金额
     */
    private var withDrawMoney = ""

    /**
     * 提现列表适配器
     */
    private val withDrawAdapter by lazy {
        WithDrawAdapter()
    }

    /**
     * Read from the intent with 0 as the default and turned into a scene through
     * PaySceneOp.typeOf; kept so loadErrorClick can repeat the same query.
     */
    private var payScene = 0

    /**
     * 选中位置
     */
    private var selectedPosition = 0

    /**
     * AliPay
     */
    private val aliPay by lazy {
        AliPay()
    }

    override fun initData() {
        payScene = intent.getIntExtra("payScene",0)
        mViewModel.launch { mViewModel.loadPayList(PaySceneOp.typeOf(payScene),PayTypeOp.WITHDRAW) }
    }

    override fun initView() {
        // Ties the load/error/success page states to withDrawLl; onPayListLoaded and onApiError
        // switch between them.
        initLoadSir(binding.withDrawLl)
        adoptOrderId = intent.getStringExtra("adoptOrderId") ?: ""
        withDrawMoney = intent.getStringExtra("withDrawMoney") ?: ""
        binding.payMoneyTv.text = withDrawMoney
        // A row click only moves the selection. A child-view click also starts authorization with
        // payAfterAuth false, so onPayAuthSuccess just closes the loading dialog and submits
        // nothing.
        binding.payRv.linearLayoutVertical().bindVerticalItemNormalDecoration().bindAdapter(withDrawAdapter).addOnItemClickListener {_,_,position->
            selectedPosition = position
            withDrawAdapter.change(position)
        }.addOnItemChildClickListener {_,_,position->
            selectedPosition = position
            withDrawAdapter.change(position)
            payAfterAuth = false
            doPay()
        }

        // Shows the fee notice with its bracketed title as a colored link that opens the common
        // web route with a page title and URL; the second lambda is empty.
        CustomTextView(this,binding.aliTipTv,"1.使用支付宝收取押金，支付宝需收取0.6%手续费，收费标准",
            "《支付宝手续费标准》","《支付宝手续费标准》",R.color.colorPrimary,{
                ARouter.getInstance()
                    .build("/common/web")
                    .withString("title","支付宝手续费标准")
                    .withString("protocolUrl", "https://cshall.alipay.com/enterprise/knowledgeDetail.htm?knowledgeId=201602188869")
                    .navigation()
            },{}).transform()
        CustomTextView(this,binding.wxTipTv,"2.使用微信收取押金，微信需收取0.6%手续费，收费标准",
            "《微信手续费标准》","《微信手续费标准》",R.color.colorPrimary,{
                ARouter.getInstance()
                    .build("/common/web")
                    .withString("title","微信手续费标准")
                    .withString("protocolUrl", "https://kf.qq.com/faq/140225MveaUz1501077rEfqI.html")
                    .navigation()
            },{}).transform()


        // Reads data[selectedPosition], which relies on onPayListLoaded disabling this button when
        // the list is empty.
        binding.confirmBtn.invoke {
            // 用户未授权
            if (withDrawAdapter.data[selectedPosition].isAuth == 0) {
                // Makes onPayAuthSuccess go on to submit the application once authorization is
                // stored.
                payAfterAuth = true
                doPay()
            } else {
                payAfterAuth = false
                showLoadingDialog()
                // The loading dialog shown above stays up until depositApplicationSuccess or
                // depositApplicationError closes it.
                mViewModel.launch { depositApplicationRequest(adoptOrderId, withDrawAdapter.data[selectedPosition].payOp, mViewModel) }
            }
        }

    }

    override fun startObserve() {
        mViewModel.run {
            aliAuthInfo.observe(this@DeductDepositActivity){
                onAliAuth(it)
            }
            aliAuthErrorMsg.observe(this@DeductDepositActivity){
                onPayErrorToast(it)
            }
            payAuthSuccess.observe(this@DeductDepositActivity){
                onPayAuthSuccess(it)
            }
            settingsMessage.observe(this@DeductDepositActivity){
                onMessageToast(it)
            }
            payTypes.observe(this@DeductDepositActivity){
                onPayListLoaded(it)
            }
            payTypesError.observe(this@DeductDepositActivity){
                onApiError(it)
            }
            depositApplicationSuccess.observe(this@DeductDepositActivity){
                onDepositApplicationSuccess(it)
            }
            depositApplicationError.observe(this@DeductDepositActivity){
                onDismissToast(it)
            }
        }
    }

    /**
     * Only the WeChat and Alipay channels start authorization; any other payOp does nothing and
     * shows no loading dialog.
     */
    private fun doPay() {
        when (withDrawAdapter.data[selectedPosition].payOp) {
            PayOp.PAY_WX -> {
                // The second callback sends the returned openId to addPayAuth. The third toasts
                // the error and closes loading, and the first and fourth only show or close the
                // loading dialog.
                ThirdLoginUtil.login(this,SHARE_MEDIA.WEIXIN,{
                    showLoadingDialogCanBack()
                },{
                    mViewModel.addPayAuth(PayOp.PAY_WX,it.openId)
                },{
                    toast(it)
                    dismissLoadingDialog()
                },{
                    dismissLoadingDialog()
                })
            }
            PayOp.PAY_ALI -> {
                showLoadingDialog()
                // The auth string comes back through aliAuthInfo into onAliAuth, or through
                // aliAuthErrorMsg on failure.
                mViewModel.getAliAuth()
            }
            else -> {

            }
        }
    }

    override fun providerVMClass(): Class<CommonViewModel>  = CommonViewModel::class.java

    /**
     * Repeats the same load as initData so the retry uses the original scene.
     */
    override fun loadErrorClick() {
        mViewModel.launch { mViewModel.loadPayList(PaySceneOp.typeOf(payScene),PayTypeOp.WITHDRAW) }
    }

    /**
     * Closes loading before the Alipay auth screen opens. Success reopens it while addPayAuth
     * runs, and failure only toasts because loading is already closed.
     */
    private fun onAliAuth(it: String){
        dismissLoadingDialog()
        aliPay.authV2(this,AliPayInfo(it),object :IAuthCallback{
            override fun success(authResult: AuthResult) {
                showLoadingDialog()
                mViewModel.addPayAuth(PayOp.PAY_ALI, authResult.authCode)
            }

            override fun failed(authResult: AuthResult) {
                toast(authResult.memo)
            }
        })
    }

    private fun onDismissToast(it: String){
        dismissLoadingDialog()
        toast(it)
    }

    private fun onPayErrorToast(it: String) {
        dismissLoadingDialog()
        toast(it)
    }

    /**
     * Marks the current row authorized, so the next confirm takes the direct-submit branch. The
     * loading dialog stays open when an application follows.
     */
    private fun onPayAuthSuccess(it: Boolean){
        withDrawAdapter.markAuthorized(selectedPosition)
        if (payAfterAuth) {
            mViewModel.launch { depositApplicationRequest(adoptOrderId, withDrawAdapter.data[selectedPosition].payOp, mViewModel) }
        } else {
            dismissLoadingDialog()
        }
    }

    private fun onMessageToast(it:String) {
        dismissLoadingDialog()
        toast(it)
    }

    /**
     * Each row gets a payOp from its payType, PAY_NONE rows are dropped, and the first remaining
     * row is selected. For example [NONE, WX, ALI] becomes [WX, ALI] with WX selected and
     * selectedPosition 0.
     */
    private fun onPayListLoaded(it: List<PayTypeBean>) {
        it.forEach { payTypeBean ->
            payTypeBean.payOp = PayOp.typeOf(payTypeBean.payType)
        }
        val visibleTypes = it.filter { it.payOp != PayOp.PAY_NONE }
        // Index 0 here counts from the filtered list, after PAY_NONE rows are removed.
        visibleTypes.forEachIndexed { index, payTypeBean ->
            payTypeBean.isSelected = index == 0
        }
        selectedPosition = 0
        withDrawAdapter.setList(visibleTypes)
        // With no rows the tip shows and confirm is disabled, so data[selectedPosition] is never
        // read on an empty list.
        binding.tipLl.visibility = if (withDrawAdapter.data.size <= 0) View.VISIBLE else View.GONE
        binding.confirmBtn.isEnabled = withDrawAdapter.data.size > 0
        showApiSuccess()
    }


    /**
     * Switches the page to its load-error state; retrying goes through loadErrorClick.
     */
    private fun onApiError(it: String){
        showApiError()
    }

    private fun onDepositApplicationSuccess(it: Boolean) {
        dismissLoadingDialog()
        // Posts an empty string under this key for any observer, then closes the screen.
        LiveEventBus
            .get("noticeAdoptDeductDeposit",String::class.java)
            .post("")
        finish()
    }



}
