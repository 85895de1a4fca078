/*
 * Runs the withdrawal screen: it loads the withdraw payment methods, lets the user pick one, and
 * checks an SMS code before a withdrawal is submitted. Confirming opens a dialog that sends the
 * code and then validates it. phoneValidated then routes either to authorization or straight to
 * addWithdrawalRecord. Authorization goes through the WeChat login or the Alipay auth SDK, and
 * each ends in addPayAuth. Observers in startObserve drive every step. selectedIndex and needAuth
 * carry state between the asynchronous callbacks: needAuth tells payAuthSuccess whether a
 * withdrawal is waiting to be submitted.
 */
package com.zalreren.common.ui.activity

import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.umeng.socialize.bean.SHARE_MEDIA
import com.zalreren.common.R
import com.zalreren.common.databinding.ActivityWithDrawalBinding
import com.zalreren.common.ui.adapter.WithDrawAdapter
import com.zalreren.common.vm.CommonViewModel
import com.zalreren.common.vm.loadPayList
import com.zalreren.common.vm.sendSmsCode
import com.zalreren.common.vm.validatePhone
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.entity.PayTypeBean
import com.zalreren.pethelper.op.PayOp
import com.zalreren.pethelper.op.PaySceneOp
import com.zalreren.pethelper.op.PayTypeOp
import com.zalreren.pethelper.op.SmsTypeOp
import com.zalreren.pethelper.op.ValidTypeOp
import com.zalreren.pethelper.pay.IAuthCallback
import com.zalreren.pethelper.pay.alipay.AliPay
import com.zalreren.pethelper.pay.alipay.AliPayInfo
import com.zalreren.pethelper.pay.alipay.AuthResult
import com.zalreren.pethelper.util.DialogUtil
import com.zalreren.pethelper.util.KeyboardHelper
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.ThirdLoginUtil
import com.zalreren.pethelper.util.ext.toast
import com.zalreren.pethelper.util.ext.clear
import com.zalreren.pethelper.util.ext.obtainText
import com.zalreren.pethelper.util.ext.linearLayoutVertical
import com.zalreren.pethelper.util.ext.bindVerticalItemNormalDecoration
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.addOnItemChildClickListener
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.view.CountDownTime
import com.zalreren.pethelper.view.CustomTextView
import com.zalreren.common.vm.addWithdrawalRecord
import com.zalreren.common.vm.addPayAuth
import com.zalreren.common.vm.getAliAuth

/**
 * Reads the intent extras payScene (Int, defaulting to 0) and rebateMoney (String), which
 * PayMoneyWatcher uses as the upper limit.
 */
@Route(path = "/common/withdrawal")
class WithDrawalActivity : BaseActivity<ActivityWithDrawalBinding, CommonViewModel>() {
    /**
     * 倒计时
     */
    private var countDownTime: CountDownTime? = null

    /**
     * 验证码View
     */
    private var validCodeView: TextView? = null

    /**
     * 获取传递的支付场景值
     */
    private var payScene = 0

    /**
     * 当前选中的索引
     */
    private var selectedIndex = 0

    /**
     * 可提现金额
     */
    internal val rebateMoney: String? by lazy { intent.getStringExtra("rebateMoney") }
    
    /**
     * Its data list is indexed by selectedIndex throughout, so selectedIndex must stay within the
     * loaded list.
     */
    private val withDrawAdapter: WithDrawAdapter by lazy { WithDrawAdapter() }

    /**
     * 是否需要授权
     */
    private var needAuth: Boolean = false

    private val aliPay: AliPay by lazy { AliPay() }

    
    override fun initData() {
        // Kept in a field so that loadErrorClick can repeat the same request.
        payScene = intent.getIntExtra("payScene", 0)
        // 获取支付列表
        mViewModel.launch { mViewModel.loadPayList(PaySceneOp.typeOf(payScene), PayTypeOp.WITHDRAW) }
    }

    /**
     * 初始化视图
     */
    override fun initView() {
        binding.run {
            initLoadSir(withDrawLl)
            payRv.linearLayoutVertical().bindVerticalItemNormalDecoration().bindAdapter(withDrawAdapter)
                .addOnItemClickListener { _, _, i ->
                    selectedIndex = i
                    // A plain item click only moves the selection; authorization is not started
                    // here.
                    withDrawAdapter.change(i)
                }.addOnItemChildClickListener { _, _, i ->
                    selectedIndex = i
                    withDrawAdapter.change(i)
                    // needAuth is false because this authorization is not part of a withdrawal, so
                    // payAuthSuccess only dismisses the loading dialog.
                    needAuth = false
                    // 发起授权
                    auth()
                }

            // 设置支付宝提示
            CustomTextView(
                this@WithDrawalActivity,
                aliTipTv,
                "1.使用支付宝提现，支付宝需收取0.6%手续费，收费标准",
                "《支付宝手续费标准》",
                "《支付宝手续费标准》",
                R.color.colorPrimary,
                {
                    ARouter.getInstance().build("/common/web")
                        .withString("title", "支付宝手续费标准")
                        .withString("protocolUrl", "https://cshall.alipay.com/enterprise/knowledgeDetail.htm?knowledgeId=201602188869")
                        .navigation()
                },
                {}).transform()

            // 设置微信提示
            CustomTextView(
                this@WithDrawalActivity,
                wxTipTv,
                "2.使用微信提现，微信需收取0.6%手续费，收费标准",
                "《微信手续费标准》",
                "《微信手续费标准》",
                R.color.colorPrimary,
                {
                    ARouter.getInstance().build("/common/web")
                        .withString("title", "微信手续费标准")
                        .withString("protocolUrl", "https://kf.qq.com/faq/140225MveaUz1501077rEfqI.html")
                        .navigation()
                },
                {}).transform()
            // 监听金额的输入变化
            payMoneyEt.addTextChangedListener(PayMoneyWatcher(binding, this@WithDrawalActivity))
            // 监听提现点击事件
            confirmBtn.invoke {
                // The first callback sends the SMS code and keeps the code view for the countdown.
                // The second receives the entered code and validates it.
                DialogUtil.showWithdrawValidCodeDialog(
                    this@WithDrawalActivity,
                    {
                        // 记录发送验证码的View
                        validCodeView = it
                        // 加载提示
                        showLoadingDialog()
                        // 发送验证码
                        mViewModel.sendSmsCode(
                            SPHelper.userPhone,
                            SmsTypeOp.WITH_DRAWAL
                        )
                    },
                    {
                        // 校验验证码
                        val paramMap = hashMapOf<String, String>().also { map ->
                            map["username"] = SPHelper.userPhone
                            map["validCode"] = it
                            map["validType"] = ValidTypeOp.WITH_DRAWAL.type
                        }
                        showLoadingDialog()
                        // The result arrives through the phoneValidated or validPhoneError
                        // observer.
                        mViewModel.validatePhone(paramMap)
                    }
                )
            }
        }
    }

    override fun loadErrorClick() {
        // Retries the same request as initData after the load-error view is tapped.
        mViewModel.launch { mViewModel.loadPayList(PaySceneOp.typeOf(payScene), PayTypeOp.WITHDRAW) }
    }

    /**
     * 未授权时先授权，否则提交提现记录
     *
     * @param b Boolean
     */
    private fun onPhoneValidated(b: Boolean?) {
        // An isAuth of 0 means the selected method still needs authorization. needAuth is set to
        // true so that a successful authorization continues straight into submitting the
        // withdrawal.
        if (withDrawAdapter.data[selectedIndex].isAuth == 0) {
            needAuth = true
            auth()
        } else {
            needAuth = false
            // Submits the raw text of the amount field together with the selected method's payOp.
            mViewModel.addWithdrawalRecord(binding.payMoneyEt.obtainText(), withDrawAdapter.data[selectedIndex].payOp)
        }
    }

    private fun auth() {
        val mode = withDrawAdapter.data[selectedIndex]
        when (mode.payOp) {
            PayOp.PAY_WX -> {
                // The four callbacks show a cancelable loading dialog, send the WeChat openId to
                // addPayAuth, report failure, and dismiss the loading dialog, in that order.
                ThirdLoginUtil.login(
                    this, SHARE_MEDIA.WEIXIN, {
                        showLoadingDialogCanBack()
                    }, {
                        mViewModel.addPayAuth(PayOp.PAY_WX, it.openId)
                    }, {
                        toast("微信授权失败")
                        dismissLoadingDialog()
                    }, {
                        dismissLoadingDialog()
                    }
                )
            }
            PayOp.PAY_ALI -> {
                showLoadingDialog()
                // The server's auth string comes back through aliAuthInfo and then onAliPayInfo; a
                // failure comes back through aliAuthErrorMsg.
                mViewModel.getAliAuth()
            }
            else -> {
            }
        }
    }

    /**
     * 提现申请成功
     *
     * @param success Boolean
     */
    private fun onWithdrawSuccess(success: Boolean?) {
        // The amount is cleared, and the watcher then disables the confirm button because the
        // field is blank.
        dismissLoadingDialog()
        
        // 清空数据
        binding.payMoneyEt.clear()
        toast("申请提现成功")
        // Moves to the withdrawal record list once the request succeeds.
        ARouter.getInstance().build("/common/unionWithdrawalRecord").navigation()
    }

    /**
     * 当获取列表失败的时候
     *
     * @param msg String
     */
    private fun onLoadError(msg: String) {
        showApiError()
    }

    /**
     * 当返回支付列表的时候
     *
     * @param list MutableList<PayTypeBean>?
     */
    private fun onPayTypesLoaded(list: List<PayTypeBean>?) {
        // Each payOp is derived from payType before filtering, because the filter, auth and
        // withdrawal submission all switch on payOp.
        list!!.forEach { entity ->
            entity.payOp = PayOp.typeOf(entity.payType)
        }
        // 过滤无效的
        val popList = list.filter { it.payOp != PayOp.PAY_NONE }
        // The first shown entry is marked selected, to match the initial selectedIndex of 0.
        popList.forEachIndexed { i, entity -> entity.isSelected = i == 0 }
        // Entries that map to PAY_NONE are already removed, so the adapter index matches
        // selectedIndex's view of the list.
        withDrawAdapter.setList(popList)
        binding.run {
            // With an empty list, the tip is shown and the amount field is disabled. The confirm
            // button therefore cannot be enabled, and data[selectedIndex] is not reached from the
            // confirm path.
            tipLl.isVisible = withDrawAdapter.data.size <= 0
            payMoneyEt.isEnabled = withDrawAdapter.data.size > 0
        }
        // Replaces the load-state view with the real content before the keyboard opens.
        showApiSuccess()
        // 弹出金额输入键盘
        KeyboardHelper.showKeyboard(binding.payMoneyEt, true)
    }

    override fun startObserve() {
        mViewModel.run {
            // 支付宝授权返回结果
            aliAuthInfo.observe(this@WithDrawalActivity, Observer {
                // Receives the auth string needed to launch the Alipay SDK.
                onAliPayInfo(it)
            })
            // 提示错误信息
            aliAuthErrorMsg.observe(this@WithDrawalActivity, {
                dismissLoadingDialog()
                toast(it)
            })
            // 授权成功的时候
            payAuthSuccess.observe(this@WithDrawalActivity, Observer {
                // Marking the entry authorized means the next phone validation for it goes
                // straight to addWithdrawalRecord.
                withDrawAdapter.markAuthorized(selectedIndex)
                // When true, authorization was started by onPhoneValidated, so the pending
                // withdrawal is submitted now and the loading dialog stays up until its result
                // arrives.
                if (needAuth) {
                    mViewModel.addWithdrawalRecord(binding.payMoneyEt.obtainText(), withDrawAdapter.data[selectedIndex].payOp)
                } else {
                    dismissLoadingDialog()
                }
            })
            // 提示错误信息
            settingsMessage.observe(this@WithDrawalActivity, {
                dismissLoadingDialog()
                toast(it)
            })
            // 返回支付列表的时候
            payTypes.observe(this@WithDrawalActivity, {
                onPayTypesLoaded(it)
            })
            // 获取支付列表失败
            payTypesError.observe(this@WithDrawalActivity, {
                onLoadError(it)
            })
            // 成功申请提现
            withdrawalSuccess.observe(this@WithDrawalActivity, {
                onWithdrawSuccess(it)
            })
            // 处理错误
            withdrawalError.observe(this@WithDrawalActivity, Observer {
                dismissLoadingDialog()
                toast(it)
            })
            // 开始倒计时
            smsCountdown.observe(this@WithDrawalActivity, Observer {
                // validCodeView is only set by the dialog's send callback, so the countdown starts
                // only when that view exists.
                validCodeView?.let { view ->
                    val lessTime = it as Double
                    countDownTime = CountDownTime(view, "获取验证码", lessTime.toInt())
                    countDownTime?.start()
                }
                dismissLoadingDialog()
            })
            // 发送验证码失败
            failMessage.observe(this@WithDrawalActivity, Observer {
                dismissLoadingDialog()
                toast(it)
            })
            // 检测是否需要授权
            phoneValidated.observe(this@WithDrawalActivity, Observer {
                // Only a successful validation reaches the authorization and submission decision.
                onPhoneValidated(it)
            })
            // 提示错误信息
            validPhoneError.observe(this@WithDrawalActivity, Observer {
                onValidPhoneError(it)
            })
        }
    }

    /**
     * 错误提示
     *
     * @param msg String
     */
    private fun onValidPhoneError(msg: String) {
        dismissLoadingDialog()
        toast(msg)
    }

    /**
     * 请求支付宝授权返回
     *
     * @param authInfo String
     */
    private fun onAliPayInfo(authInfo: String) {
        // The loading dialog is closed before the SDK's own auth UI appears. On failure the memo
        // is toasted, and no dialog is left to dismiss.
        dismissLoadingDialog()
        aliPay.authV2(
            this,
            AliPayInfo(authInfo),
            object : IAuthCallback {
                override fun success(authResult: AuthResult) {
                    // The loading dialog covers the addPayAuth request until payAuthSuccess or an
                    // error observer closes it.
                    showLoadingDialog()
                    // 支付宝授权成功
                    mViewModel.addPayAuth(PayOp.PAY_ALI, authResult.authCode)
                }

                override fun failed(authResult: AuthResult) {
                    // 授权失败
                    toast(authResult.memo)
                }
            }
        )
    }

    /**
     * Tells the base class which ViewModel to create for mViewModel.
     */
    override fun providerVMClass(): Class<CommonViewModel> = CommonViewModel::class.java
}
