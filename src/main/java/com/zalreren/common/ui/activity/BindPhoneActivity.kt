/*
 * Binds a phone number to an account that arrived through third-party login, using the user info
 * and login type passed in the intent. Text watchers on the phone and code fields enable the
 * get-code and submit buttons. The clicks call LoginViewModel to send an SMS code or to validate
 * the phone and code pair. Observers then chain the results: a posted phoneValidated value starts
 * bindThirdPhone, and the bind result decides whether to save the user and close, or to open
 * one-key login. Each failure observer dismisses the loading dialog and shows a toast. The
 * countdown timer is shared with PhoneTextWatcher through countDownTimeOf.
 */
package com.zalreren.common.ui.activity

import android.app.Activity
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.zalreren.common.R
import com.zalreren.common.databinding.ActivityBindPhoneBinding
import com.zalreren.common.vm.LoginViewModel
import com.zalreren.common.vm.sendSmsCode
import com.zalreren.common.vm.validatePhone
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.entity.MineInfoBean
import com.zalreren.pethelper.op.SmsTypeOp
import com.zalreren.pethelper.op.ValidTypeOp
import com.zalreren.pethelper.util.ARouterUtil
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.obtainText
import com.zalreren.pethelper.util.ext.toast
import com.zalreren.pethelper.view.CountDownTime

@Route(path = "/common/bindPhone")
class BindPhoneActivity : BaseActivity<ActivityBindPhoneBinding, LoginViewModel>() {

    /**
     * 第三方登录用户信息
     */
    private val mineInfoBean: MineInfoBean by lazy {
        // Lazy, so this runs only on first use in the "0" branch of onBindResult; if the extra is
        // missing, the non-null cast throws there.
        intent.getSerializableExtra("thirdLoginMineInfo") as MineInfoBean
    }

    /**
     * 第三方登录类型
     */
    private val thirdType: String by lazy {
        // A missing type becomes an empty string, which is still sent with both the SMS request
        // and the bind request.
        intent.getStringExtra("thirdLoginType") ?: ""
    }

    /**
     * 宠物数量
     */
    private val petsExistCount by lazy { intent?.getIntExtra("petsExistCount", -1) ?: -1 }

    /**
     * 验证码倒计时
     */
    private var countDownTime: CountDownTime? = null

    override fun providerVMClass(): Class<LoginViewModel> = LoginViewModel::class.java

    override fun useImmersionBar(): Boolean = false

    override fun initView() {
        // The activity sets up its own status bar here, with white background and dark icons;
        // keyboardEnable lets the layout adjust for the soft keyboard.
        ImmersionBar.with(this, false).apply {
            fitsSystemWindows(true)
            statusBarColor(R.color.white)
            statusBarDarkFont(true, 0.2f)
            keyboardEnable(true)
        }.init()
        // 输入框监听
        addInputWatchers()
    }

    /**
     * 输入框监听
     */
    private fun addInputWatchers() {
        binding.run {
            // 手机号输入判断
            loginPhoneEdit.addTextChangedListener(PhoneTextWatcher(this, this@BindPhoneActivity))
            // 验证码输入长度判断
            verifyEt.addTextChangedListener(SubmitButtonWatcher(this))
            // The phone field gets a second watcher so the submit button is rechecked when either
            // field changes.
            loginPhoneEdit.addTextChangedListener(SubmitButtonWatcher(this))
        }
    }

    override fun onClick() {
        binding.run {
            // 获取验证码
            verifyTv.invoke {
                // Closed by startCountDown when the send succeeds, or by onSendCodeFailed when it
                // fails.
                showLoadingDialog()
                mViewModel.sendSmsCode(
                    loginPhoneEdit.obtainText(),
                    SmsTypeOp.THIRD_LOGIN,
                    thirdType
                )
            }
            // 绑定手机号
            loginBtn.invoke {
                val map = hashMapOf<String, String>()
                map["username"] = loginPhoneEdit.obtainText()
                map["validCode"] = verifyEt.obtainText()
                map["validType"] = ValidTypeOp.BIND_PHONE.type
                showLoadingDialog()
                // This only validates the code; the bind request is sent later, from
                // submitBindPhone.
                mViewModel.validatePhone(map)
            }
        }
    }

    override fun startObserve() {
        mViewModel.run {
            // Every value posted to phoneValidated, true or false, submits the bind with the current
            // phone text and thirdType.
            phoneValidated.observe(this@BindPhoneActivity, ::submitBindPhone)
            validPhoneError.observe(this@BindPhoneActivity, ::onVerifyFailed)
            // The ViewModel receiver of run is passed in, so the success branch can save user info
            // through it.
            getBindPhoneResult().observe(this@BindPhoneActivity) { onBindResult(this, it) }
            // 绑定手机号接口异常
            getBindPhoneError().observe(this@BindPhoneActivity, ::onBindPhoneFailed)
            /*
             * 发送短信结果
             */
            smsCountdown.observe(this@BindPhoneActivity) { startCountDown(it) }
            /**
             * 发送短信接口异常
             */
            failMessage.observe(this@BindPhoneActivity, ::onSendCodeFailed)
        }
    }

    /**
     * 当前的验证码倒计时，供输入框监听判断
     */
    internal fun countDownTimeOf(): CountDownTime? = countDownTime

    /**
     * 开始倒计时
     */
    private fun startCountDown(it: Any?) {
        if (countDownTime == null) {
            // The timer is built once, on the first successful send. The posted value must be a
            // Double, so 60.0 gives 60. Later sends restart the same timer with its first length.
            countDownTime = CountDownTime(binding.verifyTv, "获取验证码", (it as Double).toInt(), false)
        }
        countDownTime!!.start()
        dismissLoadingDialog()
    }

    private fun onBindPhoneFailed(it: String) {
        dismissLoadingDialog()
        toast(it)
    }

    /**
     * 绑定手机号结果
     */
    private fun onBindResult(loginViewModel: LoginViewModel, it: String) {
        dismissLoadingDialog()
        // Results other than "0" and "1" only dismiss the dialog, and the page stays open.
        if (it == "0") {
            // 保存用户信息
            mineInfoBean.userPhoneNumber = binding.loginPhoneEdit.obtainText()
            loginViewModel.saveMineInfo(mineInfoBean)
            // Only an exact count of 0 opens the pet page; the default of -1, used when the extra
            // is absent, skips it.
            if (petsExistCount == 0) {
                // 跳转添加宠物页面
                ARouter.getInstance().build("/information/petAdd")
                    .withInt("petsExistCount", petsExistCount).navigation()
            }
            setResult(Activity.RESULT_OK)
            finish()
        } else if (it == "1") {
            // 跳转一键登录页面
            ARouterUtil.startActivity("/common/oneKeyLogin")
            finish()
        }
    }

    /**
     * 验证手机号失败
     */
    private fun onVerifyFailed(it: String) {
        dismissLoadingDialog()
        toast(it)
    }

    /**
     * 提交绑定手机号
     */
    private fun submitBindPhone(it: Boolean) {
        // The phone is read when validation returns, so an edit made during the request changes
        // the bound number.
        mViewModel.bindThirdPhone(binding.loginPhoneEdit.obtainText(), thirdType)
    }

    private fun onSendCodeFailed(it: String) {
        dismissLoadingDialog()
        toast(it)
    }

}
